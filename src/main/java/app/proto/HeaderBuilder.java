package app.proto;

import k1.c0_2;
import k1.v_2;

/**
 * Batch case 4 returns this type, built on Batch.defaultInstance.
 */
public final class HeaderBuilder extends v_2 {
    public HeaderBuilder(c0_2 message) {
        super(message);
    }
}
