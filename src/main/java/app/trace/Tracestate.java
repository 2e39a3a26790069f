package app.trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class Tracestate {

    /**
     * Creates an instance over an unmodifiable view of the given entries.
     *
     * @param entriesList the entries, at most 32.
     * @return a new instance holding the entries.
     * @throws IllegalStateException if the list holds more than 32 entries.
     */
    public static Tracestate fromList(List entriesList) {
        // Zero entries are allowed. A null list throws NullPointerException here.
        boolean isValidSize = entriesList.size() <= 32;
        if (isValidSize) {
            // The view is not a copy, so later changes to entriesList show through it.
            return new TracestateImpl(Collections.unmodifiableList(entriesList));
        } else {
            throw new IllegalStateException("Invalid size");
        }
    }

    public static final class TracestateBuilder {
        public static final Tracestate EMPTY = Tracestate.fromList(Collections.emptyList());
        public final Tracestate parent;
        public ArrayList<Object> entries = null;

        private TracestateBuilder(Tracestate parent) {
            Objects.requireNonNull(parent, "parent");
            this.parent = parent;
        }
    }
}
