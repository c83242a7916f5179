/*
 * Profile ViewModel holding a CreditRepository; it adds no members beyond BaseViewModel.
 */
package cl.wom.transformacion.viewmodel

import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.data.repository.CreditRepository

class ProfileViewModel(private val repository: CreditRepository) : BaseViewModel()
