/*
 * One builder class serving seven message types. The constructor picks a default instance by kind
 * and passes it to the parent builder, and keeps kind so callers can tell which message it builds.
 * An unknown kind, such as 0 or 8, throws IllegalArgumentException before the parent constructor
 * runs.
 */
package app.proto;

import app.messages.Catalog;
import app.messages.CatalogEntry;
import app.messages.Endpoint;
import app.messages.Envelope2;
import app.messages.ItemList;
import app.messages.ServerConfig;
import k1.c0_2;
import k1.v_2;

/**
 * The builder of several messages, merged into one class: kind picks the message, 1
 * MeasurementBatch, 2 Envelope2, 3 Endpoint, 4 Catalog, 5 CatalogEntry, 6 ItemList,
 * 7 ServerConfig. The second argument is unused.
 */
public final class SharedBuilder extends v_2 {
    public final int kind;

    public SharedBuilder(int kind, int unused) {
        super(defaultInstanceOf(kind));
        this.kind = kind;
    }

    /**
     * Static because it runs as an argument to super, before the object exists.
     */
    private static c0_2 defaultInstanceOf(int kind) {
        switch (kind) {
            case 1:
                return MeasurementBatch.defaultInstance;
            case 2:
                return Envelope2.DEFAULT_INSTANCE;
            case 3:
                return Endpoint.DEFAULT_INSTANCE;
            case 4:
                return Catalog.defaultInstance;
            case 5:
                return CatalogEntry.defaultInstance;
            case 6:
                return ItemList.DEFAULT_INSTANCE;
            case 7:
                return ServerConfig.DEFAULT_INSTANCE;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
