/*
 * Open class with no members, extending ObjectChainLevel1 by one level.
 */
package unnamed

open class ObjectChainLevel2 : ObjectChainLevel1()
