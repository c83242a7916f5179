/*
 * Binds one WeltaNiaNew question: the pregunta goes in as plain title text, and the respuesta is
 * parsed from HTML into the subtitle.
 */
package app.help.ui

import android.os.Build
import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFavoriteQuestionBinding
import cl.wom.transformacion.model.firebase.helpNew.WeltaNiaNew

class FavoriteQuestionViewHolder(
    private val binding: ItemFavoriteQuestionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(weltaNiaList: WeltaNiaNew) {

        with(binding) {
            titleText.text = weltaNiaList.pregunta

            // From API 24 on, uses the overload that takes flags so that CSS colours in the HTML
            // are applied; older versions only have the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                subtitleText.text = Html.fromHtml(
                    weltaNiaList.respuesta,
                    Html.FROM_HTML_OPTION_USE_CSS_COLORS
                )
            } else {
                subtitleText.text = Html.fromHtml(weltaNiaList.respuesta)
            }
        }
    }


}
