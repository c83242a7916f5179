/*
 * Converts a RegionEntity into a RegionDataModel, copying code and label unchanged.
 */
package app.client.mapping

import cl.wom.transformacion.model.client.RegionDataModel

fun RegionEntity.toDataModel() = RegionDataModel(code = code, label = label)
