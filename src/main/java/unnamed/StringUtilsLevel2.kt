/*
 * Open subclass of StringUtilsLevel1 with no members of its own.
 */
package unnamed

open class StringUtilsLevel2 : StringUtilsLevel1()
