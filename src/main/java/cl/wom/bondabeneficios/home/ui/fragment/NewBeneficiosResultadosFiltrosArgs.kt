/*
 * Carries three nullable filter selections (category, region, commune) between navigation
 * destinations, and converts them to and from a Bundle or a SavedStateHandle. The two companion
 * factories read each key in a fixed order. A missing key is rejected with
 * IllegalArgumentException, but a key that is present with a null value is accepted. The two
 * instance methods always write all three keys, choosing Parcelable or Serializable storage by a
 * runtime check on SolvalorSubcategoriaFiltro, so their output read back by the matching factory
 * restores all three fields, nulls included. Every conversion throws UnsupportedOperationException
 * when that type implements neither interface.
 */
package cl.wom.bondabeneficios.home.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cl.wom.bondabeneficios.beneficios.domain.models.SolvalorSubcategoriaFiltro
import java.io.Serializable

/**
 * Argumentos recibidos por el fragmento de resultados filtrados de beneficios.
 *
 * @property category Categoría seleccionada como [SolvalorSubcategoriaFiltro].
 * @property region Región seleccionada como [SolvalorSubcategoriaFiltro].
 * @property commune Comuna seleccionada como [SolvalorSubcategoriaFiltro].
 */
data class NewBeneficiosResultadosFiltrosArgs(
    val category: SolvalorSubcategoriaFiltro?,
    val region: SolvalorSubcategoriaFiltro?,
    val commune: SolvalorSubcategoriaFiltro?,
) : NavArgs {

    /**
     * Factories that rebuild the arguments from a received Bundle or a SavedStateHandle; both
     * apply the same per-key rules, so a change to one key's handling should be mirrored in the
     * other factory.
     */
    companion object {
        /**
         * JvmStatic lets Java callers invoke fromBundle on the class itself rather than through
         * Companion.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): NewBeneficiosResultadosFiltrosArgs {
            // Sets the bundle's class loader to this app's loader so values of app-defined classes
            // can be rebuilt when the bundle is unparcelled; without it, reading a custom
            // Parcelable can fail to find the class.
            bundle.classLoader = NewBeneficiosResultadosFiltrosArgs::class.java.classLoader
            val __category: SolvalorSubcategoriaFiltro?
            if (bundle.containsKey("category")) {
                // Reflective check on the declared type, evaluated at runtime; the same check
                // repeats for each key, so if the type implements neither interface the first key
                // that is present already throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java) || Serializable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
                    // Bundle.get is the deprecated untyped getter, hence the suppression above; a
                    // stored null passes the cast and becomes a null category, while a value of
                    // another type throws ClassCastException.
                    __category = bundle.get("category") as SolvalorSubcategoriaFiltro?
                } else {
                    throw UnsupportedOperationException(SolvalorSubcategoriaFiltro::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error, distinct from the key mapping to null; for example a
                // bundle holding only region and commune fails here before those keys are read.
                throw IllegalArgumentException("Required argument \"category\" is missing" +
                        " and does not have an android:defaultValue")
            }
            // Region follows the same three-way rule as category: a missing key throws, an
            // unsupported type throws, otherwise the stored value or null is taken.
            val __region: SolvalorSubcategoriaFiltro?
            if (bundle.containsKey("region")) {
                if (Parcelable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java) || Serializable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
                    __region = bundle.get("region") as SolvalorSubcategoriaFiltro?
                } else {
                    throw UnsupportedOperationException(SolvalorSubcategoriaFiltro::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"region\" is missing" +
                        " and does not have an android:defaultValue")
            }
            // Commune is read last, so its errors surface only once category and region have
            // passed.
            val __commune: SolvalorSubcategoriaFiltro?
            if (bundle.containsKey("commune")) {
                if (Parcelable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java) || Serializable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
                    __commune = bundle.get("commune") as SolvalorSubcategoriaFiltro?
                } else {
                    throw UnsupportedOperationException(SolvalorSubcategoriaFiltro::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"commune\" is missing" +
                        " and does not have an android:defaultValue")
            }
            // Argument order must match the constructor: category, region, commune.
            return NewBeneficiosResultadosFiltrosArgs(__category, __region, __commune)
        }

        /**
         * Same key order and error rules as fromBundle, applied through SavedStateHandle.contains
         * and its indexed get.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NewBeneficiosResultadosFiltrosArgs {
            val __category: SolvalorSubcategoriaFiltro?
            if (savedStateHandle.contains("category")) {
                if (Parcelable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java) || Serializable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
                    // The indexed get is generic, so the value is typed by the declared variable
                    // rather than by an explicit cast as in fromBundle.
                    __category = savedStateHandle["category"]
                } else {
                    throw UnsupportedOperationException(SolvalorSubcategoriaFiltro::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing" +
                        " and does not have an android:defaultValue")
            }
            val __region: SolvalorSubcategoriaFiltro?
            if (savedStateHandle.contains("region")) {
                if (Parcelable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java) || Serializable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
                    __region = savedStateHandle["region"]
                } else {
                    throw UnsupportedOperationException(SolvalorSubcategoriaFiltro::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"region\" is missing" +
                        " and does not have an android:defaultValue")
            }
            val __commune: SolvalorSubcategoriaFiltro?
            if (savedStateHandle.contains("commune")) {
                if (Parcelable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java) || Serializable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
                    __commune = savedStateHandle["commune"]
                } else {
                    throw UnsupportedOperationException(SolvalorSubcategoriaFiltro::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"commune\" is missing" +
                        " and does not have an android:defaultValue")
            }
            return NewBeneficiosResultadosFiltrosArgs(__category, __region, __commune)
        }
    }

    /**
     * Writes all three keys even when a property is null, so the containsKey checks in fromBundle
     * pass on the result; the suppression silences the warning on the casts, which run only in the
     * branch chosen by the runtime check.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A fresh bundle is built on each call, so callers never share an instance.
        val __result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
            // A null category is stored as a null mapping under "category"; fromBundle then yields
            // null for it instead of throwing.
            __result.putParcelable("category", this.category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
            __result.putSerializable("category", this.category as Serializable?)
        } else {
            // Reached only when the type implements neither interface, before any later key is
            // written.
            throw UnsupportedOperationException(SolvalorSubcategoriaFiltro::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
            __result.putParcelable("region", this.region as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
            __result.putSerializable("region", this.region as Serializable?)
        } else {
            throw UnsupportedOperationException(SolvalorSubcategoriaFiltro::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
            __result.putParcelable("commune", this.commune as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
            __result.putSerializable("commune", this.commune as Serializable?)
        } else {
            throw UnsupportedOperationException(SolvalorSubcategoriaFiltro::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The bundle holds exactly three entries, keyed category, region and commune.
        return __result
    }

    /**
     * Same branch order and null handling as toBundle, written into a new SavedStateHandle so that
     * fromSavedStateHandle can read it back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
            // The category key is set even when its value is null, matching toBundle.
            __result["category"] = this.category as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
            __result["category"] = this.category as Serializable?
        } else {
            throw UnsupportedOperationException(SolvalorSubcategoriaFiltro::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
            __result["region"] = this.region as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
            __result["region"] = this.region as Serializable?
        } else {
            throw UnsupportedOperationException(SolvalorSubcategoriaFiltro::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
            __result["commune"] = this.commune as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
            __result["commune"] = this.commune as Serializable?
        } else {
            throw UnsupportedOperationException(SolvalorSubcategoriaFiltro::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }
}
