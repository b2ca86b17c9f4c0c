/*
 * Subclass of ClassCastException with only a no-argument constructor and a message constructor.
 */
package unnamed

open class CustomClassCastException : ClassCastException {
    constructor() : super()
    constructor(detailMessage: String) : super(detailMessage)
}
