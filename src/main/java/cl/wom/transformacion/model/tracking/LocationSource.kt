/*
 * Holds a short source location (city, commune, address) mapped from JSON and passed as a
 * Parcelable. It uses the same matched write and read order as the other tracking models.
 */
package cl.wom.transformacion.model.tracking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LocationSource(
    @SerializedName("city") var city: String? = null,
    @SerializedName("commune") var commune: String? = null,
    @SerializedName("address") var address: String? = null
): Parcelable {
    /**
     * Reads city, commune, address in the order writeToParcel writes them. Nulls are carried as
     * null strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(city)
        out.writeString(commune)
        out.writeString(address)
    }

    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<LocationSource> {
        override fun createFromParcel(parcel: Parcel): LocationSource = LocationSource(parcel)
        override fun newArray(size: Int): Array<LocationSource?> = arrayOfNulls(size)
    }
}
