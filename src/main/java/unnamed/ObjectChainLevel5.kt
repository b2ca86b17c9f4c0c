/*
 * Open class with no members, extending ObjectChainLevel4 by one level.
 */
package unnamed

open class ObjectChainLevel5 : ObjectChainLevel4()
