/*
 * Refreshes the question detail screen on an AsyncTask. onPreExecute shows the loading view,
 * empties and hides the question list of a DetallePreguntasFragment, and blanks five stored
 * preference values. doInBackground reads the cached client data, and onPostExecute hides the
 * loading view and asks the fragment to show its list. A WomException in the background step is
 * logged, not rethrown, so onPostExecute still runs.
 */
package cl.wom.transformacion.appwommobile.ayuda.preguntasfrecuentes.task

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.modulos.preguntas.detalle.DetallePreguntasFragment
import cl.wom.transformacion.helpers.CacheHelper
import cl.wom.transformacion.helpers.PreferenciasHelper
import cl.wom.transformacion.helpers.WomException
import cl.wom.transformacion.model.WOMVDatosClienteTO

import java.lang.ref.WeakReference

class PreguntasFrecuentesTask(ctx: Context, private val frg: Fragment) :
    AsyncTask<Void?, Void?, Void?>() {
    /**
     * Held weakly so the task does not keep the context alive; get() may return null once the
     * context is collected, and that null is passed on to the helpers.
     */
    private val contextRef: WeakReference<Context>

    override fun doInBackground(vararg params: Void?): Void? {
        try {
            val womvDatosClienteTO =
                CacheHelper.leerCache(
                    contextRef.get(),
                    "CACHE_WOMV_DATOS_CLIENTE"
                ) as WOMVDatosClienteTO?
        } catch (e: WomException) {
            Log.e(
                "AppWomMobile",
                "[PreguntasFrecuentesTask] doInBackground : Error " + e.message,
                e
            )
        }
        return null
    }

    override fun onPostExecute(aVoid: Void?) {
        // For any other fragment type the task ends without touching the UI.
        if (frg is DetallePreguntasFragment) {
            val cargando =
                frg.view?.findViewById<View>(R.id.cargando_detalle_preguntas)
            // If the fragment's view is already gone this does nothing, but mostrarListado is
            // still called.
            cargando?.visibility = View.GONE
            val fragm: DetallePreguntasFragment = frg as DetallePreguntasFragment
            fragm.mostrarListado()
        }
    }

    override fun onPreExecute() {
        // The null check is needed because requireView throws when the fragment has no view.
        if (frg is DetallePreguntasFragment && frg.view != null) {
            frg.requireView().findViewById<View>(R.id.cargando_detalle_preguntas).visibility =
                View.VISIBLE
            val llPreguntas =
                frg.requireView()
                    .findViewById<LinearLayout>(R.id.ll_preguntas_frecuentes_listado)
            llPreguntas.removeAllViews()
            frg.requireView().findViewById<View>(R.id.ll_preguntas_frecuentes_listado)
                .visibility = View.GONE
        }

        // Se dejan vacíos los valores guardados
        PreferenciasHelper.guardarPreferencia(
            contextRef.get(),
            "CACHE_FB_CACHE_SERVICIOS", ""
        )
        // Like the write above, this and the following writes happen for every fragment type, on
        // the UI thread, before doInBackground starts.
        PreferenciasHelper.guardarPreferencia(
            contextRef.get(),
            "FB_CONFIGURACIONES_GENERALES", ""
        )
        PreferenciasHelper.guardarPreferencia(
            contextRef.get(),
            "FB_WHATSAPP_BOLETA", ""
        )
        PreferenciasHelper.guardarPreferencia(
            contextRef.get(),
            "FB_WHATSAPP_ROAMING", ""
        )
        PreferenciasHelper.guardarPreferencia(
            contextRef.get(),
            "FB_BOLSAS_ROAMING", ""
        )
    }

    init {
        contextRef = WeakReference(ctx)
    }
}
