package b.d.a.a;

public final class CurrencyFormatter {

    private CurrencyFormatter() {}

    /**
     * Starts an amount's text: the symbol, then the separator, ready for the amount to be appended.
     */
    public static StringBuilder format(String symbol, String separator) {
        return new StringBuilder(symbol).append(separator);
    }
}
