/*
 * Holds the full detail of one benefit, including its image, usage channels, categories and
 * company.
 */
package app.benefit

import app.domain.model.ImageDomainModel

/**
 * expireDate is the only nullable field, and categories holds values of any type.
 */
data class NewBeneficioDetail (
    val id: String,
    val discount: String,
    val untilFlag: Boolean,
    val name: String,
    val shotDescription: String,
    val instructions: String,
    val longDescription: String,
    val mobileDescription: String,
    val disclaimer: String,
    val expireDate: String?,
    val useIn: ContactChannels,
    val image: ImageDomainModel,
    val categories: List<Any>,
    val enterprise: NewEmpresa
)
