/*
 * Open class with no members, extending ObjectChainLevel2 by one level.
 */
package unnamed

open class ObjectChainLevel3 : ObjectChainLevel2()
