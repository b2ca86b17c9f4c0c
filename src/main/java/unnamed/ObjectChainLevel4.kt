/*
 * Open class with no members, extending ObjectChainLevel3 by one level.
 */
package unnamed

open class ObjectChainLevel4 : ObjectChainLevel3()
