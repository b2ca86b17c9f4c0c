/*
 * Open class with no members, extending ObjectChainRoot by one level.
 */
package unnamed

open class ObjectChainLevel1 : ObjectChainRoot()
