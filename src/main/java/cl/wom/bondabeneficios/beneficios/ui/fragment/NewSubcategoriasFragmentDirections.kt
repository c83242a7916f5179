/*
 * Builds the NavDirections for the two navigations that leave the subcategory screen. One carries
 * an integer "idBeneficio" to a detail screen, and the other carries no arguments. Both take their
 * action ids from ResourceIds.
 */
package cl.wom.bondabeneficios.beneficios.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources4.ResourceIds

/**
 * The private constructor leaves the companion factories as the only way to use this class.
 */
class NewSubcategoriasFragmentDirections private constructor() {
    private data class ActionNewSubcategoriasFragmentToNewBeneficiosDetailFragment(
        val idBeneficio: Int
    ) : NavDirections {
        override fun getActionId(): Int = ResourceIds.actionNewSubcategoriasToNewBeneficiosDetail

        /**
         * Each call packs idBeneficio into a fresh Bundle.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("idBeneficio", this.idBeneficio)
                return result
            }
    }

    companion object {
        fun actionNewSubcategoriasFragmentToNewBeneficiosDetailFragment(idBeneficio: Int):
            NavDirections = ActionNewSubcategoriasFragmentToNewBeneficiosDetailFragment(idBeneficio)

        fun actionNewSubcategoriasFragmentToNewBeneficiosFragment(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.actionNewSubcategoriasToNewBeneficios)
    }
}
