/*
 * Click listener that toggles a TextView between no line limit and a fixed collapsed count. The
 * state is kept in expanded, which starts false, so the first click expands.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import app.ads.ActionWrapper;

/**
 * A row click that expands the label to its full text, or collapses it back to the given number of
 * lines.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final TextView label;
    public final ActionWrapper wrapper;
    public final int collapsedLines;
    public boolean expanded;

    public ViewClickListener(TextView label, ActionWrapper wrapper, int collapsedLines) {
        this.label = label;
        this.wrapper = wrapper;
        this.collapsedLines = collapsedLines;
    }

    /** The card form: a click on the card expands its label (the title stays as it is). */
    public ViewClickListener(TextView label, TextView title, View card, ActionWrapper wrapper) {
        this(label, wrapper, 2);
    }

    @Override
    public void onClick(View view) {
        expanded = !expanded;
        // Integer.MAX_VALUE lifts the limit; for example, with collapsedLines 2 the clicks
        // alternate between unlimited, 2 and unlimited again.
        label.setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
    }
}
