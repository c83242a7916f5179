/*
 * Provides Fragment and AppCompatActivity extensions that fetch view models through
 * ViewModelProvider. Most of them build an AppViewModelFactory backed by a WomApiRepository over
 * SelfcareApiClient.service. Some also pass an AuthApi session or the app context. The owner
 * decides how widely an instance is shared, either per fragment or per activity.
 */
package app.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.api2.AuthApi
import app.billing3.WomApiRepository
import genericerror.GenericErrorViewModel
import app.network2.RetrofitProvider
import app.remote2.SelfcareApiClient
import app.storeservices.ServicesViewModel
import app.otp.EmailOtpViewModel
import app.viewmodel2.AppViewModelFactory
import subscription.actions.SubscriptionViewModel

object ViewModelProviders {

    fun Fragment.getShoppingViewModel(): ServicesViewModel {
        val factory = AppViewModelFactory(
            apiHelper = WomApiRepository(SelfcareApiClient.service),
            appContext = requireContext()
        )
        // The activity is the owner, so every fragment in it gets the same ServicesViewModel. The
        // factory is used only when no instance exists in that store yet.
        return ViewModelProvider(requireActivity(), factory)
            .get(ServicesViewModel::class.java)
    }

    fun Fragment.getBagViewModel(): EmailOtpViewModel {
        val factory = AppViewModelFactory(
            apiHelper = WomApiRepository(SelfcareApiClient.service),
            session = AuthApi(RetrofitProvider)
        )
        return ViewModelProvider(requireActivity(), factory)
            .get(EmailOtpViewModel::class.java)
    }

    fun Fragment.getCartViewModel(): SubscriptionViewModel {
        val factory = AppViewModelFactory(
            apiHelper = WomApiRepository(SelfcareApiClient.service),
            session = AuthApi(RetrofitProvider)
        )
        // This one is scoped to the fragment itself. Its SubscriptionViewModel is not shared with
        // getCartViewModelFromActivity, which is scoped to the activity.
        return ViewModelProvider(this, factory)
            .get(SubscriptionViewModel::class.java)
    }

    /**
     * No factory is given, so the activity's default factory must be able to create
     * GenericErrorViewModel.
     */
    fun Fragment.getSessionViewModel(): GenericErrorViewModel =
        ViewModelProvider(requireActivity()).get(GenericErrorViewModel::class.java)
    /**
     * The activity is the owner, so a fragment that calls getCartViewModelFromActivity on this
     * same activity gets the same instance.
     */
    fun AppCompatActivity.getCartViewModelFromOwner(): SubscriptionViewModel {
        val factory = AppViewModelFactory(
            apiHelper = WomApiRepository(SelfcareApiClient.service),
            session = AuthApi(RetrofitProvider)
        )
        val owner = this
        return ViewModelProvider(owner, factory).get(SubscriptionViewModel::class.java)
    }
    fun Fragment.getCartViewModelFromActivity(): SubscriptionViewModel {
        val factory = AppViewModelFactory(
            apiHelper = WomApiRepository(SelfcareApiClient.service),
            session = AuthApi(RetrofitProvider)
        )
        val owner = requireActivity()
        return ViewModelProvider(owner, factory).get(SubscriptionViewModel::class.java)
    }
}
