/*
 * Subclass of RuntimeException with a no-argument constructor and a message constructor.
 */
package unnamed

class CustomRuntimeException : RuntimeException {
    constructor() : super()
    constructor(detailMessage: String) : super(detailMessage)
}
