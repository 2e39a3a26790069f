/*
 * Writes a long as sixteen lower-case hex digits into a caller's char array, filling from the last
 * of the sixteen slots backwards, so dest needs room up to offset+16.
 */
package app.trace;

final class HexUtils {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexUtils() {}

    /**
     * Writes the 16 lower-case hex digits of value, high nibble first, into dest from offset on.
     */
    static void writeHex(long value, char[] dest, int offset) {
        for (int i = 15; i >= 0; i--) {
            dest[offset + i] = DIGITS[(int) (value & 0xf)];
            value >>>= 4;
        }
    }
}
