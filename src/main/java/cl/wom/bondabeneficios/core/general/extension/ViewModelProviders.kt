package cl.wom.bondabeneficios.core.general.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.api2.AuthApi
import app.billing3.WomApiRepository
import app.network2.RetrofitProvider
import app.remote2.SelfcareApiClient
import app.viewmodel2.AppViewModelFactory
import cl.wom.bondabeneficios.beneficios.ui.viewmodel.BeneficiosViewModel
import cl.wom.bondabeneficios.contenidos.ui.viewmodel.ContenidosViewModel
import cl.wom.bondabeneficios.detallebeneficio.ui.components.CouponSendBottomSheet
import cl.wom.bondabeneficios.detallebeneficio.ui.viewmodel.DetalleBeneficioViewModel
import cl.wom.bondabeneficios.detallecontenido.ui.viewmodel.ActivityDetailViewModel
import cl.wom.bondabeneficios.home.ui.viewmodel.BeneficiosViewModel as HomeViewModel

/**
 * app Provide Solvalor Contenidos View Model
 *
 * This provider helps to initialize view model with helper, so you can use it but
 * always remember to put as id activity.
 *
 * @return [ContenidosViewModel].
 */
fun Fragment.provideSolvalorContenidosViewModel(): ContenidosViewModel {
    // Scoped to the host activity, so every fragment in that activity gets the same
    // ContenidosViewModel instance. requireActivity() throws IllegalStateException if the fragment
    // is not attached.
    return ViewModelProvider(
        requireActivity(),
        AppViewModelFactory(
            WomApiRepository(SelfcareApiClient.service),
            session = AuthApi(RetrofitProvider)

        )
    )[ContenidosViewModel::class.java]
}

/**
 * app Provide Solvalor Detalle Beneficios View Model
 *
 * This provider helps to initialize view model to use it in many contexts in the app,but does not works
 * if you dont set as id father activity.
 *
 * @return [DetalleBeneficioViewModel].
 */
fun Fragment.provideSolvalorDetalleBeneficioViewModel(): DetalleBeneficioViewModel {
    return ViewModelProvider(
        requireActivity(),
        AppViewModelFactory(
            WomApiRepository(SelfcareApiClient.service),
            session = AuthApi(RetrofitProvider)

        )
    )[DetalleBeneficioViewModel::class.java]
}

/**
 * app Provide Solvalor Detalle Contenidos View Model
 *
 * This provider helps to initialize view model to use it in many contexts in the app,but does not works
 * if you dont set as  id father activity.
 *
 * @return [ActivityDetailViewModel].
 */
fun Fragment.provideSolvalorDetalleContenidosViewModel(): ActivityDetailViewModel {
    return ViewModelProvider(
        requireActivity(),
        AppViewModelFactory(
            WomApiRepository(SelfcareApiClient.service),
            session = AuthApi(RetrofitProvider)

        )
    )[ActivityDetailViewModel::class.java]
}

/**
 * app Provide Solvalor Home View Model
 *
 * This provider helps to initialize view model to use it in many contexts in the app,but does not works
 * if you dont set as id father activity.
 *
 * @return [HomeViewModel].
 */
fun Fragment.provideSolvalorHomeViewModel(): HomeViewModel {
    return ViewModelProvider(
        requireActivity(),
        AppViewModelFactory(
            WomApiRepository(SelfcareApiClient.service),
            session = AuthApi(RetrofitProvider)

        )
    )[HomeViewModel::class.java]
}

/**
 * app Provide Viewmodel solvalor beneficios
 *
 * This provider helps to initialize view model to use it in many contexts in the app,but does not works
 * if you dont set as id father activity.
 *
 * @return [BeneficiosViewModel].
 */
fun Fragment.provideViewModelSolvalorBeneficios(): BeneficiosViewModel {
    // A fresh factory is built on every call, but ViewModelProvider uses it only when no
    // BeneficiosViewModel is stored yet. Later calls return the existing instance with its
    // original dependencies.
    return ViewModelProvider(
        requireActivity(),
        AppViewModelFactory(
            WomApiRepository(SelfcareApiClient.service),
            session = AuthApi(RetrofitProvider)
        )
    )[BeneficiosViewModel::class.java]
}

/**
 * Keyed to the activity like the Fragment variant. While the activity lives, the sheet and detail
 * fragments resolve to one shared DetalleBeneficioViewModel, so state set in one is seen by the
 * other.
 */
fun CouponSendBottomSheet.provideSolvalorDetalleBeneficioViewModel(): DetalleBeneficioViewModel {
    return ViewModelProvider(
        requireActivity(),
        AppViewModelFactory(
            WomApiRepository(SelfcareApiClient.service),
            session = AuthApi(RetrofitProvider)

        )
    )[DetalleBeneficioViewModel::class.java]
}

/**
 * The providers above called through a class name, as the benefit screens do
 * (`SolvalorViewModelProviders.provideSolvalorHomeViewModel(this)`).
 */
object SolvalorViewModelProviders {
    fun provideSolvalorContenidosViewModel(fragment: Fragment) = fragment.provideSolvalorContenidosViewModel()
    fun provideSolvalorDetalleBeneficioViewModel(fragment: Fragment) =
        fragment.provideSolvalorDetalleBeneficioViewModel()
    fun provideSolvalorHomeViewModel(fragment: Fragment) = fragment.provideSolvalorHomeViewModel()
}
