package codec

/**
 * Marks the objects that a query can hold in its lists.
 */
interface Encodable
