package cl.wom.bondabeneficios.home.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import resources.R

/**
 * Direcciones de navegación desde la pantalla de resultados filtrados de beneficios hacia otras pantallas.
 */
class NewBeneficiosResultadosFiltrosDirections private constructor() {

    /**
     * The class is private, so callers only get it as NavDirections through the factory below. As
     * a data class, it compares equal by idBeneficio.
     */
    private data class ActionNewBeneficiosResultadosFiltrosToNewBeneficiosDetailFragment(
        val idBeneficio: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_newBeneficiosResultadosFiltrosFragment_to_newBeneficiosDetailFragment

        /**
         * A new Bundle is built on every read, and it holds only idBeneficio under the key
         * "idBeneficio".
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("idBeneficio", this.idBeneficio)
                return result
            }
    }

    companion object {
        /**
         * Abre la ventana de detalle de beneficio.
         *
         * @param idBeneficio Identificador del beneficio a desplegar.
         * @return Instancia de [NavDirections] para navegar a la ventana de detalle.
         */
        fun actionNewBeneficiosResultadosFiltrosToNewBeneficiosDetailFragment(
            idBeneficio: Int,
        ): NavDirections = ActionNewBeneficiosResultadosFiltrosToNewBeneficiosDetailFragment(idBeneficio)
    }
}
