/*
 * Builds the navigation requests that leave the newBeneficiosFragment screen. Each companion
 * factory wraps its arguments in a private data class that implements NavDirections. That class
 * pairs a fixed action id with a Bundle, which it builds only when getArguments is called. Callers
 * see only the NavDirections interface, so every destination is reached through these factories.
 */
package cl.wom.bondabeneficios.home.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cl.wom.bondabeneficios.beneficios.domain.models.SolvalorSubcategoriaFiltro
import java.io.Serializable
import resources.R

/**
 * The private constructor stops instances from being made, so only the companion factories are
 * used.
 */
class NewBeneficiosFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal category, region and commune compare equal and
   * share a hash code.
   */
  private data class ActionToResultadosFiltros(
    public val category: SolvalorSubcategoriaFiltro?,
    public val region: SolvalorSubcategoriaFiltro?,
    public val commune: SolvalorSubcategoriaFiltro?,
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_newBeneficiosFragment_to_resultadosFiltros

    /**
     * The suppression covers the casts below. Each cast runs only after the runtime assignability
     * check has picked its branch.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override public fun getArguments(): Bundle {
        val result = Bundle()
        // The check inspects the declared class, not the value. A null category therefore still
        // lands in the Bundle as a null entry under its key.
        if (Parcelable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
          // Parcelable is tested first, so a class that implements both interfaces is always
          // stored with putParcelable.
          result.putParcelable("category", this.category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
          result.putSerializable("category", this.category as Serializable?)
        } else {
          // This error is raised lazily, when getArguments runs, not when the factory builds the
          // object.
          throw UnsupportedOperationException(SolvalorSubcategoriaFiltro::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same three-way choice repeats for each key. Because it always tests the same class,
        // all three keys take the same branch.
        if (Parcelable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
          result.putParcelable("region", this.region as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
          result.putSerializable("region", this.region as Serializable?)
        } else {
          throw UnsupportedOperationException(SolvalorSubcategoriaFiltro::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
          result.putParcelable("commune", this.commune as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SolvalorSubcategoriaFiltro::class.java)) {
          result.putSerializable("commune", this.commune as Serializable?)
        } else {
          throw UnsupportedOperationException(SolvalorSubcategoriaFiltro::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionToNewSubcategoriasFragment(
    public val idCategoria: Int,
    public val nombreCategoria: String,
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_newBeneficiosFragment_to_newSubcategoriasFragment

    /**
     * Each Bundle key matches the property name, and every getArguments call builds a fresh
     * Bundle.
     */
    override public fun getArguments(): Bundle {
        val result = Bundle()
        // An idCategoria of 0 or a negative value is stored as given, with no check.
        result.putInt("idCategoria", this.idCategoria)
        result.putString("nombreCategoria", this.nombreCategoria)
        return result
      }
  }

  private data class ActionToNewBeneficiosDetailFragment(
    public val idBeneficio: Int,
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_newBeneficiosFragment_to_newBeneficiosDetailFragment

    override public fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("idBeneficio", this.idBeneficio)
        return result
      }
  }

  /**
   * The three values go into the Bundle unchanged, keyed by their property names.
   */
  private data class ActionToListadoContenidosFragment(
    public val activityId: Int,
    public val activityName: String,
    public val categoriaDestacada: Int,
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_newBeneficiosFragment_to_listadoContenidosFragment

    override public fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("activityId", this.activityId)
        result.putString("activityName", this.activityName)
        result.putInt("categoriaDestacada", this.categoriaDestacada)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, so the private classes and their Bundle
   * logic stay hidden from callers.
   */
  public companion object {
    public fun actionNewBeneficiosFragmentToResultadosFiltros(
      category: SolvalorSubcategoriaFiltro?,
      region: SolvalorSubcategoriaFiltro?,
      commune: SolvalorSubcategoriaFiltro?,
    ): NavDirections = ActionToResultadosFiltros(category, region, commune)

    public fun actionNewBeneficiosFragmentToNewSubcategoriasFragment(
      idCategoria: Int,
      nombreCategoria: String,
    ): NavDirections = ActionToNewSubcategoriasFragment(idCategoria, nombreCategoria)

    /**
     * A single idBeneficio becomes a one-entry Bundle for the detail destination.
     */
    public fun actionNewBeneficiosFragmentToNewBeneficiosDetailFragment(idBeneficio: Int):
        NavDirections = ActionToNewBeneficiosDetailFragment(idBeneficio)

    public fun actionNewBeneficiosFragmentToListadoContenidosFragment(
      activityId: Int,
      activityName: String,
      categoriaDestacada: Int,
    ): NavDirections = ActionToListadoContenidosFragment(activityId, activityName, categoriaDestacada)
  }
}
