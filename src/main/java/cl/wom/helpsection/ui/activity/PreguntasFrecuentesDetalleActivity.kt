/*
 * Loads roaming offers for the customer's line and then shows a FAQ detail fragment. onCreate
 * builds OfferRegistrationViewModel from the API service, repository and factory, and reads the
 * cached customer data. Each onResume passes loadRoamingOffers as the callback to
 * RootDetector.guardUnsafeDevice. observeOffers watches the request's LiveData: on success it
 * caches the payload, keeps the categories whose code matches and builds bag lists from them, then
 * hides the loader and opens FaqDetailFragment with the FAQ type from the intent. An error
 * response hides the loader and does not open the detail screen.
 */
package cl.wom.helpsection.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.RelativeContainerBinding
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.CategoriaOferta
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.OfertaBolsaResponse
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.viewmodel.OfferRegistrationViewModel
import app.common.ResultStatus
import app.billing.ActivityConfigurator
import app.viewmodel2.AppViewModelFactory
import app.remote2.SelfcareApiClient
import app.billing3.WomApiRepository
import app.resources4.ResourceIds
import app.util.RootDetector
import app.support.FaqDetailFragment
import app.tasks.BagListTask
import app.utils.ViewUtils

class PreguntasFrecuentesDetalleActivity : FragmentActivity() {
    lateinit var binding: RelativeContainerBinding
    /**
     * Cached customer record; its linea gives the line number when line is null, and it is passed
     * to BagListTask.buildBagList.
     */
    private var customerData: WOMVDatosClienteTO? = null
    private lateinit var viewModel: OfferRegistrationViewModel
    /**
     * When non-null, it selects the child customer cache key in onCreate and is used as the line
     * number for the offer request.
     */
    private var line: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RelativeContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The API service feeds the repository and then the factory; ViewModelProvider keeps the
        // same view model for this activity across configuration changes.
        val firebaseApi = SelfcareApiClient.service
        val repository = WomApiRepository(firebaseApi)
        val factory = AppViewModelFactory(repository)
        viewModel = ViewModelProvider(this, factory)[OfferRegistrationViewModel::class.java]
        // The cast is to a nullable type, so an empty cache leaves customerData null, and
        // loadRoamingOffers then falls back to an empty line number.
        customerData =
            if (line != null) CacheWomUtil.getCachedData(
                this,
                "CACHE_WOMV_DATOS_CLIENTE_HIJO"
            ) as WOMVDatosClienteTO? else CacheWomUtil.getCachedData(
                this,
                "CACHE_WOMV_DATOS_CLIENTE"
            ) as WOMVDatosClienteTO?
        ActivityConfigurator.configure(this)
    }

    override fun onResume() {
        super.onResume()
        RootDetector.guardUnsafeDevice(this) { loadRoamingOffers() }
    }

    private fun openDetailFragment() {
        // Without extras nothing is shown; a missing key makes getInt return 0.
        if (intent.extras != null) {
            val tipoPreguntasFrecuentes = intent.extras!!.getInt("TIPO_PREGUNTA_FRECUENTE")

            val bundle = Bundle()
            bundle.putInt("TIPO_PREGUNTA_FRECUENTE", tipoPreguntasFrecuentes)

            val fragment: Fragment = FaqDetailFragment()
            fragment.arguments = bundle
            // No back stack entry is added, so back leaves the activity instead of emptying the
            // container.
            supportFragmentManager.beginTransaction()
                .replace(ResourceIds.detailContainer, fragment, "DETALLE_PREGUNTAS_FRECUENTES")
                .commit()
        }
    }

    private fun loadRoamingOffers() {
        // ROAMING se consulta con la categoria "5"
        val lineNumber = line ?: customerData?.linea ?: ""
        observeOffers(lineNumber, "5", "ROAMING")
    }

    private fun observeOffers(line: String, code: String, offerType: String) {
        val liveData =
            viewModel.registerPhoneOffer(this, line, code, offerType)
        // The observer is tied to the activity's lifecycle, so updates stop when the activity is
        // destroyed.
        liveData.observe(this) { resource ->
            if (resource != null) {
                when (resource.state) {
                    ResultStatus.LOADING -> ViewUtils.show(binding.header.cargandoMulti)
                    ResultStatus.SUCCESS -> {
                        // The raw payload is cached before parsing; the key joins the prefix, the
                        // line and the code, so line "L1" with code "5" gives
                        // "CACHE_WOMVOLUTION_003_OFERTAS_BOLSAS" + "L15".
                        CacheWomUtil.saveCache(
                            this,
                            resource.payload,
                            "CACHE_WOMVOLUTION_003_OFERTAS_BOLSAS" + line + code
                        )
                        val bagTitlesList = ArrayList<BolsaTO>()
                        val packagesETAAll = ArrayList<BolsaTO>()
                        // A null payload passes this nullable cast and skips parsing, but the
                        // loader is still hidden and the detail screen still opens.
                        val response = resource.payload as OfertaBolsaResponse?
                        if (response != null) {
                            val detalleOferta = response.detalleOferta
                            if (detalleOferta != null) {
                                val categoria = detalleOferta.categoria
                                if (categoria != null) {
                                    // Category codes are compared without regard to case, so code
                                    // "5" keeps only the categories whose codigoCategoria equals
                                    // "5".
                                    val categoriesNK: MutableList<CategoriaOferta?> = ArrayList()
                                    for (category in categoria) {
                                        if (WomUtil.equalsIgnoreCaseNullSafe(
                                                code,
                                                category.codigoCategoria
                                            )
                                        ) categoriesNK.add(
                                            category
                                        )
                                    }
                                    for (categoriaOferta in categoriesNK) {
                                        if (categoriaOferta != null) {
                                            // Each matching category adds its entries to the two
                                            // lists, with the cached customer record passed along.
                                            BagListTask.buildBagList(
                                                bagTitlesList,
                                                packagesETAAll,
                                                categoriaOferta,
                                                this,
                                                customerData
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // Runs once per successful response, whether or not a category matched.
                        ViewUtils.hide(binding.header.cargandoMulti)
                        openDetailFragment()
                    }

                    // An error hides the loader without re-issuing the request.
                    ResultStatus.ERROR -> ViewUtils.hide(binding.header.cargandoMulti)
                    else -> {}
                }
            }
        }
    }
}
