package cl.wom.transformacion.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Scope of the benefits list's client-data load (its viewModelScope); holds no state of its own.
 */
class TermsViewModel : ViewModel()
