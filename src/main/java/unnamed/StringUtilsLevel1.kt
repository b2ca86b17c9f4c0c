/*
 * Open subclass of StringUtils2 with no members of its own.
 */
package unnamed

open class StringUtilsLevel1 : StringUtils2()
