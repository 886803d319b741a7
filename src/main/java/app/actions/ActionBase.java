package app.actions;

import app.messages.ChildRecord;

/**
 * Writes a click source into a request message under construction (ClickSourceApplier).
 */
public abstract class ActionBase {
    /**
     * builder is one of the request builders that carry a click source; others are refused.
     */
    public abstract void apply(k1.v_2 builder, ChildRecord clickSource);
}
