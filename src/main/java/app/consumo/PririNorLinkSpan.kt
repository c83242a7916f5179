package app.consumo

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** The Plan Zero portal link of the prepaid home: opens the url in the browser, drawn in the given colour. */
class PririNorLinkSpan(private val url: String, private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
    }
}
