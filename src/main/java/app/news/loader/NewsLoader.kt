package app.news.loader

import androidx.fragment.app.Fragment
import cl.wom.transformacion.model.firebase.promociones.SegmentoPromocion
import news.NewsUtil

/**
 * Records the news shown in the inbox as seen: the visited-promotions cache drops ids no longer
 * listed, and the "news not visited" flag is recomputed for the line's user.
 */
class NewsLoader(
    private val items: List<SegmentoPromocion>,
    private val userId: String,
    private val fragment: Fragment
) {
    fun load() {
        val context = fragment.context ?: return
        if (userId.isEmpty() || items.isEmpty()) return
        NewsUtil.syncVisitedPromotions(context, items)
        NewsUtil.updateUnvisitedFlag(context, items)
    }
}
