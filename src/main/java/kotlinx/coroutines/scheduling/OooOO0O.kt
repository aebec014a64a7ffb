package kotlinx.coroutines.scheduling

/**
 * The base class of the query encoders.
 */
abstract class OooOO0O
