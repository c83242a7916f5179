package cl.wom.transformacion.model.tracking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * "customer" object of a tracking record: the shipment's customer; no field of it is read by the app, so it carries nothing.
 */
@Keep
class Customer : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer = Customer()
        override fun newArray(size: Int): Array<Customer?> = arrayOfNulls(size)
    }
}
