/*
 * Holds the two navigation arguments of the subcategory screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "idCategoria" and "nombreCategoria". The to-methods
 * write both keys. The from-factories read both keys back and throw IllegalArgumentException when
 * a key is absent or its value is null, so a round trip rebuilds an equal instance.
 */
package cl.wom.bondabeneficios.beneficios.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NewSubcategoriasFragmentArgs(
    val idCategoria: Int,
    val nombreCategoria: String
) : NavArgs {
    /**
     * Builds a new Bundle on every call, so a caller may change the result without affecting this
     * instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("idCategoria", this.idCategoria)
        result.putString("nombreCategoria", this.nombreCategoria)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("idCategoria", this.idCategoria)
        result.set("nombreCategoria", this.nombreCategoria)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewSubcategoriasFragmentArgs {
            // The class loader is set before any read so that the bundle's contents are
            // unparcelled with the loader of this class.
            bundle.classLoader = NewSubcategoriasFragmentArgs::class.java.classLoader
            val __idCategoria : Int
            if (bundle.containsKey("idCategoria")) {
                // containsKey only checks that the key is present, so a value of another type
                // stored here reads as the default 0.
                __idCategoria = bundle.getInt("idCategoria")
            } else {
                throw IllegalArgumentException("Required argument \"idCategoria\" is missing and does not have an android:defaultValue")
            }
            val __nombreCategoria : String?
            if (bundle.containsKey("nombreCategoria")) {
                __nombreCategoria = bundle.getString("nombreCategoria")
                // getString yields null both for an explicit null and for a non-String value, and
                // both cases are rejected here.
                if (__nombreCategoria == null) {
                    throw IllegalArgumentException("Argument \"nombreCategoria\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nombreCategoria\" is missing and does not have an android:defaultValue")
            }
            return NewSubcategoriasFragmentArgs(__idCategoria, __nombreCategoria)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            NewSubcategoriasFragmentArgs {
            // Declared nullable because SavedStateHandle.get returns an object that may be null,
            // unlike Bundle.getInt, which falls back to a primitive default.
            val __idCategoria : Int?
            if (savedStateHandle.contains("idCategoria")) {
                // f reads the value stored under the key
                __idCategoria = savedStateHandle.get("idCategoria")
                // A key that was stored with a null value passes the contains check but is
                // rejected here.
                if (__idCategoria == null) {
                    throw IllegalArgumentException("Argument \"idCategoria\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idCategoria\" is missing and does not have an android:defaultValue")
            }
            val __nombreCategoria : String?
            if (savedStateHandle.contains("nombreCategoria")) {
                __nombreCategoria = savedStateHandle.get("nombreCategoria")
                if (__nombreCategoria == null) {
                    throw IllegalArgumentException("Argument \"nombreCategoria\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nombreCategoria\" is missing and does not have an android:defaultValue")
            }
            // The null checks above smart-cast both locals to non-null types, which the
            // constructor requires.
            return NewSubcategoriasFragmentArgs(__idCategoria, __nombreCategoria)
        }
    }
}
