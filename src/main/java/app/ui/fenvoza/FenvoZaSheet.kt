/*
 * Bottom sheet that shows plan-specific subscription steps from cached offers and opens the
 * subscribe URL when the button is pressed. onCreateView fills binding and sheetView.
 * onViewCreated then loads offers before wiring the button, and onStart expands the sheet. The
 * offers field is shared by the step loading and the subscribe handler. If the cache holds no
 * usable offers, the text is still set but no steps are listed and the button only logs an event.
 */
package app.ui.fenvoza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.analytics.MarcasUtil
import app.billing2.FenvoZaUtil
import app.binding.RecyclerScreenBinding
import app.fenvoza.adapter.StepsAdapter
import app.resources4.ResourceIds
import app.resources4.ResourceIdsP
import app.resources4.StringRes

import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase.FenvoZaOfertas
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.WomUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FenvoZaSheet() : BottomSheetDialogFragment() {

    // The plan type travels in the arguments, so the sheet the system rebuilds keeps it.
    constructor(planType: PlanType) : this() {
        arguments = Bundle().apply { putString("planType", planType.name) }
    }

    /**
     * Read from the arguments on every access. It throws if the arguments or the "planType" key
     * are missing, or if the stored name is not a PlanType constant.
     */
    private val planType get() = PlanType.valueOf(requireArguments().getString("planType")!!)
    private lateinit var binding: RecyclerScreenBinding
    /**
     * Kept so onStart can reach the sheet's parent container.
     */
    private var sheetView:View?=null
    /**
     * Stays null until loadOffers runs, and also when the cache entry is not a FenvoZaOfertas.
     */
    private var offers: FenvoZaOfertas? =null

    enum class PlanType { PREPAID, POSTPAID }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, ResourceIdsP.bottomSheetStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerScreenBinding.inflate(inflater, container, false)
        sheetView = binding.root
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // onStart may run before the view exists or is attached. Both checks skip the resize then,
        // because BottomSheetBehavior.from needs the parent container.
        if (sheetView == null) return
        if (sheetView!!.parent == null) return
        val parentView = sheetView!!.parent as View
        val behavior = BottomSheetBehavior.from(parentView)

        // Establecer el estado inicial y la altura
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = WomUtil.getScaledScreenHeight()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadOffers()
        bindListeners()
    }

    private fun loadOffers() {

        // The safe cast turns any other parsed type, or a null result, into null rather than
        // throwing.
        offers = FirebaseCacheParser.parseFirebaseCache(
            context,
            "CACHE_FB_CARRIER_BILLING_OFERTAS"
        ) as? FenvoZaOfertas
        // Each branch logs its own event and sets its own text. Steps are shown only when the
        // spotify offer exists, and a missing step list is shown as an empty one.
        when (planType) {
            PlanType.PREPAID -> {
                MarcasUtil.sendEvent("SPOTIFY_HOME_LO_QUIERO_PREPAGA", context, false)
                binding.emptyText.text = (getString(StringRes.prepaidText))

                val spotify = offers?.spotify
                if (spotify != null) {
                    showSteps(spotify.pasosContratacionPrepago ?: emptyList())
                }
            }
            PlanType.POSTPAID -> {
                MarcasUtil.sendEvent("SPOTIFY_HOME_LO_QUIERO_SUSCRIBE", context, false)
                binding.emptyText.text = (getString(StringRes.postpaidText))
                val spotify = offers?.spotify
                if (spotify != null) {
                    showSteps(spotify.pasosContratacionPostpago ?: emptyList())
                }
            }
        }
    }

    private fun showSteps(steps: List<String>) {
        // A new layout manager and adapter are attached on every call.
        binding.list.setLayoutManager(LinearLayoutManager(context))
        val adapter = StepsAdapter(steps, context)
        binding.list.setAdapter(adapter)
    }

    private fun bindListeners() {
        binding.firstButton.setOnClickListener { subscribe() }

    }


    private fun subscribe() {
        // The click event is logged before the spotify check, so it is logged even when no URL
        // gets opened.
        openPlanUrl()
        val spotify = offers?.spotify
        if (spotify != null) {
            FenvoZaUtil.openUrl(
                activity,
                context,
                spotify.urlSuscribir,
                requireActivity().findViewById(ResourceIds.mainLayout)
            )
        }
    }

    private fun openPlanUrl() {
        when (planType) {
            PlanType.PREPAID -> {
                MarcasUtil.sendEvent("SPOTIFY_HOME_LO_QUIERO_PREPAGA_URL", context, false)
            }

            PlanType.POSTPAID -> {
                MarcasUtil.sendEvent("SPOTIFY_HOME_LO_QUIERO_SUSCRIBE_URL", context, false)
            }
        }
    }
}
