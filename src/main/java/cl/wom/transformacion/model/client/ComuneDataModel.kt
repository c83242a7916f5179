/*
 * Holds a serializable commune and province pair compared by value, so two instances with the same
 * fields match as set members or map keys.
 */
package cl.wom.transformacion.model.client

import java.io.Serializable

class ComuneDataModel(var commune: String?, var province: String?) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComuneDataModel) return false
        // Equal only when both fields match, two nulls counting as a match.
        return !(commune != other.commune || province != other.province)
    }

    override fun hashCode(): Int {
        return (commune?.hashCode() ?: 0) * 31 + (province?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ComuneDataModel(commune=$commune, province=$province)"
    }
}
