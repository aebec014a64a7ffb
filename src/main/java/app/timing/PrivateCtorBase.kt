package app.timing

/**
 * Subclasses must call the Int constructor, whose argument is ignored. The no-arg constructor
 * stays private.
 */
abstract class PrivateCtorBase private constructor() {
    // Constructor accessible by the class hierarchy only
    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Int) : this()
}
