/*
 * Holds one subcategory filter entry (id, name, count) and lets it travel in an Android Parcel.
 * writeToParcel and the creator must use the same field order (int, string, int), or the values
 * are read back into the wrong fields.
 */
package cl.wom.bondabeneficios.beneficios.domain.models

import android.os.Parcel
import android.os.Parcelable

data class SolvalorSubcategoriaFiltro(
    val id: Int,
    val name: String,
    val count: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeInt(count)
    }

    class SolvalorSubcategoriaFiltroCreator : Parcelable.Creator<SolvalorSubcategoriaFiltro> {
        override fun createFromParcel(parcel: Parcel): SolvalorSubcategoriaFiltro {
            // Reads the fields in the order they were written. The non-null assertion throws if
            // the string slot was written as null.
            return SolvalorSubcategoriaFiltro(parcel.readInt(), parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<SolvalorSubcategoriaFiltro?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SolvalorSubcategoriaFiltro> = SolvalorSubcategoriaFiltroCreator()
    }
}
