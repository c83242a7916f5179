/*
 * Give a Toast a custom view, bottom gravity and long duration, then show it. The styled version
 * fills a HeaderBinding's panels, logo and label; the other inflates layout_toast and sets
 * toast_text. Any exception is printed and nothing is shown.
 */
package app.common

import android.app.Activity
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import app.R

import app.binding.HeaderBinding

fun Toast.showStyledToast(
    @DrawableRes bgPanel: Int,
    @ColorInt rightColor: Int,
    @DrawableRes image: Int,
    message: String,
    activity: Activity
) {
    try {
        val layoutInflater = activity.layoutInflater
        val binding = HeaderBinding.inflate(layoutInflater)
        binding.leftPanel.setBackgroundResource(bgPanel)
        binding.rightPanel.setBackgroundColor(rightColor)
        binding.logoImage.setImageResource(image)
        binding.labelText.text = message
        setGravity(Gravity.BOTTOM, 0, 0)
        duration = Toast.LENGTH_LONG
        view = binding.root
        show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Toast.showLayoutToast(message: String, activity: Activity) {
    try {
        val layoutInflater = activity.layoutInflater
        // A found toast_container makes inflate attach the layout and return the container;
        // otherwise the layout itself comes back, and toast_text is looked up beneath either.
        val layout = layoutInflater.inflate(
            R.layout.layout_toast, activity.findViewById(R.id.toast_container)
        )
        val textview = layout.findViewById<TextView>(R.id.toast_text)
        textview.text = message
        setGravity(Gravity.BOTTOM, 0, 0)
        duration = Toast.LENGTH_LONG
        view = layout
        show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
