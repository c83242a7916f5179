package cl.wom.transformacion.model.tracking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * "custom" object of a tracking record: free-form data of the address; no field of it is read by the app, so it carries nothing.
 */
@Keep
class Custom : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<Custom> {
        override fun createFromParcel(parcel: Parcel): Custom = Custom()
        override fun newArray(size: Int): Array<Custom?> = arrayOfNulls(size)
    }
}
