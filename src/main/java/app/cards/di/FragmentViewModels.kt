package app.cards.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.balance.detail.BalanceDetailViewModel
import app.network2.RetrofitProvider
import datasource.CardsService
import gallavex.BalanceRepository
import offers2.BalanceDetailUseCase
import offers2.TokenOfferRepository
import session.SessionViewModel

/**
 * The view models of the account screens, each kept by the fragment's ViewModelStore and built
 * over the balance-detail chain of the selfcare back end.
 */
object FragmentViewModels {

    private fun balanceUseCase(): BalanceDetailUseCase =
        TokenOfferRepository(BalanceRepository(CardsService(RetrofitProvider.createService("URL_BASE_WOMV_API"))))

    private fun <T : ViewModel> get(fragment: Fragment, type: Class<T>, create: () -> T): T =
        ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <V : ViewModel> create(modelClass: Class<V>): V = create() as V
        }).get(type)

    /** The balance detail of Mi Plan (with the planes-mas block). */
    fun getMyCardsViewModel(fragment: Fragment): BalanceDetailViewModel =
        get(fragment, BalanceDetailViewModel::class.java) { BalanceDetailViewModel(balanceUseCase()) }

    /** The balance detail of Mi Prepago. */
    fun getOtpViewModel(fragment: Fragment): SessionViewModel =
        get(fragment, SessionViewModel::class.java) { SessionViewModel(balanceUseCase()) }
}
