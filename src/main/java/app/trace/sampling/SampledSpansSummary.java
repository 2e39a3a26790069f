/*
 * Holds two maps of sampled-span counts, one for latency sampling and one for error sampling,
 * exactly as the constructor receives them.
 */
package app.trace.sampling;

import java.util.Map;

/**
 * The numbers of latency- and error-sampled spans.
 */
public final class SampledSpansSummary {

    public final Map numbersOfLatencySampledSpans;
    public final Map numbersOfErrorSampledSpans;

    public SampledSpansSummary(Map numbersOfLatencySampledSpans, Map numbersOfErrorSampledSpans) {
        this.numbersOfLatencySampledSpans = numbersOfLatencySampledSpans;
        this.numbersOfErrorSampledSpans = numbersOfErrorSampledSpans;
    }
}
