/*
 * Shows a Snackbar whose built-in content is replaced by an inflated custom layout, with a
 * transparent background, no padding, side margins and a bottom margin. show does all the setup in
 * one pass. It looks up the card, text, icon, close button and root views by id in the inflated
 * layout, so any layoutRes passed in needs views with those ids. The close button and the optional
 * lifecycle observer both dismiss the same Snackbar instance.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.resources4.R
import com.google.android.material.snackbar.Snackbar

object SnackbarHelper {

        fun show(
            rootView: View,
            context: Context,
            lifecycleOwner: LifecycleOwner? = null, // para cerrar automáticamente
            layoutRes: Int = R.layout.custom_snackbar_layout,
            message: String,
            backgroundColor: Int? = null,
            iconRes: Int? = null,
            showClose: Boolean = true,
            duration: Int = Snackbar.LENGTH_LONG,
            bottomMarginRes: Int? = null, // Resource para margen bottom
        ) {
            // The text is empty because the Snackbar's own child views are removed before showing,
            // and the custom layout carries the message.
            val snackbar = Snackbar.make(rootView, "", duration)
            val snackbarLayout = snackbar.view as ViewGroup

            snackbar.view.setBackgroundColor(
                ContextCompat.getColor(context, R.color.transparent)
            )
            snackbarLayout.background = null

            // Inflar layout custom
            val inflater = LayoutInflater.from(context)
            // The layout is inflated against snackbarLayout only to resolve its layout params; it
            // is attached by addView after removeAllViews.
            val customView = inflater.inflate(layoutRes, snackbarLayout, false)

            val cardView = customView.findViewById<CardView>(R.id.snackbar_card)
            cardView.cardElevation = 0f

            // Quitar padding interno del snackbar
            snackbarLayout.setPadding(0, 0, 0, 0)

            // Ajustar márgenes laterales y bottom
            val params = snackbarLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Margins are raw pixels, not dp. With no bottomMarginRes the bottom margin is 100 px
            // and the sides are 16 px, so their on-screen size varies with screen density.
            val bottomMarginPx = bottomMarginRes?.let { context.resources.getDimensionPixelSize(it) } ?: 100
            val horizontalMarginPx = 16
            params.setMargins(horizontalMarginPx, 0, horizontalMarginPx, bottomMarginPx)
            snackbarLayout.layoutParams = params

            val messageTv = customView.findViewById<TextView>(R.id.snackbar_text)
            messageTv.text = message

            val iconView = customView.findViewById<ImageView>(R.id.snackbar_icon)
            // With no iconRes, the icon keeps whatever drawable the layout itself declares.
            iconRes?.let { iconView.setImageResource(it) }

            val closeBtn = customView.findViewById<ImageView>(R.id.snackbar_close)
            closeBtn.visibility = if (showClose) View.VISIBLE else View.GONE
            closeBtn.setOnClickListener { dismiss(snackbar, it) }

            // backgroundColor is applied as a color int, not a resource id, and only to the
            // snackbar_root view.
            backgroundColor?.let { customView.findViewById<View>(R.id.snackbar_root).setBackgroundColor(it) }

            // Eliminar cualquier vista anterior del Snackbar
            snackbarLayout.removeAllViews()
            snackbarLayout.addView(customView)

            snackbar.show()

            // ----------------------
            // Cerrar automáticamente si el lifecycleOwner se destruye
            // ----------------------
            lifecycleOwner?.lifecycle?.addObserver(DismissOnDestroyObserver(snackbar))
        }

    private fun dismiss(snackbar: Snackbar, view: View) {
        snackbar.dismiss()
    }

    /**
     * Dismisses the Snackbar when the owner reaches onDestroy, so it does not outlive the screen
     * that showed it.
     */
    private class DismissOnDestroyObserver(
        private val snackbar: Snackbar
    ) : DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            snackbar.dismiss()
        }
    }
}
