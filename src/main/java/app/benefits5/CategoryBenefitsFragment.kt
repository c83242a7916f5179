/*
 * Shows the benefits of one category, filtered to the current client's segment and client type,
 * with the count as the title and an underlined link to the terms page. The category must be
 * handed in through newInstance or setCategoryItem before the view is built. onCreateView inflates
 * the binding and gets the view model. onViewCreated starts a one-shot load of client data off the
 * main thread, and its observer passes that data to populateBenefits. If the stored record has no
 * line, or the load fails, populateBenefits gets a model rebuilt from cached data instead.
 */
package app.benefits5

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.benefits4.BenefitsAdapter
import app.binding.FragmentListBinding
import app.common.ApiResponse
import app.common.ResultStatus
import app.factories.NoArgViewModelFactory
import app.resources4.StringRes
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.client.ClientDataModel
import cl.wom.transformacion.model.firebase.beneficios.BeneficioItem
import cl.wom.transformacion.model.firebase.beneficios.CategoryItem
import cl.wom.transformacion.viewmodel.TermsViewModel
import data.repository.InboxRepository
import news.NewsUtil
import kotlinx.coroutines.Dispatchers

class CategoryBenefitsFragment : WomBaseFragment() {
    private lateinit var binding: FragmentListBinding
    /**
     * Created again on each call to populateBenefits, so it only exists after client data has
     * arrived.
     */
    private lateinit var adapter: BenefitsAdapter
    private lateinit var viewModel: TermsViewModel
    /**
     * Set only through setCategoryItem and not kept in the fragment's arguments, so every read
     * first checks isInitialized.
     */
    private lateinit var categoryItem: CategoryItem

    companion object Factory {
        fun newInstance(categoryItem: CategoryItem): CategoryBenefitsFragment {
            return CategoryBenefitsFragment().apply {
                setCategoryItem(categoryItem)
            }
        }
    }

    /**
     * Receives links from benefit clicks in the adapter and hands them, with this fragment, to the
     * news redirect helper.
     */
    private fun redirect(link: String) {
        NewsUtil.redirectFromNews(this, link)
    }


    /**
     * Rebuilds the list from scratch each time it is called: the subtitle, the layout manager, a
     * new adapter, the filtered items and the count.
     */
    private fun populateBenefits(womvDatosClienteTO: ClientDataModel?) {
        // The plural subtitle depends on the category's full list before filtering, so a category
        // of 3 items where 1 passes still shows the plural text. An unset category falls to the
        // singular text.
        if (::categoryItem.isInitialized && categoryItem.listaBeneficios!!.size > 1) {
            binding.subtitleText.text = getString(StringRes.benefits_subtitle_plural)
        } else {
            binding.subtitleText.text = getString(StringRes.benefits_subtitle_single)
        }
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.list.layoutManager = linearLayoutManager
        // The adapter receives the client model, and its click callback forwards each link to
        // redirect.
        adapter = BenefitsAdapter(
            context,
            layoutInflater,
            "token",
            womvDatosClienteTO
        ) {
            redirect(
                it
            )
        }
        binding.list.adapter = adapter

        val filteredList: MutableList<BeneficioItem> = ArrayList()
        if (::categoryItem.isInitialized && categoryItem.listaBeneficios != null) {
            for (beneficioItem in categoryItem.listaBeneficios!!) {
                // An item passes this stage only when the client's segment is prepaid, postpaid or
                // hybrid, compared ignoring case, and the item's matching flag is true. For
                // example, "Postpaid" with forPostpaid = true passes. A null or any other segment
                // drops every item.
                if ((womvDatosClienteTO?.tipoSegmento != null && womvDatosClienteTO.tipoSegmento.equals(
                        "prepaid",
                        ignoreCase = true
                    ) && beneficioItem.forPrepaid == true)
                    || (womvDatosClienteTO?.tipoSegmento != null && womvDatosClienteTO.tipoSegmento.equals(
                        "postpaid",
                        ignoreCase = true
                    ) && beneficioItem.forPostpaid == true)
                    || (womvDatosClienteTO?.tipoSegmento != null && womvDatosClienteTO.tipoSegmento.equals(
                        "hybrid",
                        ignoreCase = true
                    ) && beneficioItem.forHybrid == true)
                ) {
                    // An item with no client type, or an empty one, is shown to every client type.
                    // Otherwise it must equal the client's type, ignoring case.
                    if (beneficioItem.tipoCliente == null || beneficioItem.tipoCliente!!.isEmpty()
                        || womvDatosClienteTO!!.tipoCliente.equals(
                            beneficioItem.tipoCliente,
                            ignoreCase = true
                        )
                    ) {
                        filteredList.add(beneficioItem)
                    }
                }
            }
        }

        // The title shows the number of items that passed, not the category's total: 3 of 5 shows
        // "3", and none shows "0".
        binding.titleText.text = filteredList.size.toString()

        adapter.setBenefits(filteredList)
    }

