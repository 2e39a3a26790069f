/*
 * Declares an abstract sampler configuration, a default subclass of it, and an empty abstract
 * builder base.
 */
package app.trace.sampling;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public abstract class SamplerConfig {

    public static final class DefaultSamplerConfig extends SamplerConfig {
        // Builds a summary from empty sample counts; the result is not kept.
        static {
            Map numbersOfLatencySampledSpans = Collections.emptyMap();
            Map numbersOfErrorSampledSpans = Collections.emptyMap();
            Objects.requireNonNull(numbersOfLatencySampledSpans, "numbersOfLatencySampledSpans");
            // The empty map is copied into a HashMap and then wrapped as unmodifiable, so the
            // summary gets read-only maps that are separate from the source; the error samples
            // follow the same steps.
            Map latencySamples = Collections.unmodifiableMap(new HashMap<>(numbersOfLatencySampledSpans));
            Objects.requireNonNull(numbersOfErrorSampledSpans, "numbersOfErrorSampledSpans");
            Map errorSamples = Collections.unmodifiableMap(new HashMap<>(numbersOfErrorSampledSpans));
            new SampledSpansSummary(latencySamples, errorSamples);
        }

        /**
         * Private, so only code inside SamplerConfig can create instances.
         */
        private DefaultSamplerConfig() {
            new HashSet<>();
        }
    }

    public abstract static class SamplerConfigBuilder {}
}
