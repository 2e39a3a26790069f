package app.trace.propagation;

/**
 * An exception thrown when the on-the-wire data is malformed.
 */
public final class ParseException extends Exception {}
