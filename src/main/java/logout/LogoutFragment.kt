/*
 * Shows a bottom-sheet logout confirmation. Its action button sends an analytics event, then
 * either calls the view model's logout with the stored refresh token or, with no network, shows a
 * no-internet dialog. A success, or an error while the network is still up, clears tokens, cached
 * JSON, preferences and the app-level photo. It then restarts at SplashActivity in a fresh task
 * and deletes cached client data. Screen-view tracking runs from onResume to onStop.
 */
package logout

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.api2.AuthApi
import app.auth2.TokenStorage
import app.binding.FragmentLogoutBinding
import app.client.mapping.ClientDataEntity
import app.common.ApiResponse
import app.common.PrefsJsonCache
import app.common.ResultStatus
import app.consumo.NoInternetDialog
import app.factories.ServiceViewModelFactory
import app.navigation.RumTracker
import app.network2.RetrofitProvider
import app.resources4.Styles
import app.screen.AuthScreen
import cl.wom.transformacion.appwommobile.enrolamiento.activity.SplashActivity
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.viewmodel.LoginViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LogoutFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentLogoutBinding
    private lateinit var viewModel: LoginViewModel
    /**
     * Assigned in onCreateView; logoutRemote and clearSessionAndRestart rely on that having run
     * first.
     */
    private var sessionHelper: PreferencesManager? = null

    companion object {
        /**
         * The companion helpers take the fragment explicitly, and the tap event is sent before the
         * network check, so every tap is recorded whatever follows.
         */
        private fun onLogoutClicked(fragment: LogoutFragment, view: View) {
            MarcasUtil.sendEvent("BTN_CIERRE_SESION", fragment.context, false)
            if (WomUtil.isNetworkAvailable(fragment.context)) {
                fragment.logoutRemote()
            } else {
                fragment.showNoInternetDialog()
            }
        }

        private fun handleLogoutSuccess(fragment: LogoutFragment) {
            fragment.clearSessionAndRestart()
        }

        private fun handleLogoutError(fragment: LogoutFragment) {
            fragment.showNoInternetDialog()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    /**
     * Paired with onStop, so each return to the foreground, such as after the no-internet dialog
     * closes, starts a new tracked view.
     */
    override fun onResume() {
        super.onResume()
        RumTracker.startRumView(AuthScreen.CloseSessionDialog)
    }

    override fun onStop() {
        super.onStop()
        RumTracker.stopRumView(AuthScreen.CloseSessionDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, Styles.dialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLogoutBinding.inflate(inflater, container, false)
        sessionHelper = PreferencesManager(context)
        // The view model is scoped to this fragment and built by a factory around an AuthApi on
        // the shared Retrofit instance.
        viewModel = ViewModelProvider(this, ServiceViewModelFactory(AuthApi(RetrofitProvider.instance)))[LoginViewModel::class.java]
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { v -> onLogoutClicked(this, v) }
    }

    /**
     * Local session data is wiped before the splash screen starts, so the new task finds no stored
     * session; requireContext throws if the fragment is detached.
     */
    private fun clearSessionAndRestart() {
        val tokenStorage = TokenStorage(requireContext())
        val jsonCache = PrefsJsonCache(requireContext())
        tokenStorage.clear()
        jsonCache.clear()
        sessionHelper!!.clearAll(context)
        (context?.applicationContext as VariablesGlobales).clearPhoto()
        navigateToSplash()
        clearCachedData()
    }

    private fun clearCachedData() {
        viewModel.delete(context, ClientDataEntity::class.java)
    }

    private fun logoutRemote() {
        // The refresh token must exist under this key, because the next line's !! throws on null.
        val refreshToken = sessionHelper?.getStringPreference("SSO_REFRESH_TOKEN")
        val liveData = viewModel.logout(refreshToken!!, "SSO_CLIENT_SECRET_PLACEHOLDER")
        // Observing with the view lifecycle stops delivery once the view is destroyed; LOADING and
        // other states fall to the empty branch.
        liveData.observe(viewLifecycleOwner, LogoutObserver { input ->
            val response = input as ApiResponse<*>
            when (response.state) {
                // With ERROR while the network is up, ERROR_CIERRE_SESION is sent and local
                // sign-out proceeds anyway; with the network down, only the dialog appears and the
                // session is kept.
                ResultStatus.ERROR -> if (WomUtil.isNetworkAvailable(context)) {
                    MarcasUtil.sendEvent("ERROR_CIERRE_SESION", context, false)
                    handleLogoutSuccess(this)
                } else {
                    handleLogoutError(this)
                }
                ResultStatus.SUCCESS -> {
                    MarcasUtil.sendEvent("SSO_CIERRE_SESION", context, false)
                    handleLogoutSuccess(this)
                }
                else -> {}
            }
        })
    }

    private fun navigateToSplash() {
        val intent = Intent(context, SplashActivity::class.java)
        // NEW_TASK together with CLEAR_TASK discards the existing task, so the splash becomes the
        // root and Back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
    }

    private fun showNoInternetDialog() {
        val dialog = NoInternetDialog()
        // Not cancelable, so the dialog can only be closed through its own controls.
        dialog.setTargetFragment(this, 0)
        dialog.isCancelable = false
        dialog.show(parentFragmentManager, "ERROR_INTERNET")
    }
}
