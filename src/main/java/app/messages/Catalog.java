/*
 * Holds one message with thirteen list fields and three optional scalars (title_, enabled_,
 * summary_), and implements how it is written, sized, merged and parsed. a() hands fields to the
 * output in field-number order 1 to 16, and d() computes the matching byte count and caches it in
 * c. c(...) is one dispatcher for creating instances, returning the shared default, clearing each
 * list's a flag, making a SharedBuilder, merging through a visitor, parsing from input and
 * supplying a lazily created parser. bitField0 records which scalars are present: parsing sets its
 * bits, a() and d() read them, and merging ORs them together.
 */
package app.messages;

import app.proto.SharedBuilder;
import enums.CaseEnum;
import java.io.IOException;

public final class Catalog extends k1.c0_2 {
    /**
     * Built once in the static block below. Case 2 of c(...) returns it, the parser made in case 8
     * wraps it, and cases 6 and 7 return it after leaving the switch.
     */
    public static final Catalog defaultInstance;

    static {
        defaultInstance = new Catalog();
        defaultInstance.o();
    }

    /**
     * Presence bits for the optional scalars: 0x1 for title_, 0x2 for enabled_ and 0x4 for
     * summary_. Parsing sets a bit whenever its field is read, so a title read as "" or an enabled
     * flag read as false still counts as present and is written back.
     */
    public int bitField0;
    public k1.g0_2 tags_;
    public k1.g0_2 labels_;
    public k1.g0_2 aliases_;
    public k1.g0_2 owners_;
    public k1.g0_2 hosts_;
    public k1.g0_2 paths_;
    /**
     * codes_ and ids_ are declared as f0_2 but are read and appended through d0_2 casts, so any
     * value stored here must also be a d0_2. The constructor uses k1.d0_2.d.
     */
    public k1.f0_2 codes_;
    public String title_;
    public boolean enabled_;
    public k1.g0_2 notes_;
    public k1.g0_2 entries_;
    public String summary_;

    /**
     * Tests the same 0x4 bit that a() and d() check before touching summary_. Case 5 calls it on
     * both sides of the merge.
     */
    public final boolean hasSummary() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    public k1.f0_2 ids_;
    public k1.g0_2 keys_;
    /**
     * weights_ is always used through a u_2 cast: a() indexes its b array directly, and parsing
     * passes its c field to f. Any replacement list must therefore be a u_2.
     */
    public k1.e0_2 weights_;
    public k1.g0_2 extras_;

