/*
 * Applies each state of the subcategories request to NewSubcategoriasFragment. ERROR hands off to
 * handleError. SUCCESS stores the list and fills the horizontal subcategory row. For a non-empty
 * list it also builds a new SubcategoriaBottomSheet whose callback picks a subcategory. Other
 * states are ignored.
 */
package cl.wom.bondabeneficios.beneficios.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.MarcasUtil
import app.benefits.SubcategoryModel
import app.common.ApiResponse
import app.common.ResultStatus
import cl.wom.bondabeneficios.beneficios.ui.components.SubcategoriaBottomSheet

internal class SubcategoriasStateHandler(private val fragment: NewSubcategoriasFragment) :
    (ApiResponse<*>) -> Unit {
    override fun invoke(response: ApiResponse<*>) {
        with(response) {
            when (state) {
                ResultStatus.ERROR -> {
                    fragment.handleError()
                }

                ResultStatus.SUCCESS -> {
                    // A null payload is stored as an empty list, so it hides the subcategory
                    // section.
                    val listado = payload as List<SubcategoryModel>?
                    fragment.listadoSubcategorias = listado ?: emptyList()
                    fragment.stopShimmers()
                    val safeAreaBinding = fragment.binding
                    safeAreaBinding.run {
                        tvSubcategorias.visibility = View.VISIBLE
                        rvSubcategorias.visibility = View.VISIBLE
                    }
                    if(fragment.listadoSubcategorias.isEmpty()){
                        safeAreaBinding.contenedorSubcategorias.visibility = View.GONE
                    }else {
                        safeAreaBinding.contenedorSubcategorias.visibility = View.VISIBLE
                        with(fragment.subcategoriasAdapter) {
                            actualizarListado(fragment.listadoSubcategorias)
                        }
                        // A new sheet is built on each success with the current list. Its callback
                        // runs the whole pick: it stores the id and resets to page 1. It then
                        // sends the analytics event, redirects, moves the item to the front and
                        // closes the sheet.
                        fragment.modalSheet = SubcategoriaBottomSheet(fragment.categoryName,fragment.listadoSubcategorias) { subcateg ->
                            fragment.subcategoryId = subcateg.id
                            // Resetting the page makes results for the new subcategory start at
                            // page 1.
                            fragment.paginaActual = 1
                            MarcasUtil.sendSingleParamEvent("BTN_BENEFICIOS_SUBCATEGORIA", "subcategoria", fragment.formatStringToMarca(subcateg.name), fragment.getContext(),false)

                            fragment.redirectToResults()
                            fragment.moveItemToFirst(subcateg)
                            fragment.modalSheet?.dismiss()
                        }
                        safeAreaBinding.run {
                            rvSubcategorias.run {
                                // A horizontal list, laid out from start to end rather than
                                // reversed.
                                layoutManager = LinearLayoutManager(
                                    context, RecyclerView.HORIZONTAL, false
                                )
                                adapter = fragment.subcategoriasAdapter
                            }
                        }
                        // Back on the screen, the subcategory still picked is shown picked again.
                        fragment.listadoSubcategorias.find { it.id == fragment.subcategoryId }?.let { fragment.moveItemToFirst(it) }
                    }
                }

                else -> {}
            }
        }
    }
}
