/*
 * Holds one location entry that Gson fills from JSON keys, with an optional parent id and a
 * children flag. It can be passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must handle the fields in the same order.
 */
package cl.wom.bondabeneficios.core.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Localization(
    @SerializedName("id")
    val id: Int,

    @SerializedName("nombre")
    val nombre: String,

    @SerializedName("parent_id")
    val parentId: Int?,

    @SerializedName("has_children")
    val hasChildren: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(nombre)
        // A nullable Int needs a marker first: a parentId of 7 is written as 1 then 7, and null is
        // written as a single 0.
        if (parentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentId)
        }
        parcel.writeInt(if (hasChildren) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Localization> {
        override fun createFromParcel(parcel: Parcel): Localization {
            // Arguments are evaluated left to right, which matches the write order. The marker
            // decides whether a second int is read.
            return Localization(
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Localization?> {
            return arrayOfNulls(size)
        }
    }
}