    /**
     * Scalar fields go out only when their bitField0 bit is set, and lists go out element by
     * element in list order. b.c(output) is handed the output last. Every field written here needs
     * a matching term in d(), which must report the same total.
     */
    @Override
    public final void a(k1.r_2 output)
            throws IOException {
        for (int i = 0; i < tags_.size(); i++) {
            output.y0(1, (String) tags_.get(i));
        }
        for (int i = 0; i < labels_.size(); i++) {
            output.y0(2, (String) labels_.get(i));
        }
        for (int i = 0; i < aliases_.size(); i++) {
            output.y0(3, (String) aliases_.get(i));
        }
        for (int i = 0; i < owners_.size(); i++) {
            output.y0(4, (String) owners_.get(i));
        }
        for (int i = 0; i < hosts_.size(); i++) {
            output.y0(5, (String) hosts_.get(i));
        }
        for (int i = 0; i < paths_.size(); i++) {
            output.y0(6, (String) paths_.get(i));
        }
        for (int i = 0; i < codes_.size(); i++) {
            // Field 7 elements are read from the d0_2 view of codes_, with one output call per
            // element and not one block. Field 13 below is handled the same way.
            output.J0(7, ((k1.d0_2) codes_).g(i));
        }
        // title_ is written only when bit 0x1 is set, never merely because it differs from the
        // constructor's "".
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.y0(8, title_);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.B0(9, enabled_);
        }
        for (int i = 0; i < notes_.size(); i++) {
            output.y0(10, (String) notes_.get(i));
        }
        for (int i = 0; i < entries_.size(); i++) {
            output.A0(11, (k1.j0_2) entries_.get(i));
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.y0(12, summary_);
        }
        for (int i = 0; i < ids_.size(); i++) {
            output.J0(13, ((k1.d0_2) ids_).g(i));
        }
        for (int i = 0; i < keys_.size(); i++) {
            output.y0(14, (String) keys_.get(i));
        }
        for (int i = 0; i < weights_.size(); i++) {
            k1.u_2 weights = (k1.u_2) weights_;
            // index range check before reading the backing array
            weights.g(i);
            // The float goes out as its raw 32-bit pattern, so even NaN payloads keep their exact
            // bits. d() counts four bytes per value to match.
            output.M0(15, Float.floatToRawIntBits(weights.b[i]));
        }
        for (int i = 0; i < extras_.size(); i++) {
            output.y0(16, (String) extras_.get(i));
        }
        b.c(output);
    }

    /**
     * Returns the cached c unless it is -1. Otherwise it sums the data bytes and tag bytes of each
     * field, adds b.e(), stores the total in c and returns it. Only this method writes c in this
     * class, so while c is not -1 the stored total comes back without any list being walked.
     */
    @Override
    public final int d() {
        int size = c;
        if (size != -1) return size;

        size = 0;
        {
            int dataSize = 0;
            for (int i = 0; i < tags_.size(); i++) {
                dataSize += k1.r_2
                        .H0((String) tags_.get(i));
            }
            size += dataSize;
            // Lists for fields 1 to 15 add one tag byte per element because their tags, 10 up to
            // 125, are all below 128. For example, three tags cost their H0 sums plus 3.
            size += 1 * tags_.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < labels_.size(); i++) {
                dataSize += k1.r_2
                        .H0((String) labels_.get(i));
            }
            size += dataSize;
            size += 1 * labels_.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < aliases_.size(); i++) {
                dataSize += k1.r_2
                        .H0((String) aliases_.get(i));
            }
            size += dataSize;
            size += 1 * aliases_.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < owners_.size(); i++) {
                dataSize += k1.r_2
                        .H0((String) owners_.get(i));
            }
            size += dataSize;
            size += 1 * owners_.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < hosts_.size(); i++) {
                dataSize += k1.r_2
                        .H0((String) hosts_.get(i));
            }
            size += dataSize;
            size += 1 * hosts_.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < paths_.size(); i++) {
                dataSize += k1.r_2
                        .H0((String) paths_.get(i));
            }
            size += dataSize;
            size += 1 * paths_.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < codes_.size(); i++) {
                dataSize += k1.r_2
                        .R0(((k1.d0_2) codes_).g(i));
            }
            size += dataSize;
            // Counts one tag byte per element, matching a(), which makes one output call per
            // codes_ element and does not pack them.
            size += 1 * codes_.size();
        }
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            // D0 receives the field number itself, so no separate tag count is added after it,
            // unlike in the list blocks. The same holds for the P0 and F0 calls below.
            size += k1.r_2
                    .D0(8, title_);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            // P0 receives only the field number and not enabled_, so the size counted for field 9
            // does not depend on its value.
            size += k1.r_2
                    .P0(9);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < notes_.size(); i++) {
                dataSize += k1.r_2
                        .H0((String) notes_.get(i));
            }
            size += dataSize;
            size += 1 * notes_.size();
        }
        // Each entry is passed whole to F0 together with field number 11, with no separate tag
        // count.
        for (int i = 0; i < entries_.size(); i++) {
            size += k1.r_2
                    .F0(11, (k1.j0_2) entries_.get(i));
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += k1.r_2
                    .D0(12, summary_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < ids_.size(); i++) {
                dataSize += k1.r_2
                        .R0(((k1.d0_2) ids_).g(i));
            }
            size += dataSize;
            size += 1 * ids_.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < keys_.size(); i++) {
                dataSize += k1.r_2
                        .H0((String) keys_.get(i));
            }
            size += dataSize;
            size += 1 * keys_.size();
        }
        {
            int dataSize = 0;
            // Field 15 values are counted at a fixed four bytes each with no per-value call. Five
            // weights give 5 * 4 + 5 * 1 = 25 bytes.
            dataSize = 4 * weights_.size();
            size += dataSize;
            size += 1 * weights_.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < extras_.size(); i++) {
                dataSize += k1.r_2
                        .H0((String) extras_.get(i));
            }
            size += dataSize;
            // Field 16 needs two tag bytes: its tag, 16 * 8 + 2 = 130, is at least 128, so as a
            // varint it spans two bytes. Two extras cost 4 tag bytes plus their H0 sums.
            size += 2 * extras_.size();
        }
        // b.e() is added last, matching the b.c(output) call that closes a().
        size += b.e();
        c = size;
        return size;
    }

    /**
     * The value read from FieldSwitchMap.methodIndices at CaseEnum.ordinal(method) selects the
     * case. Cases 1, 2, 4, 5 and 8 return their own results and case 3 returns null. Cases 6 and 7
     * break out and return defaultInstance, and any other value throws
     * UnsupportedOperationException.
     */
    @Override
    public final Object c(
            int method,
            Object arg0,
            Object arg1) {
        // dispatch on the requested message operation
        switch (FieldSwitchMap.methodIndices[CaseEnum.ordinal(method)]) {
            case 1: {
                return new Catalog();
            }
            case 2: {
                return defaultInstance;
            }
            // Clears the a flag on all thirteen lists. The parse case checks that flag, so any
            // later parse into this object first passes each list through c0_2.i, c0_2.h or u_2.e
            // before appending.
            case 3: {
                ((k1.i_2) tags_).a = false;
                ((k1.i_2) labels_).a = false;
                ((k1.i_2) aliases_).a = false;
                ((k1.i_2) owners_).a = false;
                ((k1.i_2) hosts_).a = false;
                ((k1.i_2) paths_).a = false;
                ((k1.i_2) codes_).a = false;
                ((k1.i_2) notes_).a = false;
                ((k1.i_2) entries_).a = false;
                ((k1.i_2) ids_).a = false;
                ((k1.i_2) keys_).a = false;
                ((k1.i_2) weights_).a = false;
                ((k1.i_2) extras_).a = false;
                return null;
            }
            case 4: {
                return new SharedBuilder(4, 0);
            }
            // Merges other into this: string and entry lists go through visitor.e, the int lists
            // through j and weights through d. title_ and summary_ go through a with both sides'
            // presence bits, and enabled_ goes through c. Each field is replaced by whatever the
            // visitor returns.
            case 5: {
                k1.b0_2 visitor = (k1.b0_2) arg0;
                Catalog other = (Catalog) arg1;
                tags_ = visitor.e(tags_, other.tags_);
                labels_ = visitor.e(labels_, other.labels_);
                aliases_ = visitor.e(aliases_, other.aliases_);
                owners_ = visitor.e(owners_, other.owners_);
                hosts_ = visitor.e(hosts_, other.hosts_);
                paths_ = visitor.e(paths_, other.paths_);
                codes_ = visitor.j(codes_, other.codes_);
                title_ = visitor.a(
                        title_, other.title_,
                        ((bitField0 & 0x00000001) == 0x00000001),
                        ((other.bitField0 & 0x00000001) == 0x00000001));
                enabled_ = visitor.c(((bitField0 & 0x00000002) == 0x00000002), enabled_,
                        ((other.bitField0 & 0x00000002) == 0x00000002), other.enabled_);
                notes_ = visitor.e(notes_, other.notes_);
                entries_ = visitor.e(entries_, other.entries_);
                summary_ = visitor.a(
                        summary_, other.summary_,
                        hasSummary(), other.hasSummary());
                ids_ = visitor.j(ids_, other.ids_);
                keys_ = visitor.e(keys_, other.keys_);
                weights_ = visitor.d(weights_, other.weights_);
                extras_ = visitor.e(extras_, other.extras_);
                // Presence bits are combined only for the k1.a0_2.a visitor. For example, title
                // set here (0x1) and enabled set in other (0x2) give 0x3. With any other visitor
                // bitField0 keeps its old value even though the fields above were reassigned.
                if (visitor == k1.a0_2.a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            // Reads tags until it gets a zero tag or until l(tag, input) returns false. Each tag
            // is field number * 8 + wire type, so 10 is field 1 as a length-delimited string and
            // 72 is field 9 as a varint. Repeated fields append, while scalars overwrite and set
            // their bit, so the last title read wins.
            case 6: {
                k1.n_2 input =
                        (k1.n_2) arg0;
                k1.t_2 extensionRegistry =
                        (k1.t_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // This case is listed first, but Java still matches cases by value.
                            // Only tags with no case here reach l, and a false result from l ends
                            // the loop.
                            default: {
                                if (!l(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                String s = input.p();
                                // When the a flag is false, the list is first replaced through
                                // c0_2.i and only then is s added. Every string list below follows
                                // the same pattern.
                                if (!((k1.i_2) tags_).a) {
                                    tags_ =
                                            k1.c0_2.i(tags_);
                                }
                                tags_.add(s);
                                break;
                            }
                            case 18: {
                                String s = input.p();
                                if (!((k1.i_2) labels_).a) {
                                    labels_ =
                                            k1.c0_2.i(labels_);
                                }
                                labels_.add(s);
                                break;
                            }
                            case 26: {
                                String s = input.p();
                                if (!((k1.i_2) aliases_).a) {
                                    aliases_ =
                                            k1.c0_2.i(aliases_);
                                }
                                aliases_.add(s);
                                break;
                            }
                            case 34: {
                                String s = input.p();
                                if (!((k1.i_2) owners_).a) {
                                    owners_ =
                                            k1.c0_2.i(owners_);
                                }
                                owners_.add(s);
                                break;
                            }
                            case 42: {
                                String s = input.p();
                                if (!((k1.i_2) hosts_).a) {
                                    hosts_ =
                                            k1.c0_2.i(hosts_);
                                }
                                hosts_.add(s);
                                break;
                            }
                            case 50: {
                                String s = input.p();
                                if (!((k1.i_2) paths_).a) {
                                    paths_ =
                                            k1.c0_2.i(paths_);
                                }
                                paths_.add(s);
                                break;
                            }
                            // Tag 56 is field 7 as a single varint, and tag 58 below is the same
                            // field as a length-prefixed block. Both append to codes_, so either
                            // encoding is accepted and can even be mixed.
                            case 56: {
                                if (!((k1.i_2) codes_).a) {
                                    codes_ =
                                            k1.c0_2.h(codes_);
                                }
                                ((k1.d0_2) codes_).h(input.r());
                                break;
                            }
                            // The length is read first, and the limit returned by input.e(length)
                            // is handed to input.g after the loop, which reads values while
                            // input.s() stays positive. The list is replaced only when its flag is
                            // false and the block is non-empty, so a zero-length block leaves
                            // codes_ as it was.
                            case 58: {
                                int length = input.r();
                                int limit = input.e(length);
                                if (!((k1.i_2) codes_).a && input.s() > 0) {
                                    codes_ =
                                            k1.c0_2.h(codes_);
                                }
                                while (input.s() > 0) {
                                    ((k1.d0_2) codes_).h(input.r());
                                }
                                input.g(limit);
                                break;
                            }
                            case 66: {
                                String s = input.p();
                                bitField0 |= 0x00000001;
                                title_ = s;
                                break;
                            }
                            case 72: {
                                bitField0 |= 0x00000002;
                                enabled_ = input.o();
                                break;
                            }
                            case 82: {
                                String s = input.p();
                                if (!((k1.i_2) notes_).a) {
                                    notes_ =
                                            k1.c0_2.i(notes_);
                                }
                                notes_.add(s);
                                break;
                            }
                            // Tag 90 is field 11. Each occurrence is parsed by input.c from
                            // CatalogEntry.defaultInstance.n() with the same extensionRegistry and
                            // appended, so entries keep their order on the wire.
                            case 90: {
                                if (!((k1.i_2) entries_).a) {
                                    entries_ =
                                            k1.c0_2.i(entries_);
                                }
                                entries_.add(
                                        (CatalogEntry) input.c(CatalogEntry.defaultInstance.n(), extensionRegistry)
                                );
                                break;
                            }
                            case 98: {
                                String s = input.p();
                                bitField0 |= 0x00000004;
                                summary_ = s;
                                break;
                            }
                            // Tags 104 and 106 are field 13 in single and packed form, handled
                            // exactly like 56 and 58 for codes_.
                            case 104: {
                                if (!((k1.i_2) ids_).a) {
                                    ids_ =
                                            k1.c0_2.h(ids_);
                                }
                                ((k1.d0_2) ids_).h(input.r());
                                break;
                            }
                            case 106: {
                                int length = input.r();
                                int limit = input.e(length);
                                if (!((k1.i_2) ids_).a && input.s() > 0) {
                                    ids_ =
                                            k1.c0_2.h(ids_);
                                }
                                while (input.s() > 0) {
                                    ((k1.d0_2) ids_).h(input.r());
                                }
                                input.g(limit);
                                break;
                            }
                            case 114: {
                                String s = input.p();
                                if (!((k1.i_2) keys_).a) {
                                    keys_ =
                                            k1.c0_2.i(keys_);
                                }
                                keys_.add(s);
                                break;
                            }
                            // Tag 122 is field 15 as a packed block. Before reading, u_2.e is
                            // given the current size plus length / 4, one slot per four-byte
                            // float: 2 existing values and a 12-byte block give 5. Each float is
                            // then passed to f together with weights.c.
                            case 122: {
                                int length = input.r();
                                int limit = input.e(length);
                                if (!((k1.i_2) weights_).a && input.s() > 0) {
                                    int size = weights_.size();
                                    weights_ =
                                            ((k1.u_2) weights_).e(size + length / 4);
                                }
                                while (input.s() > 0) {
                                    float value = input.f();
                                    k1.u_2 weights = (k1.u_2) weights_;
                                    weights.f(weights.c, value);
                                }
                                input.g(limit);
                                break;
                            }
                            // Tag 125 is field 15 as a single four-byte value (wire type 5). When
                            // the flag is false, e receives 10 for an empty list and twice the
                            // size otherwise, so 4 elements give 8.
                            case 125: {
                                if (!((k1.i_2) weights_).a) {
                                    int size = weights_.size();
                                    weights_ =
                                            ((k1.u_2) weights_).e(
                                                    size == 0 ? 10 : size * 2);
                                }
                                float value = input.f();
                                k1.u_2 weights = (k1.u_2) weights_;
                                weights.f(weights.c, value);
                                break;
                            }
                            // Tag 130 is field 16, the only field here whose tag needs two bytes,
                            // which is why d() counts 2 per element.
                            case 130: {
                                String s = input.p();
                                if (!((k1.i_2) extras_).a) {
                                    extras_ =
                                            k1.c0_2.i(extras_);
                                }
                                extras_.add(s);
                                break;
                            }
                        }
                    } catch (k1.i0_2 e) {
                        // An i0_2 is rethrown wrapped in a RuntimeException, and any other
                        // IOException is first turned into an i0_2 carrying its message. Callers
                        // of c therefore get only unchecked exceptions from parsing.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new k1.i0_2(
                                        e.getMessage()));
                    }
                }
                break;
            }
            case 7:
                break;
            // PARSER is first read without a lock, then read again inside the class lock, so
            // concurrent first calls here store a single w_2. Because PARSER is volatile, the
            // unlocked read sees a fully constructed parser.
            case 8: {
                k1.w_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Catalog.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new k1.w_2(
                                            defaultInstance);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 6 and 7 break out of the switch to reach this line. After parsing, the result
        // lives in this object's fields, while the value returned is defaultInstance.
        return defaultInstance;
    }

    public static volatile k1.w_2 PARSER;

    /**
     * Every list starts from a shared static value of its type and both strings start as "".
     * bitField0 stays 0, so a() and d() skip all three scalars until parsing or merging sets their
     * bits.
     */
    public Catalog() {
        tags_ = k1.l0_2.c;
        labels_ = k1.l0_2.c;
        aliases_ = k1.l0_2.c;
        owners_ = k1.l0_2.c;
        hosts_ = k1.l0_2.c;
        paths_ = k1.l0_2.c;
        codes_ = k1.d0_2.d;
        title_ = "";
        notes_ = k1.l0_2.c;
        entries_ = k1.l0_2.c;
        summary_ = "";
        ids_ = k1.d0_2.d;
        keys_ = k1.l0_2.c;
        weights_ = k1.u_2.d;
        extras_ = k1.l0_2.c;
    }
}
