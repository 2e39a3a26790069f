/*
 * Stores the entry list that Tracestate.fromList passes in, keeping the same list reference.
 */
package app.trace;

import java.util.List;

/**
 * The Tracestate that {@link Tracestate#fromList} makes over its entries.
 */
final class TracestateImpl extends Tracestate {

    final List entries;

    TracestateImpl(List entries) {
        this.entries = entries;
    }
}
