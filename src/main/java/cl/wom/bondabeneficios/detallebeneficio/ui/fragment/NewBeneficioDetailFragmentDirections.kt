/*
 * Builds the navigation actions that leave the benefit detail destination. One opens another
 * benefit detail by id, and the other opens subcategories with a category id and a name. The
 * private constructor leaves only the companion factories, and each returned NavDirections pairs a
 * fixed action id from ResourceIds with a Bundle of its arguments.
 */
package cl.wom.bondabeneficios.detallebeneficio.ui.fragment

import android.os.Bundle
import app.resources4.ResourceIds
import androidx.navigation.NavDirections

class NewBeneficioDetailFragmentDirections private constructor() {
    companion object {
        fun actionNewBeneficiosDetailFragmentToNewBeneficiosDetailFragment(idBeneficio: Int):
                NavDirections = ActionNewBeneficiosDetailFragmentToNewBeneficiosDetailFragment(idBeneficio)

        fun actionNewBeneficiosDetailFragmentToNewSubcategoriasFragment(
            idCategoria: Int,
            nombreCategoria: String
        ): NavDirections =
            ActionNewBeneficiosDetailFragmentToNewSubcategoriasFragment(idCategoria, nombreCategoria)
    }

    /**
     * As a data class, two of these directions with the same id compare equal.
     */
    private data class ActionNewBeneficiosDetailFragmentToNewBeneficiosDetailFragment(
        val idBeneficio: Int
    ) : NavDirections {
        override fun getActionId(): Int = ResourceIds.action_newBeneficiosDetailFragment_to_newBeneficiosDetailFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The key "idBeneficio" matches the one NewBeneficioDetailFragmentArgs.fromBundle
                // reads, so the target detail screen can recover the id.
                result.putInt("idBeneficio", this.idBeneficio)
                return result
            }
    }

    private data class ActionNewBeneficiosDetailFragmentToNewSubcategoriasFragment(
        val idCategoria: Int,
        val nombreCategoria: String
    ) : NavDirections {
        override fun getActionId(): Int = ResourceIds.action_newBeneficiosDetailFragment_to_newSubcategoriasFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The destination must read these two keys under exactly these names.
                result.putInt("idCategoria", this.idCategoria)
                result.putString("nombreCategoria", this.nombreCategoria)
                return result
            }
    }
}
