/*
 * Compares two nullable strings, with case-insensitivity as an option.
 */
package unnamed

open class StringUtils2 : ObjectChainLevel6() {
    companion object {
        /**
         * Null equals only null; otherwise the case is ignored only when ignoreCase is true.
         */
        @JvmStatic
        fun equalsOptionalIgnoreCase(one: String?, two: String?, ignoreCase: Boolean): Boolean {
            return if (one == null) two == null
            else if (ignoreCase) one.equals(two, ignoreCase = true)
            else one == two
        }
    }
}
