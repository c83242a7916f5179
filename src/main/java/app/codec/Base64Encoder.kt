package app.codec

import android.util.Base64

/** Base64 (no line wraps) of raw bytes. */
object Base64Encoder {
    fun encodeBase64(bytes: ByteArray): ByteArray = Base64.encode(bytes, Base64.NO_WRAP)
}
