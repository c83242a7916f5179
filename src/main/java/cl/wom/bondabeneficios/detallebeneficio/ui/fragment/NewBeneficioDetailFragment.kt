/*
 * Shows one benefit's detail, chosen by the id in the navigation arguments, and lets the user
 * claim its coupon, with retry and server-error screens for both the detail load and the claim.
 * onCreateView builds the binding, view model, adapter and click listeners. onViewCreated sets up
 * the toolbar and starts the detail request, with DetailStateObserver observing
 * detalleBeneficioById. claimBeneficio sends the claim and registers ClaimStateObserver on
 * claimBeneficioById once per view. handleError uses two private retry counters to choose between
 * the retry and server-error panels, and onResume clears the claim UI unless shouldResetClaim has
 * been set to false.
 */
package cl.wom.bondabeneficios.detallebeneficio.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.FragmentBenefitDetailBinding
import resources.LayoutRes
import app.analytics.MarcasUtil
import app.billing.ActivityConfigurator
import cl.wom.bondabeneficios.core.general.extension.FragmentBackUtils
import cl.wom.bondabeneficios.core.general.extension.SolvalorViewModelProviders
import cl.wom.bondabeneficios.core.ui.adapter.BenefitsAdapter
import cl.wom.bondabeneficios.detallebeneficio.ui.components.CouponSendBottomSheet
import cl.wom.bondabeneficios.detallebeneficio.ui.viewmodel.DetalleBeneficioViewModel
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.micuenta.recarga.activity.RecargaActivity
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.ReviewPrompter
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfigGeneral
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

class NewBeneficioDetailFragment : WomBaseFragment() {

    // Vinculación de vistas
    lateinit var binding: FragmentBenefitDetailBinding
    private val PREFS_NAME = "prefs_valuation_benefits"
    private val LAST_VALUATION_DATE = "last_valuation_date"
    private val TAG_REVIEW = "DEBUG_VALUATION"
    private val TAG_MARCAS = "DEBUG_MARCAS"
    /**
     * When true, onResume clears the claim state and panels. Setting it to false skips exactly one
     * reset, because onResume sets it back to true, so the claim result stays on screen through
     * that one resume.
     */
    var shouldResetClaim = true
    private lateinit var viewmodel: DetalleBeneficioViewModel


    /**
     * Holds 0 until onCreateView copies it from the navigation args. The detail load, the claim
     * and both retry buttons all send this value.
     */
    var idBeneficio: Int = 0

    // Adaptador principal para la lista de otros beneficios
    var beneficiosDestacadosSolvalorAdapter: BenefitsAdapter? = null


    // Navigation arguments
    private val args: NewBeneficioDetailFragmentArgs by navArgs()

    // Contadores de reintentos
    private var internalRetriesCount = 0
    /**
     * Both counters are private and only the retry buttons increment them. They belong to the
     * fragment instance, so they keep their values when the view is recreated. handleError
     * compares them with 3.
     */
    private var internalRetriesClaimCount = 0

    /**
     * Whatever sheet is stored here is dismissed in onResume if it is still added.
     */
    var modalBottomSheetEnvioCupon: CouponSendBottomSheet? = null

    /**
     * Stores the view lifecycle owner that ClaimStateObserver was last registered with, so
     * claimBeneficio can tell when a new view needs its own observer.
     */
    private var claimObserverOwner: LifecycleOwner? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // 1. Inflar Binding
        binding = FragmentBenefitDetailBinding.inflate(inflater, container, false)

        // 2. Inicializar ViewModel
        viewmodel = SolvalorViewModelProviders.provideSolvalorDetalleBeneficioViewModel(this)

        // 3. Recuperar ID desde Arguments
        idBeneficio = args.idBeneficio

        // 4. Inicializar Adaptador
        beneficiosDestacadosSolvalorAdapter = BenefitsAdapter(
            requireContext(),
            { idBeneficio ->
                val direction = NewBeneficioDetailFragmentDirections.actionNewBeneficiosDetailFragmentToNewBeneficiosDetailFragment(idBeneficio)
                // Opens this same fragment for the tapped benefit's id, pushing a new instance
                // onto the back stack.
                findNavController().navigate(direction)
            },
            { navigateToGastronomia() }
        )
        // Event listeners
        binding.retryButton.setOnClickListener {
            binding.detailRetryError.visibility = View.GONE
            binding.detailServerError.visibility = View.GONE
            // The counter goes up before the request is sent, so the next handleError call sees
            // the updated count.
            internalRetriesCount++
            viewmodel.getDetallesBeneficioById(idBeneficio)

        }

        // Reintento del reclamo del cupón
        binding.claimRetryButton.setOnClickListener {
            binding.claimServerError.visibility = View.GONE
            binding.claimRetryError.visibility = View.GONE
            internalRetriesClaimCount++
            viewmodel.claimCouponById(idBeneficio)

        }

