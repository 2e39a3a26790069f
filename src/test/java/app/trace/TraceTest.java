/*
 * Checks how TraceId prints and orders, how TraceOptions equality works, the entry limit of
 * Tracestate and how the default BinaryFormat handles the invalid context and null input.
 */
package app.trace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.trace.propagation.BinaryFormat;

import org.junit.Test;

import java.util.Collections;

public class TraceTest {

    @Test
    public void traceIdPrintsItsHexDigitsAndOrdersByHighThenLowSigned() {
        assertEquals("TraceId{traceId=0123456789abcdeffedcba9876543210}",
                new TraceId(0x0123456789abcdefL, 0xfedcba9876543210L).toString());
        // The high words are compared first, as signed values, so -1 sorts below 0 even though its
        // low word 5 is larger.
        assertTrue(new TraceId(-1, 5).compareTo(new TraceId(0, 0)) < 0);
        // With equal high words the low words decide, again signed, so -1 (all bits set) sorts
        // below 0.
        assertTrue(new TraceId(1, -1).compareTo(new TraceId(1, 0)) < 0);
        assertTrue(new TraceId(2, 0).compareTo(new TraceId(1, 9)) > 0);
        assertEquals(0, new TraceId(3, 4).compareTo(new TraceId(3, 4)));
    }

    @Test
    public void traceOptionsCompareTheWholeByte() {
        TraceOptions two = new TraceOptions((byte) 2);
        // Option byte 2 prints the same as DEFAULT but is not equal to it, so equals looks at more
        // than toString shows.
        assertEquals(TraceOptions.DEFAULT.toString(), two.toString());
        assertNotEquals(TraceOptions.DEFAULT, two);
        assertEquals(new TraceOptions((byte) 2), two);
    }

    @Test
    public void tracestateTakesThirtyTwoEntriesAndRefusesMore() {
        // 32 entries is the most accepted, and the 33rd makes fromList throw
        // IllegalStateException.
        Tracestate.fromList(Collections.nCopies(32, "k=v"));
        assertThrows(IllegalStateException.class, () -> Tracestate.fromList(Collections.nCopies(33, "k=v")));
    }

    @Test
    public void defaultBinaryFormatGivesNothingAndTheInvalidContext() throws Exception {
        assertArrayEquals(new byte[0], BinaryFormat.DEFAULT.toBytes(SpanContext.INVALID));
        // Any input bytes decode to the same INVALID instance, not to an equal copy.
        assertSame(SpanContext.INVALID, BinaryFormat.DEFAULT.fromBytes(new byte[] {0, 1, 2}));
        assertThrows(NullPointerException.class, () -> BinaryFormat.DEFAULT.toBytes(null));
        assertThrows(NullPointerException.class, () -> BinaryFormat.DEFAULT.fromBytes(null));
    }
}
