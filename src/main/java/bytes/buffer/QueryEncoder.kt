package bytes.buffer

/**
 * The base class of the query encoders.
 */
abstract class QueryEncoder
