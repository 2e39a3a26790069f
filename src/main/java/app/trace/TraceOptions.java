/*
 * Wraps one options byte with value equality and a string form that reports whether the sampled
 * bit is set.
 */
package app.trace;

import java.util.Arrays;

public final class TraceOptions {

    private static final int SAMPLED_BITMASK = 1;
    public static final TraceOptions DEFAULT = new TraceOptions((byte) 0);
    public final byte options;

    public TraceOptions(byte traceOptions) {
        options = traceOptions;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TraceOptions)) {
            return false;
        }
        TraceOptions that = (TraceOptions) obj;
        return options == that.options;
    }

    @Override
    public int hashCode() {
        // Hashing a one-element array gives 31 + options, for example 32 for options 1.
        return Arrays.hashCode(new byte[] {options});
    }

    @Override
    public String toString() {
        // Only bit 0 counts here: options 3 prints sampled=true and options 2 prints
        // sampled=false.
        return "TraceOptions{sampled=" + ((options & SAMPLED_BITMASK) != 0) + "}";
    }
}
