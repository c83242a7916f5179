/*
 * Parcels a source as its name followed by an optional location behind a 0 or 1 flag. Record's
 * createFromParcel reads it back at the same position where Record wrote it.
 */
package cl.wom.transformacion.model.tracking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Source(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("location")
    var location: LocationSource? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A null location writes only 0, so createFromParcel skips LocationSource entirely in that
        // case.
        location.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Source> {
        override fun createFromParcel(parcel: Parcel): Source {
            return Source(
                parcel.readString(),
                if (parcel.readInt() == 0) null else LocationSource.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Source?> {
            return arrayOfNulls(size)
        }
    }

}
