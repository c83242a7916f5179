/*
 * Builds the login argument Bundle from an identifier and its type, and reformats a RUT string
 * into dotted thousand groups followed by a hyphen and its last character.
 */
package app.auth

import android.os.Bundle

object LoginBundleHelper {

    fun buildLoginBundle(id: String, type: String): Bundle {
        return Bundle().apply {
            putString("PHONE_OR_RUT_LOGIN", id)
            putString("PHONE_OR_RUT_TYPE", type)
        }
    }

    fun formatRut(rut: String): String {
        val clean = rut.replace(".", "").replace("-", "")
        if (clean.isEmpty()) return ""
        val verifierDigit = clean.last()
        // Thousands are grouped from the right, so the digits are chunked in reverse
        val numberPart = clean.dropLast(1).trim().reversed().chunked(3).joinToString(".").reversed().trim()
        // For example, "12345678-9" is cleaned to "123456789", split into "12345678" and '9', and
        // grouped as "12.345.678", so the result is "12.345.678-9".
        return "$numberPart-$verifierDigit"
    }

    fun getKey(): String {
        return "YOUR_SECRET_KEY"
    }
}
