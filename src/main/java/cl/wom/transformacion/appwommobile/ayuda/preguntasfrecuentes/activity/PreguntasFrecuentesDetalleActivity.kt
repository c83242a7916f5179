/*
 * Shows a frequently-asked-questions detail screen, but only after roaming offers for the
 * customer's line have loaded. onCreate builds the OfferViewModel and reads cached customer data.
 * Each resume, through ResumeDispatcher, asks for offers with code "5" and name "ROAMING". The
 * observed result drives a loading overlay. It caches successful data, passes matching categories
 * to OfferBundleMapper and then places the detail fragment, with the FAQ type taken from the
 * launching intent.
 */
package cl.wom.transformacion.appwommobile.ayuda.preguntasfrecuentes.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.analytics.screen.tracking.ScreenTracker
import cl.wom.transformacion.appwommobile.ayuda.preguntasfrecuentes.fragment.PreguntasFrecuentesDetalleFragment
import cl.wom.transformacion.appwommobile.common.lifecycle.ResumeDispatcher
import cl.wom.transformacion.appwommobile.databinding.PreguntasFrecuentesDetalleBinding
import cl.wom.transformacion.appwommobile.store.bundle.mapper.OfferBundleMapper
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.OfertaBolsaResponse
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO
import cl.wom.transformacion.helpers.CacheHelper
import cl.wom.transformacion.helpers.CacheWriter
import cl.wom.transformacion.helpers.matchesCode
import cl.wom.transformacion.model.WOMVDatosClienteTO
import core.base.arch.data.remote.ApiClient
import core.base.arch.data.remote.source.RemoteDataSource
import core.base.arch.factory.ViewModelFactory
import core.base.arch.model.Resource
import core.base.arch.model.Status
import core.base.arch.viewmodel.OfferViewModel
import core.base.utils.android.view.hide
import core.base.utils.android.view.show

class PreguntasFrecuentesDetalleActivity : FragmentActivity() {

    lateinit var binding: PreguntasFrecuentesDetalleBinding
    private lateinit var viewModel: OfferViewModel
    private var customerData: WOMVDatosClienteTO? = null
    private var childPhone: String? = null

    /**
     * Does nothing when the intent has no extras; a missing FAQ type key reads as 0 from
     * Bundle.getInt.
     */
    private fun showFaqFragment() {
        if (intent.extras != null) {
            val tipoPreguntaFrecuente = intent.extras!!.getInt("TIPO_PREGUNTA_FRECUENTE")
            val bundle = Bundle()
            bundle.putInt("TIPO_PREGUNTA_FRECUENTE", tipoPreguntaFrecuente)
            val detalle = PreguntasFrecuentesDetalleFragment()
            detalle.arguments = bundle
            supportFragmentManager.beginTransaction().run {
                replace(R.id.frame_layout, detalle, "DETALLE_PREGUNTAS_FRECUENTES")
                // Not added to the back stack, so later calls swap this fragment in place instead
                // of stacking copies.
                commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PreguntasFrecuentesDetalleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val f = ViewModelFactory(RemoteDataSource(ApiClient.create()))
        viewModel = ViewModelProvider(this, f).get(OfferViewModel::class.java)
        // Uses the child-line cache when childPhone is set and the main customer cache otherwise;
        // customerData stays null if the cache has nothing.
        customerData = if (childPhone != null) {
            CacheHelper.read(this, "CACHE_WOMV_DATOS_CLIENTE_HIJO") as WOMVDatosClienteTO?
        } else {
            CacheHelper.read(this, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        }
        ScreenTracker.track(this)
    }

    override fun onResume() {
        super.onResume()
        ResumeDispatcher.execute(this) {
            requestRoamingOffers(this)
        }
    }

    private fun requestRoamingOffers(activity: PreguntasFrecuentesDetalleActivity) {
        // The line is taken from childPhone, then from the cached customer line, and is an empty
        // string when neither exists.
        val phoneNumber: String = activity.childPhone ?: activity.customerData?.linea ?: ""
        activity.loadOffers(phoneNumber, "5", "ROAMING")
    }

    private fun loadOffers(phoneNumber: String, offerCode: String, name: String) {
        // The phone number, code and name are passed on so the handler can build the same cache
        // key the request used.
        viewModel.getOffers(this@PreguntasFrecuentesDetalleActivity, phoneNumber, offerCode, name).observe(this@PreguntasFrecuentesDetalleActivity,
                Observer { resource -> handleOffersResult(this, phoneNumber, offerCode, name, resource) })
    }

    private fun handleOffersResult(
        activity: PreguntasFrecuentesDetalleActivity,
        phoneNumber: String,
        offerCode: String,
        name: String,
        resource: Resource<*>?
    ) {
        resource?.run {
            when (status) {
                Status.SUCCESS -> {
                    // For phone P and code "5", the key is CACHE_WOMVOLUTION_003_OFERTAS_BOLSAS
                    // followed by P and then 5.
                    CacheWriter.save(activity, data, "CACHE_WOMVOLUTION_003_OFERTAS_BOLSAS" + phoneNumber + offerCode)
                    val databaseCategoryIds: ArrayList<BolsaTO> = ArrayList()
                    val currentCategoryIds: ArrayList<BolsaTO> = ArrayList()
                    (data as OfertaBolsaResponse?)?.detalleOferta?.categoria?.filter {
                        // Keeps only the categories whose codigoCategoria matches the requested
                        // offer code through matchesCode.
                        offerCode.matchesCode(it.codigoCategoria)
                    }?.map { ofertaCategoria ->
                        ofertaCategoria?.let {
                            // Runs once for each matching category, so with several matches the
                            // overlay is hidden and the fragment replaced each time; with none,
                            // the overlay stays up and no FAQ fragment appears.
                            OfferBundleMapper.fillBundles(databaseCategoryIds, currentCategoryIds, it, activity, activity.customerData)
                            activity.binding.dialogLoadingpreguntasFrecuentes.RelativeLayout1.hide()
                            activity.showFaqFragment()
                        }
                    }
                }
                Status.ERROR -> {
                    // On error the request is sent again on the next resume
                    activity.binding.dialogLoadingpreguntasFrecuentes.RelativeLayout1.hide()
                }
                // Loading shows the overlay; any other status is ignored.
                Status.LOADING -> activity.binding.dialogLoadingpreguntasFrecuentes.RelativeLayout1.show()
                else -> {
                }
            }
        }
    }
}
