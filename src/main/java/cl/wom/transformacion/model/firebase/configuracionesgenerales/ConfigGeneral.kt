/*
 * Holds general configuration values: three integer cache settings and many boolean feature flags.
 */
package cl.wom.transformacion.model.firebase.configuracionesgenerales

/**
 * Every property is nullable and defaults to null, so a value that was never set stays distinct
 * from false or zero, and callers must handle null.
 */
data class ConfigGeneral(
    val appReview: Boolean? = null,
    val cacheBolsas: Int? = null,
    val cacheHome: Int? = null,
    val cacheNews: Int? = null,
    val cambioEquipo: Boolean? = null,
    val obdeRen: Boolean? = null,
    val quaviLia: Boolean? = null,
    val fox: Boolean? = null,
    val solteTia: Boolean? = null,
    val hardUpdateNews: Boolean? = null,
    val inAppReview: Boolean? = null,
    val migracionPrepago: Boolean? = null,
    val netflix: Boolean? = null,
    val planRecurrente: Boolean? = null,
    val preguntasFrecuentesBoletas: Boolean? = null,
    val preguntasFrecuentesRoaming: Boolean? = null,
    val webpay: Boolean? = null,
    val wompay: Boolean? = null
)
