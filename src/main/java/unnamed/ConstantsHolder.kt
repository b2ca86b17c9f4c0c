/*
 * Holds a single compile-time DEBUG flag, which is set to false.
 */
package unnamed

object ConstantsHolder{const val DEBUG: Boolean = false}
