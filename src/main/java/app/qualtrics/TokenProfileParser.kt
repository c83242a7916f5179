/*
 * Parses a TokenProfile from a JWT by Base64url-decoding its middle segment and mapping the
 * resulting JSON with Gson, returning null on any failure.
 */
package app.qualtrics

import android.os.Build
import cl.wom.transformacion.appwommobile.qualtrics.TokenProfile
import com.google.gson.Gson
import java.util.Base64

object TokenProfileParser {

    // Reads the profile from the payload segment of a JWT
    fun parseToken(token: String): TokenProfile? {
        val parts = token.split(".")
        // Anything other than exactly three dot-separated parts, including an empty token, returns
        // null before decoding.
        if (parts.size != 3) return null

        return try {
            val encodedPayload = parts[1]
            // java.util.Base64 requires API 26, so older devices use Android's decoder with the
            // URL_SAFE flag.
            val decodedBytes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getUrlDecoder().decode(encodedPayload.toByteArray())
            } else {
                android.util.Base64.decode(encodedPayload, android.util.Base64.URL_SAFE)
            }
            val payloadJson = String(decodedBytes)

            Gson().fromJson(payloadJson, TokenProfile::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
