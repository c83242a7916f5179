/*
 * Shows a terms and conditions screen as an expandable list of title and answer rows. onCreate
 * styles the headers, then, only when the intent extra "NETFLIX" is true, reads a
 * ListaTerminosNetflix through FirebaseHelper under "FB_TERMINOS_CONDICIONES_NETFLIX" and inflates
 * one row per term. Each row's expand control toggles its own answer panel through toggleAnswer,
 * and the close control finishes the activity.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.helpers.AnimationHelper
import cl.wom.transformacion.helpers.FirebaseHelper
import cl.wom.transformacion.model.firebase.terminoscondicionesnetflix.ListaTerminosNetflix

class TerminosCondicionesNetflixActivity : AppCompatActivity() {
    private val closeListener = View.OnClickListener { view ->
        closeScreen(
            this,
            view
        )
    }

    private fun closeScreen(activity: TerminosCondicionesNetflixActivity, view: View) {
        activity.finish()
    }

    private fun toggleAnswer(layout: LinearLayout, view1: View) {
        // A GONE panel expands and gets the minus icon; any other visibility, including INVISIBLE,
        // collapses it and restores the plus icon.
        if (layout.visibility == View.GONE) {
            AnimationHelper.expand(layout, 300, false)
            view1.findViewById<View>(R.id.icon_pregunta).setBackgroundResource(R.drawable.icon_menos)
        } else {
            AnimationHelper.collapse(layout, 300)
            view1.findViewById<View>(R.id.icon_pregunta).setBackgroundResource(R.drawable.icon_mas)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.netflix_terminos_condiciones)
        AnimationHelper.configureActivity(this, false)
        // Typeface.createFromAsset throws if the font file is not in the assets.
        val typefaceRegular =
            Typeface.createFromAsset(applicationContext.assets, "fonts/CeraPro-Regular.ttf")
        val typefaceBold =
            Typeface.createFromAsset(applicationContext.assets, "fonts/CeraPro-Bold.ttf")
        (findViewById<View>(R.id.titulo) as TextView).typeface = typefaceBold
        (findViewById<View>(R.id.titulo_servicio) as TextView).typeface = typefaceBold
        findViewById<View>(R.id.close).setOnClickListener(closeListener)
        var terminosNetflix: ListaTerminosNetflix? = null
        val linearLayout = findViewById<LinearLayout>(R.id.listado_preguntas)
        // The list is cleared first so that only inflated rows appear; with the extra false or no
        // stored terms it stays empty.
        linearLayout.removeAllViews()
        terminosNetflix = if (intent.getBooleanExtra("NETFLIX", false)) {
            (findViewById<View>(R.id.titulo_servicio) as TextView).setText(R.string.titulo_netflix)
            // The nullable cast accepts null but throws if another type is stored under the key.
            FirebaseHelper.getObject(
                applicationContext,
                "FB_TERMINOS_CONDICIONES_NETFLIX"
            ) as ListaTerminosNetflix?
        } else {
            null
        }
        if (terminosNetflix != null && terminosNetflix.listadoTerminos != null) {
            for (netflix in terminosNetflix.listadoTerminos) {
                val linearLayout2 = layoutInflater.inflate(R.layout.netflix_terminos_item, null)
                (linearLayout2.findViewById<View>(R.id.pregunta) as TextView).typeface = typefaceRegular
                (linearLayout2.findViewById<View>(R.id.pregunta) as TextView).text = netflix.titulo
                val linearLayout3 = linearLayout2.findViewById<LinearLayout>(R.id.layout_respuesta)
                // linearLayout3 is a fresh val each iteration, so every row's listener toggles
                // that row's own answer panel.
                linearLayout2.findViewById<View>(R.id.expandir).setOnClickListener { view -> toggleAnswer(linearLayout3, view) }
                (linearLayout2.findViewById<View>(R.id.respuesta) as TextView).typeface = typefaceRegular
                (linearLayout2.findViewById<View>(R.id.respuesta) as TextView).text = netflix.descripcion
                linearLayout.addView(linearLayout2)
            }
        }
    }
}
