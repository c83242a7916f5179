package app.news.listeners

import cl.wom.transformacion.model.firebase.promociones.SegmentoPromocion

/**
 * Told by NewsAdapter when the button of a news/promotion card is tapped.
 */
interface PromotionSegmentListener {
    fun onSegmentoSelected(segmentoPromocion: SegmentoPromocion)
}
