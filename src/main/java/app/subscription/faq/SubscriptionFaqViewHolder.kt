/*
 * Fills a RecyclerView FAQ row, showing the title as plain text and the body parsed from HTML.
 */
package app.subscription.faq

import android.os.Build
import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import app.binding.SubscriptionFaqItemBinding
import cl.wom.transformacion.model.firebase.smspremium.SubscripcionesPremiumfaq

class SubscriptionFaqViewHolder(private val binding: SubscriptionFaqItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindFaq(faq: SubscripcionesPremiumfaq) {
        binding.titleText.text = faq.titulo
        // From API 24, the flags overload of fromHtml is available, so CSS color styles in the
        // body are applied; older versions fall back to the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.bodyText.text =
                Html.fromHtml(faq.texto, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
        } else {
            binding.bodyText.text = Html.fromHtml(faq.texto)
        }
    }

    fun getBinding() = binding
}
