package app.consumo

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p_2
import app.beneficios.BeneficiosCarouselAdapter
import app.billing.ActivityConfigurator
import app.binding.GuidelineListBinding
import app.binding.HomeScreenBinding
import app.binding.HomeSectionBinding
import app.binding.ProgressItemBinding2
import app.binding.RecyclerListBinding
import app.binding.ScrollLayoutBinding
import app.binding.TabbedShimmerBinding
import app.fragment.timeout.MantencionUtil
import app.inbox.InboxTask
import app.refresh.RefreshHelper
import app.resources4.DrawableIds
import app.resources4.StringIds
import app.resources4.StringRes
import app.tacometro.TacometroCalculator
import app.ui.ViewVisibility
import cl.wom.bondabeneficios.core.ui.adapter.CarouselIndicatorAdapter
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.BolsaConsumoTO
import cl.wom.transformacion.helpers.CacheWomUtil2
import cl.wom.transformacion.helpers.ReviewPrompter
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.balance.BalanceList
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfigGeneral
import cl.wom.transformacion.model.firebase.inicio.HomeInicioFb
import cl.wom.transformacion.viewmodel.BalanceViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.perf.metrics.Trace
import java.util.Locale

// Excerpt: this file shows part of the ConsumoFragment class. This part covers loading the
// Firebase home configuration, the benefits carousel, merging balances, and setting up the
// bolsas, consumo and options sections.
// Members used here that are declared in other parts of the class:
//   private fun addSummaryRow(summaryBinding: ProgressItemBinding2, start: Int, end: Int, compat: LinearLayoutCompat)
//   private fun percentConsumed(bolsa: BolsaConsumoTO): Int
//   private fun reloadData()
//   fun setNewsListFromBridge(fragment: ConsumoFragment, list: List<*>)
//   fun showContextualMessage(fragment: ConsumoFragment, mensaje: MensajeContextual)
//   fun handleHomeInicio(fragment: ConsumoFragment, fb: HomeInicioFb?)
//   private fun getIconResource(iconoBolsa: String): Int
//   fun getTotalCount(fragment: ConsumoFragment): Int
//   fun getFlag(fragment: ConsumoFragment): Boolean
//   private fun loadBolsasDestacadas(...), called here without its optional Int argument
//   private fun loadConsumo(origen: String, ...), called here without its optional Int argument
//   class BeneficioClickListener(recyclerView: RecyclerView, fragment: ConsumoFragment)
class ConsumoFragment : WomBaseFragment() {
    private var dataTrace: com.google.firebase.perf.metrics.Trace? = null

    private var analytics: InboxTask? = null

    private lateinit var binding: ScrollLayoutBinding

    private lateinit var bindingConsumo: HomeSectionBinding

    private lateinit var bindingNews: RecyclerListBinding

    private lateinit var bindingBolsasDestacadas: HomeScreenBinding

    private lateinit var bindingOptions: TabbedShimmerBinding

    private var viewModel: BalanceViewModel? = null

    private lateinit var bindingCarruselBeneficios: GuidelineListBinding

    private var alertCount = 0

    private var flag = false

    private var prioridad = 0

    /**
     * Carga la data de Firebase
     */
    private fun loadHomeConfig(tipo: Int) {
        val firebaseDatabase = FirebaseDatabase.getInstance()

        val db = firebaseDatabase.getReference()

        val key = "configuracion_app/homeInicio"

        val databaseReference = db.child(key)

        databaseReference.addValueEventListener(object : ValueEventListener {
            override fun onCancelled(databaseError: DatabaseError) {
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                try {
                    // Mensajes fb
                    val fbHomeInicio: HomeInicioFb? = dataSnapshot.getValue(HomeInicioFb::class.java)
                    // Guarda
                    CacheWomUtil2.saveCache(context, fbHomeInicio,"CACHE_FB_HOME")
                    handleHomeInicio(this@ConsumoFragment, fbHomeInicio)


                    // A missing carousel becomes an empty list, so the bridge always gets a
                    // non-null list.
                    val beneficios = fbHomeInicio?.carruselBeneficios?.beneficios ?: emptyList()

                    setNewsListFromBridge(this@ConsumoFragment, beneficios)

                    val mensajeContextual = fbHomeInicio?.mensaje_contextual

                    if(mensajeContextual != null) {
                        // The contextual message is shown only when it exists and isOn accepts the
                        // header type passed in.
                        if (mensajeContextual.isOn(tipo)) {
                            showContextualMessage(this@ConsumoFragment, mensajeContextual)
                        }
                    }

                } catch (e: DatabaseException) {
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase getTrackingInfo : Error al obtener los datos Firebase.", e)
                } catch (e: NullPointerException) {
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase getTrackingInfo : Error al obtener los datos Firebase.", e)
                }
            }
        })
    }


