package graphics.vector

/**
 * Only subclasses can construct this, through the Int constructor, whose argument is ignored.
 */
abstract class HiddenCtorBase private constructor() {
    // Constructor accessible by the class hierarchy only
    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Int) : this()
}
