package app.consumo

import app.account.view.ConsumoStatus
import app.account.view.TacometroLottieUtil
import android.os.Build
import android.os.Bundle
import android.view.View
import app.binding.HomeSectionBinding
import app.binding.RecyclerListBinding
import app.binding.ScrollLayoutBinding
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.TraficoClienteTO
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.ServiceCacheParser
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.balance.DetailBalanceResponse
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.perf.metrics.Trace
import app.resources4.DrawableIds
import app.resources4.ResourceIds
import res.StringRes
import app.utils.ViewUtils

class ConsumoFragment : WomBaseFragment() {

    private lateinit var binding: ScrollLayoutBinding
    private lateinit var bindingConsumo: HomeSectionBinding
    private lateinit var bindingNews: RecyclerListBinding

    private var trace: Trace? = null
    private lateinit var adm: PreferencesManager
    private var datos: WOMVDatosClienteTO? = null

    private var tipoHeader = 0
    private var ultimoPercent = 0
    private var alertaConsumo = 0
    private var flag = false
    private var cont = 0
    private var segmentoCliente = ""

    companion object {
        const val SEGMENTO_NEWS_HOME = "SEGMENTO_NEWS_HOME"
        private const val KEY_TIPO_HEADER = "KEY_TIPO_HEADER"

        @JvmStatic
        fun newInstance(tipoHeader: Int): ConsumoFragment =
            ConsumoFragment().apply {
                // Values go through arguments so they survive the fragment being recreated by the
                // system.
                arguments = Bundle().apply {
                    putInt(KEY_TIPO_HEADER, tipoHeader)
                }
            }

        @JvmStatic
        fun newInstanceWithSegment(
            tipoHeader: Int,
            segmentoCliente: String
        ): ConsumoFragment =
            ConsumoFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TIPO_HEADER, tipoHeader)
                    // Stored under the public SEGMENTO_NEWS_HOME key, so code outside this class
                    // can read the same argument.
                    putString(SEGMENTO_NEWS_HOME, segmentoCliente)
                }
            }
    }

    private fun loadConsumo() {
        val validar = 0
        val consumoStatus = ConsumoStatus(context, false)
        // These casts are outside the try, so a cached object of another type throws here instead
        // of reaching setupConsumo.
        val trafico = CacheWomUtil.getCachedData(context, "CACHE_WOM_TRAFICO_CLIENTE") as TraficoClienteTO?
        val resultRoaming = FirebaseCacheParser.parseFirebaseCache(context, "FB_BOLSAS_ROAMING") as BolsasRoaming?
        val results = ServiceCacheParser.getCachedData(context, "CACHE_WOMVOLUTION_001_CONSUMOS_NEW") as DetailBalanceResponse?
        datos = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        val resultPlanRecu = FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_PLAN_RECURRENTE") as PririNorBolsas?

        val planRecurrente = results?.planRecurrente
        // The plan-zero footer is shown only when the consumption response carries planRecurrente.
        if (planRecurrente != null) {
            configurePririNor(resultPlanRecu)
        } else {
            ViewUtils.hide(bindingConsumo.includedFooter.clPririNor)
        }

        bindingConsumo.shippingText.text =
            String.format(this.resources.getString(StringRes.consumo_header), WomUtil.formatCurrency(tipoHeader))
        bindingConsumo.actionButton.setOnClickListener {
            openRecargas(it)
        }

        loadHomeConfig(tipoHeader)

        bindingConsumo.slotOne.setOnClickListener { v ->
            toggleConsumoDetails(v)
        }
        bindingConsumo.badgeLayout.setOnClickListener { v ->
            toggleNewsDetails(v)
        }

        bindingConsumo.includedCard.titleText.setTypeface(fontBold)
        bindingConsumo.includedCard.bodyText.setTypeface(fontRegular)
        bindingConsumo.includedCard.actionText.setTypeface(fontBold)

        bindingConsumo.statusLayout.visibility = View.VISIBLE
        bindingConsumo.leftColumn.visibility = View.GONE
        bindingConsumo.statusLayout.visibility = View.VISIBLE

        showConsumption(consumoStatus, trafico)
        bindingConsumo.statusLayout.visibility = View.VISIBLE
        revealContentAfterDelay(bindingConsumo.shimmerTacometrosCard, bindingConsumo.clTacometros)

        // Clears both containers before refilling, so a repeated loadConsumo does not duplicate
        // rows.
        bindingConsumo.llcDatos.removeAllViews()
        bindingConsumo.llcMinutos.removeAllViews()

        try {
            // Every `!!` and `parseInt` in this try throws when cached data is missing or not
            // numeric. The catch then runs setupConsumo, and any rows already added to llcDatos or
            // llcMinutos stay in place.
            val listaBalance = results?.plan?.listaBalance!!
            for (balance in listaBalance) {
                for (bol in resultRoaming!!.consumo_razonable!!) {
                    // ultimoPercent changes only when both balance and balanceInicial are
                    // non-zero. Otherwise it keeps the value from an earlier balance or an earlier
                    // call, and the threshold checks below use that value.
                    if (Integer.parseInt(balance.balance!!) != 0 && Integer.parseInt(balance.balanceInicial!!) != 0) {
                        val inicial = Integer.parseInt(balance.balanceInicial!!)
                        val actual = Integer.parseInt(balance.balance!!)
                        ultimoPercent = calculatePercent(inicial, actual)
                    }
                    // Matches percentages 60 through 79 inclusive. It needs an active DATOS entry
                    // whose code equals the balance's codigoOferta.
                    if (balance.codigoOferta == bol.code && ultimoPercent >= 60 && ultimoPercent <= 79 && bol.active && bol.type.equals("DATOS")) {
                        // The animation receives validar (always 0) while alertaConsumo is zero or
                        // negative, and 1 once it is positive.
                        if (alertaConsumo <= 0) {
                            // On API 28+ requireViewById throws if the view is absent, which lands
                            // in the catch. findViewById returns null instead. If activity is
                            // null, null is passed either way.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                TacometroLottieUtil.setNotificationAnimation(activity?.requireViewById<LottieAnimationView>(ResourceIds.animation_view_tilde), validar)
                            } else {
                                TacometroLottieUtil.setNotificationAnimation(activity?.findViewById<LottieAnimationView>(ResourceIds.animation_view_tilde), validar)
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                TacometroLottieUtil.setNotificationAnimation(activity?.requireViewById<LottieAnimationView>(ResourceIds.animation_view_tilde), 1)
                            } else {
                                TacometroLottieUtil.setNotificationAnimation(activity?.findViewById<LottieAnimationView>(ResourceIds.animation_view_tilde), 1)
                            }
                        }
                        // Written on every matching pair in the loop. The 80–99 band writes a
                        // separate key.
                        adm.setPreference("INBOX_NOTIFICATION_SIMPLE", "consumo_razonable_simple")
                    }
                    // Matches 80 through 99. At 100 or more neither alert fires.
                    if (balance.codigoOferta == bol.code && ultimoPercent >= 80 && ultimoPercent < 100 && bol.active && bol.type.equals("DATOS")) {
                        if (alertaConsumo <= 0) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                TacometroLottieUtil.setNotificationAnimation(activity?.requireViewById<LottieAnimationView>(ResourceIds.animation_view_tilde), validar)
                            } else {
                                TacometroLottieUtil.setNotificationAnimation(activity?.findViewById<LottieAnimationView>(ResourceIds.animation_view_tilde), validar)
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                TacometroLottieUtil.setNotificationAnimation(activity?.requireViewById<LottieAnimationView>(ResourceIds.animation_view_tilde), 1)
                            } else {
                                TacometroLottieUtil.setNotificationAnimation(activity?.findViewById<LottieAnimationView>(ResourceIds.animation_view_tilde), 1)
                            }
                        }
                        adm.setPreference("INBOX_NOTIFICATION_LINK", "consumo_razonable_link")
                    }
                }
            }

            if (trafico != null) {
                if (trafico.bolsasDeDatos != null) {
                    // The loop runs over a toList() copy so that remove() on the live list does
                    // not break iteration. A second removal of the same bolsa does nothing.
                    if (trafico.bolsasDeDatos.bolsasPromo != null && !trafico.bolsasDeDatos.bolsasPromo.isEmpty()) {
                        // Drop bolsas of an active fair-use offer whose balance is still the initial one
                        for (bolsa in trafico.bolsasDeDatos.bolsasPromo.toList()) {
                            for (balance in results!!.plan?.listaBalance!!) {
                                val nombreComercial = balance.nombreComercial
                                // This is a substring match on the commercial name, so one bolsa
                                // can match several balances.
                                if (nombreComercial != null && nombreComercial.contains(bolsa.nombreBolsa)) {
                                    for (bol in resultRoaming?.consumo_razonable!!) {
                                        // Compares the two values as strings. A bolsa is dropped
                                        // only while its balance still equals the initial one and
                                        // its fair-use entry is active.
                                        if (balance.codigoOferta.equals(bol.code) && balance.balance.equals(balance.balanceInicial) && bol.active) {
                                            trafico.bolsasDeDatos.bolsasPromo.remove(bolsa)
                                        }
                                    }
                                }
                            }
                        }
                        // If every promo bolsa was dropped, the promo group is omitted with no
                        // placeholder. Only the compradas group falls back to addMoreBolsasItem.
                        if (!trafico.bolsasDeDatos.bolsasPromo.isEmpty()) {
                            addBolsaItems(trafico.bolsasDeDatos.bolsasPromo, bindingConsumo.llcDatos, StringRes.bolsas_promo_title, DrawableIds.bolsa_icon)
                        }
                    }
                    if (trafico.bolsasDeDatos.bolsasCompradas != null && !trafico.bolsasDeDatos.bolsasCompradas.isEmpty()) {
                        for (bolsa in trafico.bolsasDeDatos.bolsasCompradas.toList()) {
                            for (balance in results!!.plan?.listaBalance!!) {
                                val nombreComercial = balance.nombreComercial
                                if (nombreComercial != null && nombreComercial.contains(bolsa.nombreBolsa)) {
                                    for (bol in resultRoaming?.consumo_razonable!!) {
                                        if (balance.codigoOferta.equals(bol.code) && balance.balance.equals(balance.balanceInicial) && bol.active) {
                                            trafico.bolsasDeDatos.bolsasCompradas.remove(bolsa)
                                        }
                                    }
                                }
                            }
                        }
                        if (!trafico.bolsasDeDatos.bolsasCompradas.isEmpty()) {
                            addBolsaItems(trafico.bolsasDeDatos.bolsasCompradas, bindingConsumo.llcDatos, StringRes.bolsas_compradas_title, DrawableIds.bolsa_datos_icon)
                        } else {
                            addMoreBolsasItem(bindingConsumo.llcDatos, StringRes.bolsas_compradas_title, DrawableIds.bolsa_datos_icon)
                        }
                    } else if (trafico.bolsasDeDatos.bolsasCompradas.isEmpty()) {
                        addMoreBolsasItem(bindingConsumo.llcDatos, StringRes.bolsas_compradas_title, DrawableIds.bolsa_datos_icon)
                    }
                }

                if (trafico.bolsasDeVoz != null) {
                    // Set to false whenever a non-empty promo list arrived, even if filtering then
                    // removed all of it. In that case no placeholder is added when compradas is
                    // empty.
                    var sinPromo = true
                    if (trafico.bolsasDeVoz.bolsasPromo != null && !trafico.bolsasDeVoz.bolsasPromo.isEmpty()) {
                        for (bolsa in trafico.bolsasDeVoz.bolsasPromo.toList()) {
                            for (balance in results!!.plan?.listaBalance!!) {
                                val nombreComercial = balance.nombreComercial
                                if (nombreComercial != null && nombreComercial.contains(bolsa.nombreBolsa)) {
                                    for (bol in resultRoaming?.consumo_razonable!!) {
                                        if (balance.codigoOferta.equals(bol.code) && balance.balance.equals(balance.balanceInicial) && bol.active) {
                                            trafico.bolsasDeVoz.bolsasPromo.remove(bolsa)
                                        }
                                    }
                                }
                            }
                        }
                        if (!trafico.bolsasDeVoz.bolsasPromo.isEmpty()) {
                            addBolsaItems(trafico.bolsasDeVoz.bolsasPromo, bindingConsumo.llcMinutos, StringRes.bolsas_promo_title, DrawableIds.bolsa_icon)
                        }
                        sinPromo = false
                    }
                    if (trafico.bolsasDeVoz.bolsasCompradas != null && !trafico.bolsasDeVoz.bolsasCompradas.isEmpty()) {
                        for (bolsa in trafico.bolsasDeVoz.bolsasCompradas.toList()) {
                            for (balance in results!!.plan?.listaBalance!!) {
                                val nombreComercial = balance.nombreComercial
                                if (nombreComercial != null && nombreComercial.contains(bolsa.nombreBolsa)) {
                                    for (bol in resultRoaming?.consumo_razonable!!) {
                                        if (balance.codigoOferta.equals(bol.code) && balance.balance.equals(balance.balanceInicial) && bol.active) {
                                            trafico.bolsasDeVoz.bolsasCompradas.remove(bolsa)
                                        }
                                    }
                                }
                            }
                        }
                        if (!trafico.bolsasDeVoz.bolsasCompradas.isEmpty()) {
                            // Voice compradas use bolsa_icon, while data compradas use
                            // bolsa_datos_icon.
                            addBolsaItems(trafico.bolsasDeVoz.bolsasCompradas, bindingConsumo.llcMinutos, StringRes.bolsas_compradas_title, DrawableIds.bolsa_icon)
                        } else {
                            addMoreBolsasItem(bindingConsumo.llcMinutos, StringRes.bolsas_compradas_title, DrawableIds.bolsa_icon)
                        }
                    } else if (sinPromo) {
                        addMoreBolsasItem(bindingConsumo.llcMinutos, StringRes.bolsas_compradas_title, DrawableIds.bolsa_icon)
                    }
                }
            }
        } catch (e: Exception) {
            // Any missing or malformed cached data falls back to the default consumption setup
            setupConsumo()
        }

        styleTextViews(bindingConsumo.tvTitleDatos, bindingConsumo.tvTitleMinutos)

        bindingConsumo.tvTitleDatos.setOnClickListener {
            showDatosView(it)
        }

        bindingConsumo.tvTitleMinutos.setOnClickListener {
            showMinutosView(it)
        }
    }
}
