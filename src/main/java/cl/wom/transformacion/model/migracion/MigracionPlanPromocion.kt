/*
 * Holds one promotion's code, description and nullable highlight flag from JSON and writes them to
 * an Android Parcel. The Boolean takes one or two ints: a presence flag, then its value when
 * present.
 */
package cl.wom.transformacion.model.migracion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MigracionPlanPromocion(
		@SerializedName("codigoPromocion") var codigoPromocion: String? = null,
		@SerializedName("descripcionPromocion") var descripcionPromocion: String? = null,
		@SerializedName("destacada") var destacada: Boolean? = null) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(codigoPromocion)
		dest.writeString(descripcionPromocion)
		// The inner writeInt(1) runs before the outer writeInt, so true writes 1,1, false writes
		// 1,0 and null writes only 0.
		dest.writeInt(if (destacada==null) 0 else {dest.writeInt(1); if (destacada!!) 1 else 0})
	}

	class Creator : Parcelable.Creator<MigracionPlanPromocion> {
		override fun createFromParcel(source: Parcel): MigracionPlanPromocion {
			// Arguments are evaluated left to right to match the write order, and the second
			// readInt happens only when the presence flag is nonzero.
			return MigracionPlanPromocion(source.readString(),source.readString(),
					if (source.readInt()==0) null else if (source.readInt()==0) false else true)
		}

		override fun newArray(size: Int): Array<MigracionPlanPromocion?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MigracionPlanPromocion> = Creator()
	}

}
