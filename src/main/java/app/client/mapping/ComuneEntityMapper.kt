/*
 * Copies a stored commune and province pair into the model's ComuneDataModel type.
 */
package app.client.mapping

import cl.wom.transformacion.model.client.ComuneDataModel

fun ComuneEntity.toComuneDataModel(): ComuneDataModel {
    return ComuneDataModel(
        commune = commune,
        province = province
    )
}
