package app.messages;

import k1.c0_2;
import k1.v_2;

public final class PageInfoBuilder extends v_2 {
    /**
     * Writes currentUrl_ and sets bit 0x10, which writeTo tests before emitting field 9.
     */
    public final void setTitle(String title) {
        d();
        PageInfo info = (PageInfo) this.b;
        // rejects a null title
        title.getClass();
        info.bits |= 0x10;
        info.currentUrl_ = title;
    }

    public PageInfoBuilder(c0_2 message) {
        super(message);
    }
}
