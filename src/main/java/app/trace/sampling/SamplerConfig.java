package app.trace.sampling;

import b.f.f.a0;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class SamplerConfig {

    public static final class DefaultSamplerConfig extends SamplerConfig {
        // Builds a summary from empty sample counts; the result is not kept.
        static {
            Map numbersOfLatencySampledSpans = Collections.emptyMap();
            Map numbersOfErrorSampledSpans = Collections.emptyMap();
            a0.a(numbersOfLatencySampledSpans, "numbersOfLatencySampledSpans");
            // Copying into a new HashMap first keeps the summary from seeing later changes to the
            // source map.
            Map latencySamples = Collections.unmodifiableMap(new HashMap<>(numbersOfLatencySampledSpans));
            a0.a(numbersOfErrorSampledSpans, "numbersOfErrorSampledSpans");
            Map errorSamples = Collections.unmodifiableMap(new HashMap<>(numbersOfErrorSampledSpans));
            new SampledSpansSummary(latencySamples, errorSamples);
        }

        /**
         * Private, so no instance can be made outside this class.
         */
        private DefaultSamplerConfig() {
            new HashSet<>();
        }
    }

    public abstract static class SamplerConfigBuilder {}
}
