/*
 * Open subclass of NullPointerException that adds no members or behaviour.
 */
package unnamed

open class CustomNullPointerException : NullPointerException()
