/*
 * Builder on a k1.v_2 base. setRevision calls d() first, then sets bit 0x1 and count on this.b
 * viewed as PageInfo2.
 */
package app.messages;

public final class CatalogBuilder
        extends k1.v_2 {

    public CatalogBuilder(k1.c0_2 instance) {
        super(instance);
    }

    public final void setRevision(int value) {
        d();
        ((PageInfo2) this.b).bitField |= 0x00000001;
        ((PageInfo2) this.b).count = value;
    }
}
