/*
 * Holds one address (reference, number, province, commune, region, address) that Gson maps from
 * JSON keys and that can be passed as a Parcelable. Every field is a nullable string written and
 * read as a plain string.
 */
package cl.wom.transformacion.model.tracking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Location(
    @SerializedName("reference") var reference: String? = null,
    @SerializedName("number") var number: String? = null,
    @SerializedName("province") var province: String? = null,
    @SerializedName("commune") var commune: String? = null,
    @SerializedName("region") var region: String? = null,
    @SerializedName("address") var address: String? = null
) : Parcelable {
    /**
     * Reads the six strings in writeToParcel's order. Reordering either side would shift every
     * later field into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(reference)
        out.writeString(number)
        out.writeString(province)
        out.writeString(commune)
        out.writeString(region)
        out.writeString(address)
    }

    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location = Location(parcel)
        override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
    }
}
