/*
 * Builder subclass that only passes the message to its parent constructor and adds no state of its
 * own.
 */
package app.proto;

import k1.c0_2;
import k1.v_2;

/**
 * Batch's builder type: Batch case 4 returns it, built on Batch.defaultInstance.
 */
public final class BatchBuilder extends v_2 {
    public BatchBuilder(c0_2 message) {
        super(message);
    }
}
