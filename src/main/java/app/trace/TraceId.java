/*
 * Holds a 128-bit identifier as two longs, with value equality, a hash over both halves, ordering
 * by high then low, and a hex string form.
 */
package app.trace;

/**
 * A 128-bit {@code TraceId}.
 */
public final class TraceId implements Comparable<TraceId> {

    public static final TraceId INVALID = new TraceId(0, 0);
    public final long high;
    public final long low;

    public TraceId(long high, long low) {
        this.high = high;
        this.low = low;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof TraceId)) {
            return false;
        }

        TraceId that = (TraceId) obj;

        return high == that.high && low == that.low;
    }

    @Override
    public int hashCode() {
        // Each long folds to an int by XORing its upper and lower 32 bits; for example, high 1 and
        // low 2 give (1 + 31) * 31 + 2 = 994.
        return ((int) (high ^ (high >>> 32)) + 31) * 31 + (int) (low ^ (low >>> 32));
    }

    @Override
    public int compareTo(TraceId other) {
        // Both halves compare as signed longs, so a high of -1 sorts before a high of 0.
        if (high == other.high) {
            return low == other.low ? 0 : (low < other.low ? -1 : 1);
        } else {
            return high < other.high ? -1 : 1;
        }
    }

    @Override
    public String toString() {
        char[] chars = new char[32];

        HexUtils.writeHex(high, chars, 0);
        HexUtils.writeHex(low, chars, 16);
        return "TraceId{traceId=" + new String(chars) + "}";
    }
}
