/*
 * Passes a given default instance straight to the k1.v_2 constructor.
 */
package app.messages;

public final class PageInfoBuilder2 extends k1.v_2 {
    public PageInfoBuilder2(final k1.c0_2 defaultInstance) {
        super(defaultInstance);
    }
}
