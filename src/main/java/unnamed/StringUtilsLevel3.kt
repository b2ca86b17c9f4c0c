/*
 * Open subclass of StringUtilsLevel2 with no members of its own.
 */
package unnamed

open class StringUtilsLevel3 : StringUtilsLevel2()
