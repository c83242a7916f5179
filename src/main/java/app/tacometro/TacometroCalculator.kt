package app.tacometro

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import app.account.view.BolsaTacometroFactory
import app.account.view.ConsumosUtil
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.BolsaConsumoTO
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.TacometroTO
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.TraficoClienteTO
import cl.wom.transformacion.helpers.CacheWomUtil

/**
 * Gauge values of the prepaid home: computes the data and voice gauges from the cached client
 * traffic and formats the consumption of one bolsa.
 */
object TacometroCalculator {

    /**
     * Reads the cached traffic ("CACHE_WOM_TRAFICO_CLIENTE") and hands the data and voice gauges
     * to the callback. Nothing is called back while no traffic is cached or the fragment has no
     * view.
     */
    fun calculate(
        context: Context?,
        activity: Activity?,
        fragment: Fragment,
        callback: (TacometroTO, TacometroTO) -> Unit
    ) {
        if (context == null || activity == null || fragment.view == null) return
        val trafico = CacheWomUtil.getCachedData(context, "CACHE_WOM_TRAFICO_CLIENTE") as TraficoClienteTO?
            ?: return
        callback(
            BolsaTacometroFactory.tacometroDatosPrepago(context, trafico.bolsasDeDatos),
            BolsaTacometroFactory.tacometroVozPrepago(context, trafico.bolsasDeVoz)
        )
    }

    /** "1,5 GB de 3 GB" for data bolsas, "20 min de 100 min" for voice, "Ilimitado" when unlimited. */
    fun formatConsumo(bolsa: BolsaConsumoTO): String {
        if (bolsa.isIlimitada) return "Ilimitado"
        val voz = "VOZ".equals(bolsa.tipoBolsa, ignoreCase = true)
        val format = { v: Long ->
            if (voz) ConsumosUtil.formatMinutes(v.toString()) else ConsumosUtil.formatDataAmount(v.toString())
        }
        return format(bolsa.totalVigente) + " de " + format(bolsa.totalBolsa)
    }
}
