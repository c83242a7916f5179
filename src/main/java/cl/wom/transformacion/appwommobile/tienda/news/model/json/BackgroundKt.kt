/*
 * Pairs a target and an image as nullable strings, overriding text form, equality and hashing by
 * hand over both fields.
 */
package cl.wom.transformacion.appwommobile.tienda.news.model.json

import androidx.annotation.Keep

@Keep
data class BackgroundKt(var target: String? = null, var image: String? = null) {
    override fun toString(): String =
        "Background{" +
            "target='" + target + '\'' +
            ", image='" + image + '\'' +
            '}'

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackgroundKt) return false

        if (target != other.target) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines hashes as 31 times the target's hash plus the image's, null counting as 0, so
        // equal objects hash alike.
        var result = target?.hashCode() ?: 0
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }
}
