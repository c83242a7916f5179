/*
 * Produces the SHA-256 digest of a string's UTF-8 bytes as 64 lowercase hex characters, or an
 * empty string if the algorithm is unavailable.
 */
package hashing

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Sha256Hasher {
    fun toSha256Hex(code: String): String =
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            val hashBytes = digest.digest(code.toByteArray(StandardCharsets.UTF_8))
            val sb = StringBuilder()
            for (b in hashBytes) {
                // Masking drops sign extension, so byte -1 becomes "ff"; byte 10 gives "a", padded
                // to "0a".
                val hex = Integer.toHexString(0xff and b.toInt())
                if (hex.length == 1) sb.append('0')
                sb.append(hex)
            }
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
}
