package app.consumo

import android.view.View
import app.account.view.ConsumoStatus
import app.account.view.TacometroLottieUtil
import app.beneficios.BolsaPagerAdapter
import app.binding.HomeScreenBinding
import app.binding.HomeSectionBinding
import app.binding.ScrollLayoutBinding
import app.tacometro.TacometroCalculator
import app.utils.ViewUtils
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.TraficoClienteTO
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.balance.BalanceList
import cl.wom.transformacion.model.balance.DetailBalanceResponse

class ConsumoFragment : WomBaseFragment() {

    private lateinit var binding: ScrollLayoutBinding

    private lateinit var bindingConsumo: HomeSectionBinding

    private lateinit var bindingBolsasDestacadas: HomeScreenBinding

    private lateinit var adm: PreferencesManager

    private var currentText: String = ""


    private fun showConsumption(status: ConsumoStatus, trafico: TraficoClienteTO?) {
        // A null trafico passes null lists to both calculators, so the gauges are still bound with
        // whatever they compute from nothing.
        val datos = TacometroCalculator.calculateDatos(trafico?.bolsasDeDatos, context)
        val voz = TacometroCalculator.calculateVoz(trafico?.bolsasDeVoz, context)

        // This is the only place the flag is written, and only ever to true, so it stays set after
        // the data balance is refilled.
        if (datos.txtRestantes == "0") {
            adm.setPreference("ESTADO_DATOS", true)
        }

        // Reset to the default layout first, because the checks below only hide or show and this
        // view may already hold an earlier state.
        bindingConsumo.contenedorTextoUltima.visibility = View.VISIBLE
        bindingConsumo.imagenTacometro.visibility = View.VISIBLE
        bindingConsumo.divisorDatos.visibility = View.GONE

        // Both checks below can show the divider, and each hides a different block, so no bolsas
        // and no plan together hide both.
        if (!status.hasBolsas()) {
            bindingConsumo.contenedorTextoUltima.visibility = View.GONE
            bindingConsumo.divisorDatos.visibility = View.VISIBLE
        }

        if (!status.hasPlan() || status.isSinConsumo() || status.isSuspendido()) {
            bindingConsumo.imagenTacometro.visibility = View.GONE
            bindingConsumo.divisorDatos.visibility = View.VISIBLE
        }

        if (datos.isIlimitada) {
            bindingConsumo.textoValorListaEnTiendaUltima.visibility = View.GONE
            bindingConsumo.textoEncontradoPorUltima.visibility = View.GONE
            bindingConsumo.textoSinDatos1Ultima.visibility = View.VISIBLE
            bindingConsumo.valorListaEnTiendaUltima.text = datos.txtTotales
            bindingConsumo.valorListaEnTiendaUltima.visibility = View.VISIBLE
            bindingConsumo.precioActualUltima.typeface = getFontRegular()
            bindingConsumo.precioActualUltima.text = datos.txtRestantes
            ViewUtils.show(bindingConsumo.lavIlimitadoDatos)
            ViewUtils.hide(bindingConsumo.animacion3g)
        } else {
            bindingConsumo.textoValorListaEnTiendaUltima.text = datos.txtTeQuedan
            bindingConsumo.textoEncontradoPorUltima.text = datos.txtTotales
            bindingConsumo.precioActualUltima.text = datos.txtRestantes
            ViewUtils.hide(bindingConsumo.lavIlimitadoDatos)
            ViewUtils.show(bindingConsumo.animacion3g)
        }
        if (voz.isIlimitada) {
            bindingConsumo.textoComparadoCon.visibility = View.GONE
            bindingConsumo.textoDondeUltima.visibility = View.GONE
            bindingConsumo.textoSinDatos2Ultima.visibility = View.VISIBLE
            bindingConsumo.valorManualEnTiendaUltima.text = voz.txtTotales
            bindingConsumo.valorManualEnTiendaUltima.visibility = View.VISIBLE
            bindingConsumo.precioDescuentoUltima.typeface = getFontRegular()
            bindingConsumo.precioDescuentoUltima.text = voz.txtRestantes
            ViewUtils.show(bindingConsumo.lavIlimitadoMinutos)
            ViewUtils.hide(bindingConsumo.animacionMinutos)
        } else {
            bindingConsumo.textoComparadoCon.text = voz.txtTeQuedan
            bindingConsumo.textoDondeUltima.text = voz.txtTotales
            bindingConsumo.precioDescuentoUltima.text = voz.txtRestantes
            ViewUtils.hide(bindingConsumo.lavIlimitadoMinutos)
            ViewUtils.show(bindingConsumo.animacionMinutos)
        }
        // Slot 0 holds the data gauge and slot 1 the voice gauge.
        TacometroLottieUtil.bindTacometro(binding.root, datos, 0, true)
        TacometroLottieUtil.bindTacometro(binding.root, voz, 1, true)
    }


    private fun buildBalances(respuestaTO: DetailBalanceResponse?) {
        // Every accumulator starts at "0", so a null response, a null list or all-skipped entries
        // still show zero balances.
        var claro = BalanceList()
        claro.balanceInicial = "0"
        var voz = BalanceList()
        voz.balanceInicial = "0"
        var cuentas = BalanceList()
        cuentas.balanceInicial = "0"
        var punto = BalanceList()
        punto.balanceInicial = "0"
        if (respuestaTO?.plan?.listaBalance != null) {
            // Each kept entry goes to mergeBalances with all four accumulators, in the same order
            // each time.
            for (balance in respuestaTO.plan?.listaBalance!!) {
                // Skip balances with an empty expiration date and no activation date
                if (balance.fechaExpiracion.equals("") && balance.fechaActivacion == null) {
                    continue
                }
                mergeBalances(voz, cuentas, punto, claro, balance)
            }
        }
        showBalances(claro, voz, cuentas)
    }


    private fun showBolsasDestacadas(bolsas: List<BolsaDataTO?>?) {
        // A null or empty list hides the pager and tabs and shows the list row instead.
        if (bolsas != null && !bolsas.isEmpty()) {
            val adapter = BolsaPagerAdapter(context, bolsas, activity, this)
            bindingBolsasDestacadas.viewPager.adapter = adapter
            // With autoRefresh set to true, the tabs are rebuilt whenever the pager's adapter data
            // changes.
            bindingBolsasDestacadas.tabLayout.setupWithViewPager(
                bindingBolsasDestacadas.viewPager,
                true
            )
        } else {
            bindingBolsasDestacadas.viewPager.visibility = View.GONE
            bindingBolsasDestacadas.tabLayout.visibility = View.GONE
            bindingBolsasDestacadas.listRow.visibility = View.VISIBLE
            // A tap shows the shimmer and hides the row while the categories load.
            bindingBolsasDestacadas.headerRow.setOnClickListener { view: View? ->
                startShimmer(
                    bindingBolsasDestacadas.shimmerCompraBolsa
                )
                bindingBolsasDestacadas.listRow.visibility = View.GONE
                loadCategories()
            }
        }
        // This runs on both branches, so the content is revealed whether or not any bolsas came
        // back.
        revealContentAfterDelay(
            bindingBolsasDestacadas.shimmerCompraBolsa,
            bindingBolsasDestacadas.clBolsas
        )
    }
}
