/*
 * Handles a sign-out. The dialog's button hides the content, shows a loading view and asks
 * LoginViewModel to log out with the stored refresh token. Success, or a failure while the network
 * is up, wipes the local session stores and restarts the app at SplashActivity. A failure without
 * network opens NoInternetDialog instead, and the dialog closes in each of these cases.
 * sessionStore and viewModel are set in onCreateView, which must run before any click handler uses
 * them.
 */
package app.ui.dialog

import app.analytics.MarcasUtil
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.api2.AuthApi
import app.auth2.TokenStorage
import cl.wom.transformacion.appwommobile.enrolamiento.activity.SplashActivity
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.viewmodel.LoginViewModel
import app.common.PrefsJsonCache
import app.common.ResultStatus
import app.consumo.NoInternetDialog
import app.binding.FrameBinding
import app.factories.ServiceViewModelFactory
import app.network2.RetrofitProvider
import app.client.mapping.ClientDataEntity
import app.navigation.RumTracker
import res.R
import app.screen.HomeScreen
import app.utils.ViewUtils

class LogoutDialog : DialogFragment() {

    lateinit var binding: FrameBinding
    private lateinit var viewModel: LoginViewModel
    private var sessionStore: PreferencesManager? = null

    private fun logoutAndRestart(dialog: LogoutDialog) {
        dialog.clearSessionAndRestart()
    }

    private fun onNoInternet(dialog: LogoutDialog) {
        dialog.showInternetErrorDialog()
    }

    /**
     * Clears stored tokens, the JSON cache, the preferences and the photo held by the application
     * object, which must be a VariablesGlobales. It then launches the splash screen and deletes
     * the ClientDataEntity records through the view model last.
     */
    private fun clearSessionAndRestart() {
        val ctx = requireContext()
        val tokenStorage = TokenStorage(ctx)
        val jsonCache = PrefsJsonCache(requireContext())
        tokenStorage.clear()
        jsonCache.clear()
        sessionStore!!.clearAll(context)
        (context?.applicationContext as VariablesGlobales).clearPhoto()
        goToSplash()
        clearCachedData()
    }

    private fun clearCachedData() {
        viewModel.delete(context, ClientDataEntity::class.java)
    }

    /**
     * Reads SSO_REFRESH_TOKEN, which must be stored, and observes the result against the view
     * lifecycle, so the observer is removed when the view is destroyed; states other than SUCCESS
     * and ERROR change nothing.
     */
    private fun refreshSession() {
        val refreshToken = sessionStore?.getStringPreference("SSO_REFRESH_TOKEN")
        val logoutResult = viewModel.logout(refreshToken!!, "SSO_CLIENT_SECRET_PLACEHOLDER")
        logoutResult.observe(viewLifecycleOwner, Observer { f ->
            when (f.state) {
                ResultStatus.SUCCESS -> {
                    MarcasUtil.sendEvent("SSO_CIERRE_SESION", context, false)
                    logoutAndRestart(this)
                    dismiss()
                }
                ResultStatus.ERROR -> {
                    // A failure with the network available still wipes local data as if the logout
                    // finished; only a missing connection keeps the session and shows
                    // NoInternetDialog.
                    if (WomUtil.isNetworkAvailable(context)) {
                        MarcasUtil.sendEvent("ERROR_CIERRE_SESION", context, false)
                        logoutAndRestart(this)
                    } else {
                        onNoInternet(this)
                    }
                    dismiss()
                }
                else -> {}
            }
        })
    }

    private fun goToSplash() {
        // Start the splash screen in a fresh task, clearing the back stack, without animation
        val intent = Intent(context, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
    }

    /**
     * Swaps the content container for the loading layout inside gifCaption before starting the
     * request; neither is switched back here, because both SUCCESS and ERROR close the dialog.
     */
    private fun onRetryClick(dialog: LogoutDialog, view: View) {
        val infoLayout = dialog.binding.container
        ViewUtils.hide(infoLayout)
        val loadingLayout = dialog.binding.gifCaption.container
        ViewUtils.show(loadingLayout)
        dialog.refreshSession()
    }

    private fun showInternetErrorDialog() {
        val dialog = NoInternetDialog()
        // The NoInternetDialog gets this fragment as its target with request code 0 and cannot be
        // cancelled by back press or an outside touch.
        dialog.setTargetFragment(this, 0)
        dialog.setCancelable(false)
        dialog.show(parentFragmentManager, "ERROR_INTERNET")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, R.style.WomDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FrameBinding.inflate(inflater, container, false)
        sessionStore = PreferencesManager(context)
        // The view model is scoped to this dialog and built by ServiceViewModelFactory around an
        // AuthApi on the shared RetrofitProvider instance.
        viewModel =  ViewModelProvider(this, ServiceViewModelFactory(AuthApi(RetrofitProvider.instance))).get(LoginViewModel::class.java)
        val rumTracker = RumTracker
        val screen = HomeScreen.DarksideDialog
        rumTracker.startRumView(screen)
        MarcasUtil.sendEvent("HOME_BFF_403_DARKSIDE", context, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val rumTracker = RumTracker
        val screen = HomeScreen.DarksideDialog
        rumTracker.stopRumView(screen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener { this.onRetryClick(this, it) }
    }
}
