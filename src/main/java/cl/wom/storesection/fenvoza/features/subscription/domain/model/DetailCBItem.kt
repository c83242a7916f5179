/*
 * Holds one offer's presentation content: texts, images, FAQ entries and, when present, the
 * matching active plan.
 */
package cl.wom.storesection.fenvoza.features.subscription.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills faq from the uppercase JSON key FAQ; hiringInstructions and activePlanDetail may be
 * null.
 */
data class DetailCBItem(
    val title: String,
    val offerCode: String,
    val titleImage: String,
    val icon: String,
    @SerializedName("FAQ") val faq: List<FaqItem>,
    val bannerImage: String,
    val description: String,
    val hiringInstructions: List<String>?,
    val activePlanDetail: ActivePlanDetail?
)
