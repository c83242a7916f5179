/*
 * Turns the connectivity check flags in the arguments into rows. Each row shows an ok or a warning
 * icon and text, and a failed row also shows a button that opens a dialog telling how to fix it.
 * Airplane mode and mobile data pass their flag to showResult, which invokes one of two Function0
 * objects built with this fragment. The public airplaneMode and mobileData True and False methods
 * draw those two rows. Wi-Fi, APN and network refresh are drawn directly by showRow.
 */
package app.connectivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import kotlin.jvm.functions.Function0
import androidx.fragment.app.DialogFragment
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.helpsection.data.remote.ApnRequest
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.helpers.PreferencesManager
import connection.ConnectionTypeDialog
import connection.OtaRequestDialog

/**
 * Result of the WOM check: one row per check (airplane mode, mobile data, Wi-Fi, APN, network
 * refresh) from the flags NetworkStatusFragment puts in the arguments. A failed check offers the
 * sheet that tells how to fix it.
 */
class ConnectivityHelpFragment : WomBaseFragment() {
    /**
     * Set in onCreateView before any row is drawn. showRow and the public row methods read it, so
     * calling them earlier throws.
     */
    private lateinit var root: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.fragment_connectivity_help, container, false)
        // Missing arguments yield an empty bundle, so every flag reads false and every row shows
        // as failed.
        val args = arguments ?: Bundle()
        showResult(args.getBoolean("MODO_AVION"), AirplaneModeOnRef(this), AirplaneModeOffRef(this))
        showResult(args.getBoolean("DATOS_MOVILES"), MobileDataOnRef(this), MobileDataOffRef(this))
        showRow(R.id.tvWifi, R.id.btnWifi, args.getBoolean("WIFI")) { showConnectionSheet("WIFI") }
        showRow(R.id.tvApn, R.id.btnApn, args.getBoolean("APN")) { showOtaSheet("APN_SIN_SOLICITAR") }
        showRow(R.id.tvNetworkRefresh, R.id.btnNetworkRefresh, args.getBoolean("REFRESCO_DE_RED")) {
            showOtaSheet("OTA_SIN_SOLICITAR")
        }
        return root
    }

    private fun showResult(ok: Boolean, onOk: Function0<*>, onFail: Function0<*>) {
        if (ok) onOk.invoke() else onFail.invoke()
    }

    fun airplaneModeTrue() {
        showRow(R.id.tvAirplaneMode, R.id.btnAirplaneMode, true) {}
    }

    fun airplaneModeFalse() {
        showRow(R.id.tvAirplaneMode, R.id.btnAirplaneMode, false) { showConnectionSheet("MODO_AVION") }
    }

    fun mobileDataTrue() {
        showRow(R.id.tvMobileData, R.id.btnMobileData, true) {}
    }

    fun mobileDataFalse() {
        showRow(R.id.tvMobileData, R.id.btnMobileData, false) { showConnectionSheet("DATOS_MOVILES") }
    }

    /**
     * The click listener is set even when the button is hidden. The ok branches pass an empty fix,
     * so a tap does nothing.
     */
    private fun showRow(textId: Int, buttonId: Int, ok: Boolean, fix: () -> Unit) {
        val text = root.findViewById<TextView>(textId)
        text.setCompoundDrawablesWithIntrinsicBounds(if (ok) R.drawable.icon_ok else R.drawable.icon_warning, 0, 0, 0)
        text.setText(if (ok) R.string.networkOk else R.string.networkFail)
        val button = root.findViewById<Button>(buttonId)
        button.visibility = if (ok) View.GONE else View.VISIBLE
        button.setOnClickListener { fix() }
    }

    private fun showConnectionSheet(type: String) {
        show(ConnectionTypeDialog(), Bundle().apply { putString("TYPE_CONFIG", type) })
    }

    private fun showOtaSheet(type: String) {
        // The phone number is read decrypted from preferences and placed, with SELF_CARE_SMS, in
        // the ApnRequest that the dialog receives.
        val msisdn = PreferencesManager(context).getDecryptedPreference("NRO_TELEFONO")
        show(OtaRequestDialog(), Bundle().apply {
            putString("TYPE_CONFIG", type)
            putParcelable("request", ApnRequest(msisdn, "SELF_CARE_SMS"))
        })
    }

    private fun show(dialog: DialogFragment, args: Bundle) {
        dialog.arguments = args
        // The sheet type doubles as the fragment tag, so dialogs of different types get different
        // tags.
        dialog.show(parentFragmentManager, args.getString("TYPE_CONFIG"))
    }
}