    fun setCategoryItem(categoryItem: CategoryItem) {
        this.categoryItem = categoryItem
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentListBinding.inflate(inflater, container, false)
        // The view model is used here only for its coroutine scope, which the liveData block below
        // runs in.
        viewModel = ViewModelProvider(this, NoArgViewModelFactory()).get(
            TermsViewModel::class.java
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured before the coroutine starts. A null context makes the !! below throw, and the
        // catch turns that into the error path.
        val context: Context? = context

        // Emits loading first, then exactly one success or error. It runs in the ViewModel scope
        // combined with the context from Dispatchers.IO.
        val clientData: LiveData<ApiResponse<ClientDataModel?>> =
            liveData(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
                emit(ApiResponse.loading(data = null))
                try {
                    val repository = InboxRepository(NotificationDataBase.getDatabase(context!!).notificationDao())
                    // A result of any other type throws during the cast and is also reported as an
                    // error.
                    val response: ClientDataModel = repository.getClientData() as ClientDataModel
                    emit(ApiResponse.success(data = response))
                } catch (exception: Exception) {
                    emit(ApiResponse.error(data = null, message = "Error Occurred!"))
                }

            }
        // Bound to the view's lifecycle, so updates stop when the view is destroyed. The loading
        // state falls into the empty else branch.
        clientData.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.state) {
                    ResultStatus.SUCCESS -> {
                        val data: ClientDataModel =
                            if (it.payload?.linea != null && it.payload?.linea!!.isNotEmpty()
                            ) {
                                it.payload as ClientDataModel
                            } else {
                                // Fall back to the cached client data when the stored record has no line
                                val womvDatosClienteTO =
                                    CacheWomUtil.getCachedData(
                                        this@CategoryBenefitsFragment.context,
                                        "CACHE_WOMV_DATOS_CLIENTE"
                                    ) as WOMVDatosClienteTO?
                                ClientDataModel(
                                    rutCliente = womvDatosClienteTO?.rutCompleto,
                                    nombreCliente = womvDatosClienteTO?.nombreCliente,
                                    apellidoPatCliente = womvDatosClienteTO?.apellidoCliente,
                                    fonoContacto = womvDatosClienteTO?.linea,
                                    email = womvDatosClienteTO?.emailCliente,
                                    tipoSegmento = womvDatosClienteTO?.tipoSegmento
                                )
                            }
                        populateBenefits(data)
                    }

                    // Without cached data every field is null, so the segment check drops all
                    // items and the title reads "0".
                    ResultStatus.ERROR -> {
                        val womvDatosClienteTO =
                            CacheWomUtil.getCachedData(
                                this@CategoryBenefitsFragment.context,
                                "CACHE_WOMV_DATOS_CLIENTE"
                            ) as WOMVDatosClienteTO?
                        populateBenefits(
                            ClientDataModel(
                                rutCliente = womvDatosClienteTO?.rutCompleto,
                                nombreCliente = womvDatosClienteTO?.nombreCliente,
                                apellidoPatCliente = womvDatosClienteTO?.apellidoCliente,
                                fonoContacto = womvDatosClienteTO?.linea,
                                email = womvDatosClienteTO?.emailCliente,
                                tipoSegmento = womvDatosClienteTO?.tipoSegmento
                            )
                        )
                    }

                    else -> {}
                }
            }
        }

        val text = getString(StringRes.benefits_terms_link)
        val redirectText = SpannableString(text)
        // Underlines the whole string, from index 0 to its length.
        redirectText.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.actionText.text = redirectText

        binding.actionText.setOnClickListener { v ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.operator.example/bases/"))
            // Checks for a handling app before starting the activity, so a device without a
            // browser shows a snackbar instead of the launch failing.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            } else {
                // No app available to handle the intent
                WomUtil.showSnackbar(
                    this@CategoryBenefitsFragment.context,
                    view,
                    -1,
                    StringRes.no_app_to_open_link
                )
            }
        }
    }

}
