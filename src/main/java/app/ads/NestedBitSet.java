/*
 * Serves two roles. As a bit set it chains 64-bit words through next, keeping bit i in word i / 64
 * at position i % 64, and its bit methods recurse down the chain and cast next to NestedBitSet. As
 * an ItemFilter it compares value with an envelope's interval, and the kind 2 constructor pairs a
 * WrappedHelper with a long. insertBit and removeBit carry bit 63 across word boundaries so the
 * whole chain shifts as one sequence.
 */
package app.ads;

import app.messages.Envelope;
import app.messages.LongHolder;
import app.ui.WrappedHelper;

public final class NestedBitSet implements ItemFilter {
        public      Object next;
        public long value;
        public static NestedBitSet root;
        public final int kind;

        @Override
        public String toString() {
            switch(kind){case 1:
            return next == null ? Long.toBinaryString(value) : next.toString() + "xx" + Long.toBinaryString(value);
            default: return super.toString();
            }}

        @Override
        public final boolean matches(Envelope item) {
            LongHolder delay = item.payloadCase_ == 2 ? (LongHolder) item.payload : LongHolder.DEFAULT_INSTANCE;
            // Intervals below 5000 count as 5000: with intervalMs_ 2000, a value of 6000 matches
            // and 4000 does not.
            long interval = Math.max(delay.intervalMs_, 5_000L);
            return value >= interval;}

        public final void setBit(int bit) {
            if (bit >= 64) {
                if (next == null) {
                    next = new NestedBitSet(1);
                }
                ((NestedBitSet) next).setBit(bit - 64);
            } else {
                value |= 1L << bit;
            }
        }

        public final void ensureChild() {
            if (next == null) {
                next = new NestedBitSet(1);
            }
        }

        public final int countBitsBefore(int limit) {
                if (next == null) {
                        // Counts set bits with index below limit: value 0b1011 with limit 2 gives
                        // 2, and limit 0 gives 0.
                        return (limit >= 64)
                                ? Long.bitCount(value)
                                : Long.bitCount(value & ((1L << limit) - 1L));
                }
                if (limit < 64) {
                        return Long.bitCount(value & ((1L << limit) - 1L));
                } else {
                        return ((NestedBitSet) next).countBitsBefore(limit - 64) + Long.bitCount(value);
                }
        }

        public NestedBitSet(int kind) {this.kind=kind;value=0;}

        public NestedBitSet(WrappedHelper next, long value) {
                this.kind = 2;
                this.next = next;
                this.value = value;
        }

        public final boolean getBit(int index) {
                if (index >= 64) {
                        // Reading past the end of the chain appends an empty word, so getBit can
                        // grow the chain.
                        ensureChild();
                        return ((NestedBitSet) next).getBit(index - 64);
                }
                return (value & (1L << index)) != 0;
        }

        public final void insertBit(int position, boolean value) {
                if (position>= 64) {
                        ensureChild();
                        ((NestedBitSet) next).insertBit(position-64, value);
                        return;
                } else {

                        // Bit 63 is saved before shifting because the shift pushes it out into the
                        // next word's bit 0. With value 0b101, inserting true at 1 keeps low 0b1,
                        // shifts high 0b100 to 0b1000, and setting bit 1 gives 0b1011.
                        boolean overflow = (this.value & (1L << 63)) != 0;
                        long low = this.value & ((1L << position) - 1L);
                        long high = this.value & ~((1L << position) - 1L);
                        this.value = (high << 1) | low;

                        if (value) {this.setBit(position);
                        } else {this.clearBit(position);}
                        // A child receives the carry whenever it exists, even a zero carry, so its
                        // bits shift too.
                        if (overflow || next != null) {
                                this.ensureChild();
                                ((NestedBitSet) next).insertBit(0, overflow);}
                }
        }

        public final void clearBit(int bit) {
                if (bit >= 64) {
                        if (next != null) {
                                ((NestedBitSet) next).clearBit(bit - 64);
                        }
                } else {
                        value &= ~(1L << bit);
                }}
        public final boolean removeBit(int index) {
                if (index >= 64) {
                        ensureChild();
                        return ((NestedBitSet) next).removeBit(index - 64);
                }
                long bitMask = 1L << index;
                boolean removed = (this.value & bitMask) != 0;
                this.value &= ~bitMask;
                long lowerMask = bitMask - 1L;
                long high = this.value & ~lowerMask;
                long low = this.value & lowerMask;
                // The cleared bit sits at the bottom of high, so rotating right moves the higher
                // bits down one and leaves bit 63 zero: 0b1011 with index 1 becomes 0b101.
                this.value = low | Long.rotateRight(high, 1);
                if (next != null) {

                        // Bit 0 of the next word is pulled into bit 63 and removed from that word,
                        // so the shift continues down the chain; emptied words stay attached.
                        if (((NestedBitSet) next).getBit(0)) {
                                setBit(63);
                        }
                        ((NestedBitSet) next).removeBit(0);
                }
                return removed;
        }
                /**
                 * Zeros every word but keeps the chain's length.
                 */
                public final void clearAll() {
                        value = 0;
                        if (next != null) {
                                ((NestedBitSet) next).clearAll();
                        }
                }
}
