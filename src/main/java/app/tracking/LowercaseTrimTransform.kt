/*
 * Lowercases a string with the default locale, then trims surrounding whitespace.
 */
package app.tracking

import java.util.Locale

object LowercaseTrimTransform {
    fun trimLowercase(value: String): CharSequence {
        return value.lowercase(Locale.getDefault()).trim()
    }
}
