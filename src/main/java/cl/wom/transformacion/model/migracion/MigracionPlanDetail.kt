/*
 * Holds one plan's description, price, voice, SMS and data allowances and promotions as Gson fills
 * them from JSON, adds helpers for display text and credit checks, and turns itself into an
 * Android Parcel and back. writeToParcel and Creator.createFromParcel must keep the same order:
 * seven strings, a promotions presence flag, the list size, then each promotion in its own parcel
 * form. CREATOR hands the Creator to Android so it can rebuild the object.
 */
package cl.wom.transformacion.model.migracion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.math.roundToInt

data class MigracionPlanDetail(@SerializedName("descripcion") var descripcion: String? = null,
                               @SerializedName("precio") var precio: String? = "0",
                               @SerializedName("totalVoz") var totalVoz: String? = null,
                               @SerializedName("tipoTraficoVoz") var tipoTraficoVoz: String? = null,
                               @SerializedName("totalSMS") var totalSMS: String? = null,
                               @SerializedName("totalDatos") var totalDatos: String? = null,
                               @SerializedName("tipoTraficoDatos") var tipoTraficoDatos: String? = null,
                               @SerializedName("promociones") var promociones: List<MigracionPlanPromocion>? = null) : Parcelable {

    /**
     * A credit of 0 always counts as enough. Otherwise the result is true only when the price is
     * strictly below the credit, so price "15000" with credit 15000 gives false, and a null price
     * gives false.
     */
    fun isEnoughCredit(credit:Int,deduct:String): Boolean {
        if (credit==0)
            return true
        val c: Int? = this.precio?.toInt()
        if (c!=null)
            return c<credit
        else
            return false
    }
    fun getPrecio(deduct:String): String? {
        try {
            // deduct is a discount percentage, so precio "10000" with deduct "20" gives d = 0.8
            // and a result of "8000" after rounding.
            val d = 1 - deduct.toFloat()/100
            return (precio?.toFloat()?.times(d))?.roundToInt().toString()
        }
        catch (e:Exception) {
            // A non-numeric deduct or price ends up here, and the undiscounted price string is
            // returned as is.
            e.printStackTrace()
            return this.precio
        }
    }
    fun getStringMinutos():String {
        // Matching ignores case, so "LIBRES" also gives "Minutos Libres", and any other value is
        // shown followed by " Minutos".
        if (totalVoz.equals("Libre",true) || totalVoz.equals("Libres",true))
            return "Minutos Libres"
        else if (totalVoz.equals("Ilimitado",true) || totalVoz.equals("Ilimitados",true))
            return "Minutos Ilimitados"
        else
            return totalVoz+" Minutos"
    }

    fun getStringDatos():String {
        // Uses the same case-insensitive matching as getStringMinutos, but the labels are in
        // gigas.
        if (totalDatos.equals("Libre",true) || totalDatos.equals("Libres",true))
            return "Gigas Libres"
        else if (totalDatos.equals("Ilimitado",true) || totalDatos.equals("Ilimitados",true))
            return "Gigas Ilimitados"
        else
            return totalDatos+" Gigas"
    }

    fun getIntTotalDatos():Int {
        return try {
            // A null or non-integer value such as "2.5" throws here and gives 0.
            totalDatos!!.toInt()
        } catch (e:Exception) {
            0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(descripcion)
        dest.writeString(precio)
        dest.writeString(totalVoz)
        dest.writeString(tipoTraficoVoz)
        dest.writeString(totalSMS)
        dest.writeString(totalDatos)
        dest.writeString(tipoTraficoDatos)
        // A local copy lets the null check smart-cast, which the mutable property would not allow.
        val promociones = this.promociones
        if (promociones == null) {
            // A 0 flag marks a null list so the reader can tell it apart from an empty one, which
            // writes 1 and then size 0.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(promociones.size)
            promociones.forEach { it -> it.writeToParcel(dest, flags) }
        }
    }

    class Creator : Parcelable.Creator<MigracionPlanDetail> {
        override fun createFromParcel(source: Parcel): MigracionPlanDetail {
            val _descripcion = source.readString()
            val _precio = source.readString()
            val _totalVoz = source.readString()
            val _tipoTraficoVoz = source.readString()
            val _totalSMS = source.readString()
            val _totalDatos = source.readString()
            val _tipoTraficoDatos = source.readString()
            val _promociones: MutableList<MigracionPlanPromocion>?
            if (source.readInt() == 0) {
                _promociones = null
            } else {
                val size = source.readInt()
                _promociones = ArrayList(size)
                for (i in 0..size - 1) {
                    // Each promotion reads its own fields from the same parcel in turn, so the
                    // list must be read in write order.
                    val px: MigracionPlanPromocion = MigracionPlanPromocion.CREATOR.createFromParcel(source)
                    _promociones.add(px)
                }
            }
            return MigracionPlanDetail(_descripcion,_precio,_totalVoz,_tipoTraficoVoz, _totalSMS, _totalDatos, _tipoTraficoDatos, _promociones)
        }

        override fun newArray(size: Int): Array<MigracionPlanDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MigracionPlanDetail> = Creator()
    }

}
