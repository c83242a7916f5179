/*
 * Carries the single required integer argument idBeneficio for the benefit detail destination. It
 * converts that argument to and from a Bundle or a SavedStateHandle under the key "idBeneficio".
 * Both readers throw IllegalArgumentException when the key is absent, so opening the screen
 * without an id fails when the arguments are read.
 */
package cl.wom.bondabeneficios.detallebeneficio.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NewBeneficioDetailFragmentArgs(
    val idBeneficio: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("idBeneficio", this.idBeneficio)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("idBeneficio", this.idBeneficio)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewBeneficioDetailFragmentArgs {
            // The class loader is set before reading so the Bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(NewBeneficioDetailFragmentArgs::class.java.classLoader)
            val __idBeneficio : Int
            if (bundle.containsKey("idBeneficio")) {
                __idBeneficio = bundle.getInt("idBeneficio")
            } else {
                throw IllegalArgumentException("Required argument \"idBeneficio\" is missing and does not have an android:defaultValue")
            }
            return NewBeneficioDetailFragmentArgs(__idBeneficio)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NewBeneficioDetailFragmentArgs {
            val __idBeneficio : Int?
            if (savedStateHandle.contains("idBeneficio")) {
                // A SavedStateHandle stores values untyped, so a present key may still hold null.
                // That case is rejected with its own error, separate from a missing key.
                __idBeneficio = savedStateHandle.get<Int?>("idBeneficio")
                if (__idBeneficio == null) {
                    throw IllegalArgumentException("Argument \"idBeneficio\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idBeneficio\" is missing and does not have an android:defaultValue")
            }
            return NewBeneficioDetailFragmentArgs(__idBeneficio)
        }
    }
}
