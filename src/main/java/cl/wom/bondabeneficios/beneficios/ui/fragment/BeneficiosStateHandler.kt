/*
 * Applies each state of the benefits request to NewSubcategoriasFragment. LOADING starts the
 * benefit shimmers and ERROR hands off to handleError. SUCCESS either shows the empty message or
 * fills the benefit list, the filter list and the pager. On success it stores listadoBeneficios
 * and totalPaginas in the fragment and wires the pager icons to step paginaActual and call
 * onClickButton. Other states are ignored.
 */
package cl.wom.bondabeneficios.beneficios.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.MarcasUtil
import app.common.ApiResponse
import app.common.ResultStatus
import app.resources4.StringIds
import formatters.setBoldCountItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Used as an observer function for ApiResponse values. It reads and writes the fragment's binding,
 * view model and paging fields directly.
 */
internal class BeneficiosStateHandler(private val fragment: NewSubcategoriasFragment) :
    (ApiResponse<*>) -> Unit {
    override fun invoke(response: ApiResponse<*>) {
        with(response) {
            when (state) {
                ResultStatus.LOADING -> {
                    fragment.startBeneficiosShimmers()
                }
                ResultStatus.SUCCESS -> {
                    fragment.stopShimmers()
                    val safeAreaBinding = fragment.binding
                    // The total comes from the view model, not from the payload size, and is 0
                    // while that value is unset.
                    val cantidadBeneficios = fragment.viewmodel.cantidadBeneficiosSubcategorias.value ?: 0
                    val beneficios = payload as List<Nothing>?
                    if (beneficios?.isEmpty() == true) {
                        with(safeAreaBinding) {
                            contenedorBeneficios.visibility = View.GONE
                            contenedorMensaje.visibility = View.VISIBLE
                        }
                    } else {

                        with(safeAreaBinding) {
                            contenedorBeneficios.visibility = View.VISIBLE
                            contenedorMensaje.visibility = View.GONE
                            tvSubcategoriesBenefitsCount.visibility = View.VISIBLE
                            rvBeneficios.visibility = View.VISIBLE
                            contenedorPaginador.visibility = View.VISIBLE
                        }
                        val nombreCategoria = fragment.categoryName
                        // The analytics event fires on every successful non-empty load, using the
                        // category name formatted by the fragment.
                        MarcasUtil.sendSingleParamEvent("BENEFICIOS_CATEGORIAS", "nombre_categoria", fragment.formatStringToMarca(nombreCategoria), fragment.getContext(),false)
                        with(safeAreaBinding) {
                            rvFiltros.run {
                                layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
                                adapter = fragment.filtrosAdapter
                            }

                            fragment.listadoBeneficios = beneficios ?: emptyList()
                            tvSubcategoriesBenefitsCount.text = fragment.requireContext().getString(StringIds.benefitsCount, cantidadBeneficios)
                            rvBeneficios.run {
                                layoutManager = LinearLayoutManager(context)

                                adapter = fragment.beneficiosAdapter
                            }

                            val totalCount = cantidadBeneficios
                            val pageItems = fragment.itemsPorPagina
                            // Ceiling division for the page count: 25 benefits at 10 per page
                            // gives (25 + 9) / 10 = 3 pages, and 20 gives 2.
                            fragment.totalPaginas = (totalCount + pageItems - 1) / pageItems
                            val labelResId = if (fragment.listadoBeneficios.size > 1) fragment.requireActivity()
                                .getString(
                                    StringIds.benefitsCountPlural, cantidadBeneficios
                                ) else fragment.requireActivity()
                                .getString(
                                    StringIds.benefitsCountPlural, cantidadBeneficios
                                )
                            tvSubcategoriesBenefitsCount.setBoldCountItems(labelResId, cantidadBeneficios)
                            paginador.run {
                                // The pager's third label shows the total benefit count.
                                labelThree.text = cantidadBeneficios.toString()

                                iconLeft.run {
                                    // The back icon is coloured as active only after page 1.
                                    fragment.setPagerIconColor(
                                        this, fragment.paginaActual > 1
                                    )
                                    setOnClickListener {
                                        // The bound is checked again at click time, because
                                        // paginaActual may have changed since the icon was set up.
                                        if (fragment.paginaActual > 1) {
                                            fragment.paginaActual--
                                            fragment.onClickButton()
                                        }
                                    }
                                }

                                iconRight.run {
                                    // The next icon is on, and looks on, before the last page.
                                    isEnabled = fragment.paginaActual < fragment.totalPaginas
                                    fragment.setPagerIconColor(this, isEnabled)
                                    setOnClickListener {
                                        if (fragment.paginaActual < fragment.totalPaginas) {
                                            fragment.paginaActual++
                                            fragment.onClickButton()
                                        }
                                    }
                                }
                            }
                            // These run last, once listadoBeneficios and totalPaginas hold the new
                            // values.
                            fragment.actualizarLista()
                            fragment.actualizarBotonesPaginacion()
                        }
                    }
                    with(safeAreaBinding) {
                        // Every success, empty or not, turns the search field back on after
                        // searchSubcategorias turned it off.
                        buscador.searchLayout.isEnabled = true
                    }
                }

                ResultStatus.ERROR -> {
                    fragment.handleError()
                }

                else -> {}
            }
        }
    }
}
