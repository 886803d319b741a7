/*
 * Passes a given default instance unchanged to the k1.v_2 constructor.
 */
package app.messages;

public final class PageOptionsDraft extends k1.v_2 {

    public PageOptionsDraft(final k1.c0_2 defaultInstance) {
        super(defaultInstance);
    }
}