    private fun mergeBalances(
        reward: BalanceList,
        eme: BalanceList,
        plan: BalanceList,
        mainBalance: BalanceList,
        newBalance: BalanceList
    ) {
        // Se pasa el nombre a minúsculas y se guardan los datos por tipo
        var nombre = newBalance.nombreBalance

        if (newBalance.nombreBalance != null) {
            // Lower-casing uses Locale.US so that device locales with special case rules cannot
            // change the name before it is compared.
            nombre = newBalance.nombreBalance!!.lowercase(Locale.US)
        }

        // At most one of these blocks matches, because each name belongs to only one of them.
        // Every block throws if the target's balanceInicial or the new balance is null or is not
        // an integer string. Only the mainbalance block catches NumberFormatException.
        if (WomUtil.equalsIgnoreCaseNullSafe("reward", nombre)
            || WomUtil.equalsIgnoreCaseNullSafe("rew_mix", nombre)
            || WomUtil.equalsIgnoreCaseNullSafe("plan_nextel", nombre)
        ) {
            // se suma incremental al balance inicial
            reward.balanceInicial =
                (reward.balanceInicial!!.toInt() + newBalance.balance!!.toInt()).toString()

            // Se asigna la fecha de inicio
            reward.fechaActivacion = newBalance.fechaActivacion
        }

        if (WomUtil.equalsIgnoreCaseNullSafe("emergency_credit", nombre)) {
            // se suma incremental al balance inicial
            eme.balanceInicial =
                (eme.balanceInicial!!.toInt() + newBalance.balance!!.toInt()).toString()

            // Se asigna la fecha de incio
            eme.fechaActivacion = newBalance.fechaActivacion

            // Se asigna la fecha de expiración
            eme.fechaExpiracion = newBalance.fechaExpiracion
        }

        // The initial plan balance is added to both plan and reward. For example, reward "100"
        // plus plan_initial "50" gives plan +50 and reward "150".
        if (WomUtil.equalsIgnoreCaseNullSafe("plan_initial", nombre)) {
            // se suma incremental al balance inicial
            plan.balanceInicial =
                (plan.balanceInicial!!.toInt() + newBalance.balance!!.toInt()).toString()

            // Se asigna la fecha de incio
            plan.fechaActivacion = newBalance.fechaActivacion

            // se guarda en el saldo como saldo principal
            reward.balanceInicial =
                (reward.balanceInicial!!.toInt() + newBalance.balance!!.toInt()).toString()

            // agrega fecha inicio
            reward.fechaActivacion = newBalance.fechaActivacion
        }

        if (WomUtil.equalsIgnoreCaseNullSafe("mainbalance", nombre)) {
            try {
                // Obtener el balance main para guardarlo
                mainBalance.balanceInicial = mainBalance.balanceInicial + newBalance.balance!!.toInt()
            } catch (nfe: NumberFormatException) {
                // A new balance that is not a valid integer resets the main balance to "0". The
                // activation date below is still copied.
                mainBalance.balanceInicial = "0"
            }

            mainBalance.fechaActivacion = newBalance.fechaActivacion
        }
    }


    /**
     * Abre el popup de valorar la App
     */
    private fun showPopUpReviewApp(configGeneral: ConfigGeneral?) {
        // The review request runs 2 s later on the main thread, whether or not the fragment is
        // still attached. requestInAppReview swallows any exception, including the one
        // requireActivity throws when the fragment is detached.
        Handler(Looper.getMainLooper()).postDelayed(
            { requestInAppReview(configGeneral, this) },
            2000
        )
    }