        binding.toolbar.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.rechargeButton.setOnClickListener {
            val intent = Intent(context, RecargaActivity::class.java)
            // The analytics event is sent before the recharge activity starts.
            MarcasUtil.sendBeneficiosRecargarEvent(context)
            startActivity(Intent(intent))
        }

        binding.backButton.setOnClickListener {
            // Goes through the activity's back dispatcher so registered back callbacks run,
            // whereas the toolbar arrow calls navigateUp directly.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }


        // Volver al fragmento de cuenta
        binding.accountButton.setOnClickListener {
            // Pops back to newBeneficiosFragment. Passing false keeps that destination on the
            // stack instead of removing it.
            findNavController().popBackStack(cl.wom.transformacion.appwommobile.R.id.newBeneficiosFragment, false)
        }

        // Manejo del botón atrás
        FragmentBackUtils.handleBackButton(this)

        return binding.root
    }


    override fun onResume() {
        super.onResume()

        // Cerrar BottomSheet colgado
        modalBottomSheetEnvioCupon?.takeIf { it.isAdded }?.dismiss()

        // Brings the claim area back to its starting state: claimContainer is visible and every
        // result, progress and error panel is hidden.
        if (shouldResetClaim) {
            viewmodel.resetClaim()
            binding.couponCodeLayout.visibility = View.GONE
            binding.couponEmailLayout.visibility = View.GONE
            binding.claimMessageLayout.visibility = View.GONE
            binding.claimProgressLayout.visibility = View.GONE
            binding.claimExtraLayout.visibility = View.GONE
            binding.claimRetryError.visibility = View.GONE
            binding.claimServerError.visibility = View.GONE
            binding.claimContainer.visibility = View.VISIBLE
        } else {
            shouldResetClaim = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1. Configuración de Navegación
        ActivityConfigurator.setupToolbar(
            5,
            activity,
            Typeface.createFromAsset(requireContext().assets, "fonts/CeraPro-Bold.ttf"),
            requireActivity().getString(cl.wom.transformacion.appwommobile.R.string.beneficios_titulo)
        )


        val backIcon = FragmentBackUtils.getParentBackArrow(this, requireActivity(), 5)

        backIcon?.let {
            ActivityConfigurator.setBackAction(it) {
                findNavController().navigateUp()
            }
        }

        // 2. Inicializar configuración
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope, so the work is cancelled when the view is
            // destroyed. Config setup is started before the detail request in the same coroutine.
            viewmodel.initConfig(requireContext())

            // 3. Cargar el detalle del beneficio según id
            viewmodel.getDetallesBeneficioById(idBeneficio)
            // Registered with viewLifecycleOwner, so each recreated view gets its own observer
            // tied to that view.
            viewmodel.detalleBeneficioById.observe(
                viewLifecycleOwner,
                DetailStateObserver(this@NewBeneficioDetailFragment)
            )
        }
    }

    fun claimBeneficio() {
        Log.d("DEBUG_CLAIM", "Iniciando claimBeneficio para ID: $idBeneficio")

        // The claim request is sent on every call, even when an observer is already registered.
        viewmodel.claimCouponById(idBeneficio)
        // Lógica para reclamar el beneficio o gift card
        lifecycleScope.launch {
            // A single ClaimStateObserver is registered per view lifecycle.
            if (claimObserverOwner !== viewLifecycleOwner) {
                // Each new view has a new viewLifecycleOwner, so this registers one observer per
                // view. Repeated claims on the same view do not add more observers.
                claimObserverOwner = viewLifecycleOwner
                viewmodel.claimBeneficioById.observe(
                    viewLifecycleOwner,
                    ClaimStateObserver(this@NewBeneficioDetailFragment)
                )
            }
        }
    }


    fun formatDate(dateString: String): String {
        // Input is parsed in the device locale. Output uses the Spanish month name and is
        // uppercased, giving a day without a leading zero, "DE", the full month and the year. If
        // the input does not match the pattern, parse throws.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("d 'DE' MMMM 'DE' yyyy", Locale("es", "ES"))

        val date = inputFormat.parse(dateString)
        return outputFormat.format(date!!).uppercase(Locale.ROOT)
    }

