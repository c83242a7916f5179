/*
 * Holds a serializable region code and label pair compared by value on both nullable fields, so
 * equal regions match as set members or map keys.
 */
package cl.wom.transformacion.model.client

import java.io.Serializable

class RegionDataModel(var code: String?, var label: String?) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionDataModel) return false
        return !(code != other.code || label != other.label)
    }

    override fun hashCode(): Int {
        return (code?.hashCode() ?: 0) * 31 + (label?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "RegionDataModel(code=$code, label=$label)"
    }
}
