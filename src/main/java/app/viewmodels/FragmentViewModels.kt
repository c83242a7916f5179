/*
 * Extension functions on Fragment and AppCompatActivity that resolve typed ViewModels through
 * ViewModelProvider, each pairing its owner with the factory from ServiceLocator. Fragment-scoped
 * calls keep the instance in that fragment's ViewModelStore. The activity-scoped ones pass
 * requireActivity(), so they throw if the fragment is not attached, and otherwise share one
 * instance with the activity and its other fragments.
 */
package app.viewmodels

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.checkout2.CheckoutViewModel
import app.crosssell.viewmodel.ContactCallViewModel
import app.crosssell.viewmodel.VerifyQualifyViewModel
import app.items.ComunasViewModel
import app.items.ItemListViewModel
import token.request.TokenRequestViewModel
import app.items.TokenViewModel
import app.verification.PhoneVerificationViewModel

/**
 * Extension functions para obtener ViewModels correctamente tipados desde Fragments.
 * Eliminan la necesidad de repetir ViewModelProvider(...).get(Class) en cada fragment.
 */

private fun defaultFactory(): ViewModelProvider.Factory =
    ServiceLocator.createViewModelFactory()

/**
 * A new factory is built on every call, but ViewModelProvider only invokes it when the owner's
 * store has no instance for that class yet, so repeated calls from one fragment return the same
 * ItemListViewModel.
 */
fun Fragment.getSessionViewModel(): ItemListViewModel =
    ViewModelProvider(this, defaultFactory()).get(ItemListViewModel::class.java)

internal fun Fragment.getFeedViewModel(): ContactCallViewModel =
    ViewModelProvider(this, defaultFactory()).get(ContactCallViewModel::class.java)

/**
 * This is app.login2.TokenViewModel, a separate class from the app.items.TokenViewModel that
 * getSettingsViewModel returns.
 */
fun Fragment.getSearchViewModel(): app.login2.TokenViewModel =
    ViewModelProvider(this, defaultFactory()).get(app.login2.TokenViewModel::class.java)

fun Fragment.getLoginViewModel(): ComunasViewModel =
    ViewModelProvider(this, defaultFactory()).get(ComunasViewModel::class.java)

/**
 * Within one activity this returns the same CheckoutViewModel as getActivityCheckoutViewModel
 * called from any of its fragments, since both use the activity's store and the default
 * class-based key.
 */
fun AppCompatActivity.getCheckoutViewModel(): CheckoutViewModel =
    ViewModelProvider(this, defaultFactory()).get(CheckoutViewModel::class.java)

/**
 * ViewModel compartido con la Activity host.
 */
internal fun Fragment.getActivityFeedViewModel(): VerifyQualifyViewModel =
    ViewModelProvider(requireActivity(), defaultFactory()).get(VerifyQualifyViewModel::class.java)

fun Fragment.getSettingsViewModel(): TokenViewModel =
    ViewModelProvider(this, defaultFactory()).get(TokenViewModel::class.java)

/**
 * ViewModel compartido con la Activity host.
 */
fun Fragment.getActivityCheckoutViewModel(): CheckoutViewModel =
    ViewModelProvider(requireActivity(), defaultFactory()).get(CheckoutViewModel::class.java)

fun Fragment.getAccountViewModel(): TokenRequestViewModel =
    ViewModelProvider(this, defaultFactory()).get(TokenRequestViewModel::class.java)

fun Fragment.getHomeViewModel(): PhoneVerificationViewModel =
    ViewModelProvider(this, defaultFactory()).get(PhoneVerificationViewModel::class.java)