    /**
     * true selects the detail-load error UI and false the claim error UI. Each branch first hides
     * its panels, then shows either the retry panel or the server-error panel and sends an
     * analytics event with the current nombreEmpresa.
     */
    fun handleError(isDetailLoadError: Boolean) {
        if (isDetailLoadError) {
            binding.detailContainer.visibility = View.GONE
            binding.contentContainer.visibility = View.GONE
            binding.detailRetryError.visibility = View.GONE
            binding.detailServerError.visibility = View.GONE

            // Trace: the first failure at count 0 shows retry, and so do failures after retries 1
            // and 2. After the third retry the count is 3, so the server-error panel appears
            // instead.
            if (internalRetriesCount < 3) {
                binding.detailServerError.visibility = View.GONE
                binding.detailRetryError.visibility = View.VISIBLE
                MarcasUtil.sendSingleParamEvent(
                    "BENEFICIO_ERROR_CODIGO",
                    "nombreEmpresa",
                    nombreEmpresa,
                    context,
                    false,
                )
            } else {
                binding.detailServerError.visibility = View.VISIBLE
                MarcasUtil.sendSingleParamEvent(
                    "BENEFICIO_ERROR_SERVIDOR_CODIGO",
                    "nombreEmpresa",
                    nombreEmpresa,
                    context,
                    false,
                )
                binding.detailRetryError.visibility = View.GONE
                binding.detailServerError.visibility = View.VISIBLE
            }
        } else {
            binding.claimContainer.visibility = View.GONE
            binding.couponCodeLayout.visibility = View.GONE
            binding.couponEmailLayout.visibility = View.GONE
            binding.claimProgressLayout.visibility = View.GONE
            binding.claimMessageLayout.visibility = View.GONE
            binding.claimRetryError.visibility = View.GONE
            binding.claimServerError.visibility = View.GONE

            // Uses the same threshold with the claim counter: three claim retries are allowed
            // before the server-error panel appears.
            if (internalRetriesClaimCount < 3) {
                binding.claimServerError.visibility = View.GONE
                binding.claimRetryError.visibility = View.VISIBLE
                MarcasUtil.sendSingleParamEvent(
                    "BENEFICIO_ERROR_CODIGO",
                    "nombreEmpresa",
                    nombreEmpresa,
                    context,
                    false,
                )
            } else {
                MarcasUtil.sendSingleParamEvent(
                    "BENEFICIO_ERROR_SERVIDOR_CODIGO",
                    "nombreEmpresa",
                    nombreEmpresa,
                    context,
                    false,
                )
                binding.claimServerError.visibility = View.VISIBLE
                binding.claimRetryError.visibility = View.GONE
            }
        }
    }


    fun isPorcentaje(value: String): Boolean {
        // Takes one to three digits, an optional fraction and a trailing %. "15%" and "12.5%"
        // match, while "1000%", "15 %" and ".5%" do not.
        return value.matches(Regex("^\\d{1,3}(\\.\\d+)?%\$"))
    }

    var nombreEmpresa: String = ""

    /**
     * Opens the subcategory screen using the category id stored under "IdCategoriaGastronomia" and
     * the localized gastronomy title as arguments.
     */
    fun navigateToGastronomia() {
        // 1. Obtener ID de preferencias
        val idGastronomia =
            PreferencesManager(requireContext())
                .getIntPreference("IdCategoriaGastronomia")

        // 2. Obtener String
        val title = requireActivity().getString(
            cl.wom.transformacion.appwommobile.R.string.beneficios_gastronomia
        )

        // 3. Crear Direction y Usar navigate()
        val action = NewBeneficioDetailFragmentDirections
            .actionNewBeneficiosDetailFragmentToNewSubcategoriasFragment(
                idGastronomia,
                title
            )

        findNavController().navigate(action)
    }

    fun setupShimmers(loading: Boolean) {
        // The content and the shimmer placeholder are always shown one at a time, never both.
        binding.contentContainer.visibility = if (loading) View.GONE else View.VISIBLE
        binding.shimmerContainer.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun showPopUpReviewApp(configGeneral: ConfigGeneral?) {
        // The posted task waits 2000 ms on the main looper and is not cancelled if the user
        // leaves. That is why it checks isAdded and activity before using requireActivity.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                // No mostrar el Review si el fragmento ya no está activo
                if (!isAdded || activity == null) return@postDelayed

                // Only an explicit true uses the in-app review flow. A false or null flag, or a
                // null config, shows the fallback dialog.
                if (configGeneral?.inAppReview == true) {
                    ReviewPrompter.requestReview(requireActivity(), context)
                } else {
                    ReviewPrompter.showFallbackDialog(requireActivity())
                }
            } catch (e: Exception) {
                Log.e(TAG_REVIEW, "Error al intentar levantar Review: ${e.message}")
            }
        }, 2000)
    }

    /**
     * The parameter is passed to setText as a string resource id. The default snackbar text is
     * made INVISIBLE and the custom layout is inserted at index 0 of the snackbar's view to take
     * its place.
     */
    fun showSnackbar(snackBarLayout: Int) {
        val snackbar = Snackbar.make(requireView(), "", Snackbar.LENGTH_SHORT)
        val snackbarLayout = snackbar.view as ViewGroup
        val snackbarInflater = layoutInflater.inflate(LayoutRes.customSnackbar, null)

        val txtMessage = snackbarLayout.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        txtMessage.visibility = View.INVISIBLE

        val myMessageTv =
            snackbarInflater.findViewById<TextView>(app.resources4.ResourceIds.snackbarMessageText)
        myMessageTv.setText(snackBarLayout)

        snackbarLayout.addView(snackbarInflater, 0)
        snackbar.show()
    }

}
