/*
 * A plain mutable holder with no constructor or checks; every field stays null until it is set.
 */
package app.content;

import android.view.View;

/**
 * The content of one promoted app as a layout shows it: title, subtitle, image and what a click on
 * it does. The banner renderer fills the fields one by one.
 */
public final class AdHolder {
    public String title;
    public String subtitle;
    public String imageUrl;
    public View.OnClickListener clickListener;
}
