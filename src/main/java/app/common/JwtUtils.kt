/*
 * Judges a JWT expired by Base64url-decoding its middle segment into JWT with Gson and comparing
 * its exp with the current Unix time in seconds.
 */
package app.common

import android.os.Build

import cl.wom.multiproducto.domain.model.login.JWT

import com.google.gson.Gson

import java.util.Base64

abstract class JwtUtils {
    companion object Helper {
        private fun decodePayload(token: String): JWT {
            // java.util.Base64 needs API 26, so older devices get the same JWT(0) fallback as bad
            // tokens.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                return JWT(0)

            val parsed = token.split(".")
            return try {
                val charset = charset("UTF-8")
                val payload = String(Base64.getUrlDecoder().decode(parsed[1].toByteArray(charset)), charset)
                Gson().fromJson(payload, JWT::class.java)
            } catch (e: Exception) {
                JWT(0)
            }
        }

        fun isTokenExpired(token: String): Boolean{
            return  try {
                if (token.isEmpty()){
                    true
                }else {
                    val now = System.currentTimeMillis() / 1000
                    // The comparison is strictly greater, so a token whose exp equals the current
                    // second still counts as valid; a null exp throws here and becomes expired.
                    now > decodePayload(token).exp!!
                }
            }catch (ex:Exception){
                true
            }

        }
    }
}