    /**
     * Iniciar Shimmer
     */
    private fun startShimmer(layout: ShimmerFrameLayout) {
        layout.d()
    }

    /**
     * Carusel de beneficios
     */
    private fun setupBenefitsCarousel(beneficios: List<*>) {
        // Nothing is added to the layout when the fragment is not attached or the list is empty,
        // so the carousel section is simply absent.
        if (!isAdded || beneficios.isEmpty()) return

        // One dot per pair of benefits, rounded up: 5 benefits give 3 dots and 4 give 2. The value
        // is fixed at build time and is not recomputed if the list changes.
        val dotCount = if (beneficios.size % 2 == 0) beneficios.size / 2 else beneficios.size / 2 + 1
        

        val dotAdapter = CarouselIndicatorAdapter(dotCount, 0L)

        // Inflamos el binding del carrusel
        val inflater = layoutInflater
        bindingCarruselBeneficios = GuidelineListBinding.inflate(inflater, binding.layout, false)
        // The binding is inflated without attaching and then added here, so every call appends one
        // more carousel to binding.layout.
        binding.layout.addView(bindingCarruselBeneficios.root)

        val rv = bindingCarruselBeneficios.firstList

        val layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)

        val snapHelper = p_2()
        // The snap helper is attached only when the list has no fling listener yet, so an existing
        // listener is never replaced.
        if (rv.onFlingListener == null) {
            snapHelper.b(rv)
        }

        // Configuramos el adaptador principal
        rv.layoutManager = layoutManager
        rv.adapter = BeneficiosCarouselAdapter(beneficios, BeneficioClickListener(rv, this))

