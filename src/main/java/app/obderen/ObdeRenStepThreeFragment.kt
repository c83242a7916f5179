/*
 * Shows a confirmation step: it reads an offer, a flag, a URL and client data from its arguments
 * and renders the payer number in bold inside a message. It also offers a back link that closes
 * the activity and a continue action that opens a follow-up fragment one second later. The values
 * travel only through the arguments bundle written by create and read back in onCreate, so
 * onCreate must run before setupViews uses them. The host activity is cast to ObdeRenActivity to
 * drive the header, the loading state and fragment switching.
 */
package app.obderen

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.MarcasUtil
import app.migracion.ObdeRenVdiFragment
import app.binding.StepperBinding
import resources.StringRes
import app.utils.ViewUtils
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.transformacion.appwommobile.micuenta.obderen.activity.ObdeRenActivity
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.Offer
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.model.client.ClientDataModel
import spans.TypefaceSpan

public class ObdeRenStepThreeFragment : BaseFragment() {
  private var offer: Offer? = null

  private var vdiEnabled: Boolean = false

  /**
   * Starts empty, and onCreate also falls back to an empty string when the key is absent.
   */
  private var vdiUrl: String = ""

  private var clientData: ClientDataModel? = null

  private lateinit var binding: StepperBinding

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      // A missing key gives null, which the nullable casts accept; onContinueClicked later
      // requires both the offer and the client data to be non-null.
      offer = it.getSerializable(ARG_OFFER) as Offer?
      vdiEnabled = it.getBoolean(ARG_VDI_ENABLED)
      vdiUrl = it.getString(ARG_VDI_URL, "")
      clientData = it.getSerializable(ARG_CLIENT_DATA) as ClientDataModel?
    }
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflates with the fragment's own layoutInflater rather than the passed one; binding is
    // lateinit, so any access before this runs throws.
    binding = StepperBinding.inflate(layoutInflater, container, false);
    return binding.root
  }

  public override fun onResume() {
    super.onResume()
    (activity as ObdeRenActivity?)?.setHeader(true);
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (activity as ObdeRenActivity).setLoadingVisible(true);
    setupViews()
    MarcasUtil.sendEvent("CAMBIO_PLAN_PASO_3", context, false)
  }

  /**
   * These values are set only through create, into the arguments, which the system keeps when it
   * rebuilds the fragment with its empty constructor; onCreate reads them back into the fields.
   */
  private fun setData(
    offer: Offer?,
    vdiEnabled: Boolean,
    vdiUrl: String,
    clientData: ClientDataModel?
  ) {
    arguments = Bundle().apply {
      putSerializable(ARG_OFFER, offer)
      putBoolean(ARG_VDI_ENABLED, vdiEnabled)
      putString(ARG_VDI_URL, vdiUrl)
      putSerializable(ARG_CLIENT_DATA, clientData)
    }
  }

  private fun setupViews() {
    val cell = this.clientData?.numeroPagador
    // Splits the number as 2, 1, 4 and the rest, so "56912345678" becomes "+56 9 1234 5678"; fewer
    // than 7 characters makes substring throw, and a null number gives "+null null null null".
    val numberFormat: String = ('+').toString() + cell?.substring(0, 2) + ' ' + cell?.get(2) + ' ' +
        cell?.substring(3, 7) + ' ' + cell?.substring(7)
    val text = this.getString(StringRes.phoneNumberMessage, numberFormat)
    val spannable = SpannableString(text)
    // The bold span starts at fixed offset 21 and ends at 22 plus the formatted length, so it
    // relies on where the string places the number; a shorter text makes setSpan throw
    // IndexOutOfBoundsException.
    spannable.setSpan(TypefaceSpan(this.fontBold), 21, 22 + numberFormat.length, 0)
    binding.label3.text = spannable
    val spannable2 = SpannableString("Volver al inicio")
    // 16 is the length of "Volver al inicio", so both spans cover the whole link text.
    spannable2.setSpan(UnderlineSpan(), 0, 16, 0)
    spannable2.setSpan(TypefaceSpan(this.fontBold), 0, 16, 0)
    binding.label1.text = spannable2
    binding.label1.setOnClickListener {
      onBackClicked(this, it)
    }
    val spannable3 = SpannableString(this.getString(StringRes.timeMessage, "30"))
    spannable3.setSpan(UnderlineSpan(), 0, spannable3.length, 0)
    // The continue action hangs on the title view, not on a separate button.
    binding.title.setOnClickListener {
      onContinueClicked(this, it)
    }
    (activity as ObdeRenActivity?)?.setLoadingVisible(false);
  }
  public companion object Factory {
    private const val ARG_OFFER = "offer"
    private const val ARG_VDI_ENABLED = "vdiEnabled"
    private const val ARG_VDI_URL = "vdiUrl"
    private const val ARG_CLIENT_DATA = "clientData"

    public fun create(
      offer: Offer?,
      vdiEnabled: Boolean,
      vdiUrl: String,
      clientData: ClientDataModel?
    ): ObdeRenStepThreeFragment {
      // Builds with the empty constructor and then stores the values as arguments, so a rebuilt
      // instance gets them back the same way.
      val obdeRenStepThreeFragment: ObdeRenStepThreeFragment = ObdeRenStepThreeFragment()
      obdeRenStepThreeFragment.setData(offer, vdiEnabled, vdiUrl, clientData)
      return obdeRenStepThreeFragment
    }

    private fun onBackClicked(fragment: ObdeRenStepThreeFragment, view: View) {
      // Closes the whole activity, not just this step.
      fragment.activity?.finish()
    }

    private fun onContinueClicked(fragment: ObdeRenStepThreeFragment, view: View) {
      AppLogger.e("lala", "ObdeRenStepThree vdiEnable: " + fragment.vdiEnabled)
      ViewUtils.show(fragment.binding.header.cargandoVdi)
      // Each !! throws NullPointerException when the client data, its rutCompleto or the offer is
      // null, before the delayed switch is scheduled.
      val obdeRenVdiFragment: ObdeRenVdiFragment = ObdeRenVdiFragment.create(fragment.clientData?.rutCompleto!!,
	  fragment.clientData, fragment.offer!!, fragment.vdiUrl)
      // Shows the loading indicator first and switches one second later on the main thread; if the
      // fragment has lost its activity by then, the safe cast yields null and nothing is shown.
      Handler(Looper.getMainLooper()).postDelayed({ showVdiFragment(fragment, obdeRenVdiFragment) }, 1000L)
    }

    private fun showVdiFragment(fragment: ObdeRenStepThreeFragment,
        obdeRenVdiFragment: ObdeRenVdiFragment) {
      (fragment.activity as ObdeRenActivity?)?.showFragment(obdeRenVdiFragment,
	  obdeRenVdiFragment.javaClass.simpleName)
    }
  }
}
