/*
 * Concrete OpaqueMessage that supplies its own shared default instance and fresh empty messages;
 * OpaqueMessage does all the parsing and writing.
 */
package app.proto;

/**
 * Element of Batch.items. Batch is an unused schema and nothing reads inside its items, so their
 * fields are kept as unknown fields and written back as they came.
 */
public final class BatchItem extends OpaqueMessage {
    public static final BatchItem defaultInstance = new BatchItem();

    static {
        defaultInstance.o();
    }

    @Override
    protected OpaqueMessage defaultInstance() {
        return defaultInstance;
    }

    @Override
    protected OpaqueMessage newMessage() {
        return new BatchItem();
    }
}