        rv.n(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        setUserScrolling(this@ConsumoFragment, true)
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // permitir solo si o solo si se usa el deslizamiento del usuario
                        if (!getFlag(this@ConsumoFragment)) {
                            return
                        }

                        // centrado del carrusel con índice
                        val centerView = snapHelper.h(recyclerView.layoutManager)
                        // If no centre view is found, the listener returns before clearing the
                        // flag. It stays set until a later idle state finds a view.
                        val index = recyclerView.layoutManager?.s0(centerView ?: return)

                        // -1 si no hay una posición válida
                        if (index != null && index != -1) {
                            setSelectedPosition(this@ConsumoFragment, index)

                            // The dots take the value returned by getTotalCount, not the index
                            // just stored.
                            val lastSelectedPosition = getTotalCount(this@ConsumoFragment)
                            dotAdapter.setSelectedPosition(lastSelectedPosition)
                        }

                        setUserScrolling(this@ConsumoFragment, false)
                    }
                }
            }
        })

        // prioridad holds the last index stored through setSelectedPosition and starts at 0, so a
        // rebuilt carousel starts from that position.
        rv.C1(prioridad)

        bindingCarruselBeneficios.subtitle.setOnClickListener { view ->
            openBenefitsHome(this, view)
        }

        val dotsLayout = bindingCarruselBeneficios.secondList

        dotsLayout.layoutManager = LinearLayoutManager(dotsLayout.context, LinearLayoutManager.HORIZONTAL, false)
        dotsLayout.adapter = dotAdapter

    }

    /**
     * Muestra las animaciones
     */
    private fun revealContentAfterDelay(shimerLayout: ShimmerFrameLayout, view: View) {
        // Nothing is scheduled when the shimmer check returns false, so the content stays hidden.
        // Otherwise the content is shown and the shimmer hidden 1.5 s later.
        if (shimerLayout.b()) {
            Handler(Looper.getMainLooper()).postDelayed(
                { revealContent(view, shimerLayout) },
                1500
            )
        }
    }

    /**
     * Agrega la sección de bolsas destacadas con su shimmer
     */
    private fun setupBolsasView() {
        bindingBolsasDestacadas = HomeScreenBinding.inflate(layoutInflater, binding.layout, false)
        binding.layout.addView(bindingBolsasDestacadas.root)

        startShimmer(bindingBolsasDestacadas.shimmerCompraBolsa)

        loadBolsasDestacadas()
    }

    /**
     * Estilos de los titulos
     */
    private fun styleTextViews(textView1: TextView, textView2: TextView) {
        val spannedString = SpannableString(textView1.text.toString())
        textView1.text = spannedString
        textView1.setTextColor(StringIds.primaryText)

        val spannedString2 = SpannableString(textView2.text.toString())
        textView2.text = spannedString2
        textView2.setTextColor(StringIds.secondaryText)
    }

    /**
     * Agrega el resumen y una fila por cada bolsa
     */
    private fun addBolsaRows(bolsas: List<BolsaConsumoTO>, compat: LinearLayoutCompat, start: Int, end: Int) {
        val summaryBinding = ProgressItemBinding2.inflate(layoutInflater, compat, false)
        // The summary row is always added first, before the per-bolsa rows, even when the list is
        // empty.
        addSummaryRow(summaryBinding, start, end, compat)

        for (bolsa in bolsas) {
            val item = ProgressItemBinding2.inflate(layoutInflater, compat, false)
            item.titleText.text = bolsa.nombreBolsa
            item.consumoText.text = TacometroCalculator.formatConsumo(bolsa)
            item.progressBar.progress = percentConsumed(bolsa)

            val iconoBolsa = bolsa.iconoBolsa
            var icon = getIconResource(iconoBolsa)
            // getIconResource returns 0 when it has no drawable for the bolsa, and 0 is not a
            // valid resource id.
            if (icon == 0) {
                // Icono por defecto si no hay uno para la bolsa
                icon = DrawableIds.defaultBolsaIcon
            }
            item.iconImage.setImageResource(icon)

            if (Build.VERSION.SDK_INT >= 29) {
                item.progressBar.progressTintList = ColorStateList.valueOf(Color.parseColor("#4D008C"))
            } else {
                item.progressBar.progressTintList = ColorStateList.valueOf(Color.parseColor("#4D008C"))
            }
            item.progressBar.setBackgroundColor(-16711936)

            val fecha = getString(StringRes.fechaTerminoBolsa, bolsa.fechaTermino)
            item.fechaText.text = fecha

            compat.addView(item.root)
        }
    }

    /**
     * Agrega la sección de consumo con su shimmer
     */
    private fun setupConsumoSection() {
        // The trace starts before the section is inflated. When dataTrace is null, no trace is
        // recorded.
        dataTrace?.start()

        bindingConsumo = HomeSectionBinding.inflate(layoutInflater, binding.layout, false)
        binding.layout.addView(bindingConsumo.root)

        startShimmer(bindingConsumo.shimmerTacometrosCard)

        loadConsumo("CONSUMO")
    }

    /**
     * Agrega el resumen sin bolsas, con acceso a la tienda
     */
    private fun addEmptyBolsasRow(compat: LinearLayoutCompat, start: Int, end: Int) {
        val item = ProgressItemBinding2.inflate(layoutInflater, compat, false)
        item.emptyMessage.visibility = View.VISIBLE
        item.emptyIcon.visibility = View.VISIBLE
        item.rowContainer.setOnClickListener { view -> openBolsasStore(this, view) }

        // With no bolsas, the summary row itself becomes the clickable entry to the bolsas store.
        addSummaryRow(item, start, end, compat)
    }


    /**
     * Estructura las opciones y agrega las bolsas si existen
     */
    private fun setupOptionsSection() {
        // Crear y añadir el layout
        bindingOptions = TabbedShimmerBinding.inflate(layoutInflater, binding.layout, false)
        binding.layout.addView(bindingOptions.root)
        // The bolsas section is always added right after the options layout, so it appears below
        // it.
        setupBolsasView()
    }


    /**
     * Inicia los datos
     */
    fun checkConnectionAndPromos() {

        if (WomUtil.isNetworkAvailable(context)) {
            if ( context != null) {
                // The refresh runs before the maintenance check, so it happens even when the user
                // is redirected.
                RefreshHelper.refresh(requireContext(),this);

                // When maintenance redirects, the navigation setup and reloadData below are
                // skipped.
                if (MantencionUtil.redirectIfInMaintenance(requireContext())) {
                    return
                }

                    if(activity is HomeActivity) {
                        ((activity) as HomeActivity).bottomNavigation.visibility = View.VISIBLE
                        ActivityConfigurator.configure(0, (activity as HomeActivity).bottomNavigation, context)
                    }

                    // The flag is cleared before navigating, so the jump to NORVAVIK/TIENDA
                    // happens only once while the flag stays false. reloadData still runs
                    // afterwards.
                    if((requireContext().applicationContext as VariablesGlobales).isAppRunning()) {
                        (requireContext().applicationContext as VariablesGlobales).setAppRunning(false)
                        HomeActivity.navigate(requireActivity(), "NORVAVIK", "TIENDA")
                    }
                    reloadData()
            }
        } else {
            val noInternetDialog = NoInternetDialog()
            noInternetDialog.setTargetFragment(this, 0)
            // The dialog cannot be dismissed by back or outside touch, and it is tagged
            // "ERROR_INTERNET" in the parent manager.
            noInternetDialog.isCancelable = false
            noInternetDialog.show(parentFragmentManager, "ERROR_INTERNET")
        }
    }

    companion object {
        /**
         * Crea una instancia con el tipo de header
         */
        fun newInstance(tipo: Int): ConsumoFragment {
            val fragment = ConsumoFragment()

            val args = Bundle()
            // The header type is stored under "KEY_TIPO_HEADER", and any reader must use the same
            // key.
            args.putInt("KEY_TIPO_HEADER", tipo)

            fragment.arguments = args

            return fragment
        }

        /**
         * Crea una instancia con el tipo de header y el segmento del cliente
         */
        fun newInstanceWithSegment(tipo: Int, segmentoCliente: String): ConsumoFragment {
            val fragment = ConsumoFragment()

            val args = Bundle()
            args.putInt("KEY_TIPO_HEADER", tipo)
            // Only this factory sets the segment, so the segment argument is absent for instances
            // made with newInstance.
            args.putString("SEGMENTO_NEWS_HOME", segmentoCliente)

            fragment.arguments = args

            return fragment
        }

        /**
         * @param posicion posición seleccionada del carrusel
         */
        fun setSelectedPosition(cf: ConsumoFragment, posicion: Int) {
            cf.prioridad = posicion
        }

        /**
         * @param total
         */
        fun setLastPosition(cf: ConsumoFragment, total: Int) {
            // The total is stored in alertCount.
            cf.alertCount = total
        }

        /**
         * @param configGeneral Datos globales de configuración
         */
        private fun requestInAppReview(configGeneral: ConfigGeneral?, cf: ConsumoFragment) {
            try {
                // Mostrar una Opinion
                if (configGeneral?.inAppReview == true) {
                    ReviewPrompter.showInAppReview(cf.requireActivity(), cf.context)
                } else {
                    ReviewPrompter.openStoreReview(cf.requireActivity())
                }
            } catch (ignored: Exception) {
                // ignored
            }
        }

        /**
         * @param flag we want to save
         */
        fun setUserScrolling(cf: ConsumoFragment, flag: Boolean) {
            cf.flag = flag
        }

        private fun openBenefitsHome(cf: ConsumoFragment, view: View) {
            // requireActivity throws when the fragment is detached. openBolsasStore instead checks
            // activity for null and does nothing.
            val activity = cf.requireActivity()
            HomeActivity.navigate(activity, "BENEFICIOS", "BENEFICIOS")
        }

        private fun revealContent(view: View, shimerLayout: ShimmerFrameLayout) {
            ViewVisibility.show(view)
            ViewVisibility.hide(shimerLayout)
        }

        private fun openBolsasStore(cf: ConsumoFragment, view: View) {
            val activity = cf.activity
            if (activity != null) {
                HomeActivity.navigate(activity, "BOLSAS", "TIENDA")
            }
        }
    }

}
