/*
 * Implements the POQ use case by passing the token, SKU, email and campaign code to the repository
 * by name and returning its load-state flow.
 */
package app.crosssell.remote

import app.crosssell.repository.PoqRepository
import crosssellusecase.PoqUseCase

class PoqUseCaseImpl(
    private val repository: PoqRepository,
) : PoqUseCase {
    override fun submitPoq(
        token: String,
        sku: String,
        email: String,
        campaignCode: String,
    ) = repository.submitPoq(
        token = token,
        sku = sku,
        email = email,
        campaignCode = campaignCode,
    )
}
