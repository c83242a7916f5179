/*
 * Holds a shipment's latest status as Gson reads it. It travels between Android components as a
 * Parcelable, with its four fields written and read back in one fixed order.
 */
package cl.wom.transformacion.model.tracking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Latest entry of the shipment's status history; same fields as [Status].
 */
@Keep
data class CurrentStatus(
    @SerializedName("date") var date: Date? = null,
    @SerializedName("tag") var tag: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("group") var group: String? = null
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: date, tag, code, group. Swapping two reads
     * would put one string in another's field without any error. A null date comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(date)
        out.writeString(tag)
        out.writeString(code)
        out.writeString(group)
    }

    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<CurrentStatus> {
        override fun createFromParcel(parcel: Parcel): CurrentStatus = CurrentStatus(parcel)
        override fun newArray(size: Int): Array<CurrentStatus?> = arrayOfNulls(size)
    }
}
