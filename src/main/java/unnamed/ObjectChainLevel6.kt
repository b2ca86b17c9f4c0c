/*
 * Open class with no members, extending ObjectChainLevel5 by one level.
 */
package unnamed

open class ObjectChainLevel6 : ObjectChainLevel5()
