/*
 * Empty open class that ObjectChainLevel1 and its subclasses build on.
 */
package unnamed

open class ObjectChainRoot
