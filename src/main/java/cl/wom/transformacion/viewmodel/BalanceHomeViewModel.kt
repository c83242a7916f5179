/*
 * Declares a view model built with a detail-balance repository and a customer repository, adding
 * nothing to its base class.
 */
package cl.wom.transformacion.viewmodel

import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.data.repository.CustomerRepository
import cl.wom.transformacion.data.repository.DetailBalanceRepository

class BalanceHomeViewModel (
    private val balanceRepository: DetailBalanceRepository,
    private val homeRepository: CustomerRepository
) : BaseViewModel() {

}
