// Stand-in for com.google.android.material.datepicker.MaterialCalendar (renamed): only what this
// project calls.
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public class m_2 {
    /** Month list. */
    public RecyclerView Z;
}
