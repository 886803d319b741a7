/*
 * Base for messages with no declared fields. Every tag read is handed to l, a only calls this.b.c,
 * and d returns this.b.e(), cached in the field c. Subclasses supply their default instance and
 * empty-message factory, which c reaches through FieldSwitchMap.methodIndices. The parser is
 * stored per default instance, so two subclasses never share one.
 */
package app.proto;

import java.io.IOException;

import app.messages.FieldSwitchMap;
import k1.c0_2;
import k1.i0_2;
import k1.n_2;
import k1.r_2;
import k1.v_2;
import k1.w_2;

/**
 * A message whose fields nothing in the tree reads: they are kept as unknown fields and written
 * back as they came, and equals and hashCode compare them. Each subclass has its own default
 * instance, which holds its parser.
 */
public abstract class OpaqueMessage extends c0_2 {
    /**
     * Set only by case 8, and only on the default instance that defaultInstance() returns; it
     * stays null on every other instance.
     */
    private volatile w_2 parser;

    /** The default instance of the subclass. */
    protected abstract OpaqueMessage defaultInstance();

    /** A new empty message of the subclass. */
    protected abstract OpaqueMessage newMessage();

    @Override
    public final Object c(int i, Object obj, Object obj2) {
        switch (FieldSwitchMap.methodIndices[i - 1]) {
            case 1:
                return newMessage();
            case 2:
                return defaultInstance();
            case 3:
                return null;
            case 4:
                return new v_2(defaultInstance());
            case 5:
                // With no declared fields, merging has nothing to copy; the visitor and the other
                // message are ignored.
                return this;
            case 6:
                n_2 protoReader = (n_2) obj;
                boolean done = false;
                while (!done) {
                    try {
                        int readTag = protoReader.a();
                        // Every nonzero tag goes to l; the loop stops at tag 0 or when l returns
                        // false.
                        if (readTag == 0 || !l(readTag, protoReader)) {
                            done = true;
                        }
                    } catch (i0_2 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new i0_2(e2.getMessage()));
                    }
                }
                return defaultInstance();
            case 7:
                return defaultInstance();
            case 8:
                OpaqueMessage instance = defaultInstance();
                w_2 parserInstance = instance.parser;
                if (parserInstance == null) {
                    // Locks the default instance rather than a class, so each subclass has its own
                    // lock; the second read under the lock keeps two threads from each storing a
                    // parser.
                    synchronized (instance) {
                        parserInstance = instance.parser;
                        if (parserInstance == null) {
                            parserInstance = new w_2(instance);
                            instance.parser = parserInstance;
                        }
                    }
                }
                return parserInstance;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void a(r_2 output) throws IOException {
        // Only b is written, so the output reflects exactly what was handed to l while parsing.
        this.b.c(output);
    }

    @Override
    public final int d() {
        // -1 in the field c means not yet computed; the value of this.b.e() is then stored there
        // and reused.
        int i = this.c;
        if (i != -1) {
            return i;
        }
        int serializedSize = this.b.e();
        this.c = serializedSize;
        return serializedSize;
    }
}
