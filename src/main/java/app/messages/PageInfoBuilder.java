/*
 * Builder for PageInfo whose setTitle stores its argument in currentUrl_, field 9, and sets that
 * field's presence bit.
 */
package app.messages;

import app.runtime.AdUnit;
import app.runtime.BuilderBase;

public final class PageInfoBuilder extends BuilderBase {
    public final void setTitle(String title) {
        copyOnWrite();
        PageInfo info = (PageInfo) this.instance;
        // rejects a null title
        title.getClass();
        // 0x10 is 16, the currentUrl_ bit.
        info.bits |= 0x10;
        info.currentUrl_ = title;
    }

    public PageInfoBuilder(AdUnit message) {
        super(message);
    }
}
