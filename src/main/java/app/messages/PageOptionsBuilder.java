/*
 * Builder that PageOptions creates from DEFAULT_INSTANCE in dispatch case 4.
 */
package app.messages;

public final class PageOptionsBuilder extends k1.v_2 {

    public PageOptionsBuilder(final k1.c0_2 defaultInstance) {
        super(defaultInstance);
    }
}
