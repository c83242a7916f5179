package cl.wom.transformacion.model.tracking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * "contact" object of a tracking record: the delivery contact; no field of it is read by the app, so it carries nothing.
 */
@Keep
class Contact : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact = Contact()
        override fun newArray(size: Int): Array<Contact?> = arrayOfNulls(size)
    }
}
