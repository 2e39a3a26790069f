/*
 * Holds one shared instance, and the private constructor lets no other be made.
 */
package app.trace;

/**
 * The trace context that travels with a span. Only the invalid context is used so far.
 */
public final class SpanContext {

    public static final SpanContext INVALID = new SpanContext();

    private SpanContext() {}
}
