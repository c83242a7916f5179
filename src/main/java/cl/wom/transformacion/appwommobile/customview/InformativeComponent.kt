/*
 * Shows a colored informational banner with an icon and HTML-formatted message. The layout is
 * inflated into this ConstraintLayout at construction, and its container, icon and text views are
 * looked up once. setTypeAndText picks a background and icon pair from the type name and passes
 * them to applyStyle, which sets both drawables and the parsed message.
 */
package cl.wom.transformacion.appwommobile.customview

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources4.DrawableIds
import app.resources4.ResourceIds
import app.resources4.ViewIds
import java.util.Locale

class InformativeComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val contentView = View.inflate(context, ViewIds.informativeComponent, this)
    private val containerLayout = contentView.findViewById<LinearLayout>(ResourceIds.informativeContainer)
    private val iconView = contentView.findViewById<ImageView>(ResourceIds.informativeIcon)
    private val messageView = contentView.findViewById<TextView>(ResourceIds.informativeText)

    fun setTypeAndText(typeOfComponent: String, text: String) {
        // Matching ignores case, so "verde" and "Verde" both select the green style; any other
        // type changes nothing, not even the text.
        when (typeOfComponent.uppercase(Locale.getDefault())) {
            "GRIS" -> applyStyle(DrawableIds.informativeGrayBackground, DrawableIds.informativeGrayIcon, text)
            "VERDE" -> applyStyle(DrawableIds.informativeGreenBackground, DrawableIds.informativeGreenIcon, text)
            "AMARILLO" -> applyStyle(DrawableIds.informativeYellowBackground, DrawableIds.informativeYellowIcon, text)
            "ROJO" -> applyStyle(DrawableIds.informativeRedBackground, DrawableIds.informativeRedIcon, text)
        }
    }

    private fun applyStyle(bgContainer: Int, bgIcon: Int, html: String) {
        containerLayout.setBackgroundResource(bgContainer)
        iconView.setBackgroundResource(bgIcon)
        messageView.text = parseHtml(html)
    }

    /**
     * On Android N and later the compact mode is used; older versions fall back to the
     * single-argument fromHtml.
     */
    private fun parseHtml(html: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        else
            Html.fromHtml(html)
}
