package app.trace.propagation;

import app.trace.SpanContext;

import java.util.Objects;

/**
 * Abstract serialiser and deserialiser for {@link SpanContext} to and from bytes.
 */
public abstract class BinaryFormat {
    /**
     * Default implementation that returns {@link SpanContext#INVALID} when parsing bytes and an empty byte array
     * when serialising.
     */
    public static final class DefaultBinaryFormat extends BinaryFormat {
        private DefaultBinaryFormat() {}

        @Override
        public byte[] toBytes(SpanContext spanContext) {
            Objects.requireNonNull(spanContext, "spanContext");
            // A new empty array on each call; nothing from spanContext reaches the output.
            return new byte[0];
        }

        @Override
        public SpanContext fromBytes(byte[] bytes) {
            Objects.requireNonNull(bytes, "bytes");
            // Every input, even well-formed bytes, yields SpanContext.INVALID. This override never
            // throws ParseException.
            return SpanContext.INVALID;
        }
    }

    /**
     * The default keeps no state, so this single instance serves every caller.
     */
    public static final DefaultBinaryFormat DEFAULT = new DefaultBinaryFormat();

    /**
     * Serialises the {@code spanContext} to bytes.
     *
     * @param spanContext the {@code SpanContext} to be serialised.
     * @return the byte representation of the {@code SpanContext}.
     */
    public abstract byte[] toBytes(SpanContext spanContext);

    /**
     * Creates a {@code SpanContext} from the given bytes.
     *
     * @param bytes the byte representation of the {@code SpanContext}.
     * @return the parsed {@code SpanContext}.
     * @throws ParseException if the bytes cannot be parsed.
     */
    public abstract SpanContext fromBytes(byte[] bytes) throws app.trace.propagation.ParseException;
}
