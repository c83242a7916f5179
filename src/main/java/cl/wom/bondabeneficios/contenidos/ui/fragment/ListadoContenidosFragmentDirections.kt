/*
 * Builds the NavDirections for the three navigations that leave the content list screen: to
 * content detail, to benefit detail and to subcategories. Each private data class pairs an action
 * id from ResourceIds with a Bundle holding its arguments. The companion factories are the only
 * way to get these objects, because both the outer class and the action classes are closed to
 * callers.
 */
package cl.wom.bondabeneficios.contenidos.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources4.ResourceIds

/**
 * The private constructor leaves no instances, so this class only holds its companion factories.
 */
class ListadoContenidosFragmentDirections private constructor() {
  private data class ActionListadoContenidosFragmentToContenidoDetailFragment(
    val contentId: Int,
    val activityId: Int,
    val activityType: String
  ) : NavDirections {
    /**
     * The action id selects the navigation graph action, and the bundle below fills that action's
     * arguments.
     */
    override fun getActionId(): Int = ResourceIds.actionListadoContenidosToContenidoDetail

    /**
     * A new Bundle is built on each call, and its keys match the property names, so a caller
     * cannot change the stored values through it.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("contentId", this.contentId)
        result.putInt("activityId", this.activityId)
        result.putString("activityType", this.activityType)
        return result
      }
  }

  private data class ActionListadoContenidosFragmentToNewBeneficiosDetailFragment(
    val idBeneficio: Int
  ) : NavDirections {
    override fun getActionId(): Int = ResourceIds.actionListadoContenidosToNewBeneficiosDetail

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("idBeneficio", this.idBeneficio)
        return result
      }
  }

  private data class ActionListadoContenidosFragmentToNewSubcategoriasFragment(
    val idCategoria: Int,
    val nombreCategoria: String
  ) : NavDirections {
    override fun getActionId(): Int = ResourceIds.actionListadoContenidosToNewSubcategorias

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("idCategoria", this.idCategoria)
        result.putString("nombreCategoria", this.nombreCategoria)
        return result
      }
  }

  companion object {
    /**
     * The cast only widens to the interface, so callers see a plain NavDirections and never the
     * private class.
     */
    @Suppress("UNCHECKED_CAST", "NO_ACTUAL_FOR_EXPECT")
    fun actionListadoContenidosFragmentToContenidoDetailFragment(
      contentId: Int,
      activityId: Int,
      activityType: String
    ): NavDirections =
        ActionListadoContenidosFragmentToContenidoDetailFragment(contentId, activityId,
            activityType) as NavDirections

    @Suppress("UNCHECKED_CAST", "NO_ACTUAL_FOR_EXPECT")
    fun actionListadoContenidosFragmentToNewBeneficiosDetailFragment(idBeneficio: Int):
        NavDirections =
        ActionListadoContenidosFragmentToNewBeneficiosDetailFragment(idBeneficio) as NavDirections

    @Suppress("UNCHECKED_CAST", "NO_ACTUAL_FOR_EXPECT")
    fun actionListadoContenidosFragmentToNewSubcategoriasFragment(
      idCategoria: Int,
      nombreCategoria: String
    ): NavDirections =
        ActionListadoContenidosFragmentToNewSubcategoriasFragment(idCategoria, nombreCategoria) as
            NavDirections
  }
}
