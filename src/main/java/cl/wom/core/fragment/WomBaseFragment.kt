/*
 * A base Fragment that screens extend to share common setup and helpers. onCreate loads four
 * typefaces from assets, and the font getters and paintHtmlReadTextFirebase depend on that having
 * run. The loading indicator, once found by onDialogLoading, is cached in loadingView, which
 * onDialogComplete reuses. Navigation goes through R.id.main_container, either adding on top of
 * the current fragment or replacing it, and each transaction is pushed to the back stack. The
 * class also holds snack shortcuts, span builders, date and text formatting, status bar coloring,
 * a weight animation for a search bar, and a trust store that initTrustStore builds into tmf.
 */
package cl.wom.core.fragment

import promo.PromoDetailFragment
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.fragment.app.Fragment
import app.analytics.MarcasUtil
import app.consumo.ConsumoFragment
import app.dao.NotificationDao
import app.drawer.DrawerAdapter
import app.home.BoletasHomeFragment
import res.R
import app.utils.ViewUtils
import cl.wom.helpsection.ui.activity.PreguntasFrecuentesDetalleActivity
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.text.SimpleDateFormat
import java.util.Locale
import javax.net.ssl.TrustManagerFactory
import spans.TypefaceSpan
import snack.SnackHelper
import snack.SnackParams
import snack.SnackType

open class WomBaseFragment : Fragment() {
    /**
     * Stays null until initTrustStore reaches its last steps; callers read it afterwards to see
     * whether a trust manager was built.
     */
    var tmf : TrustManagerFactory? = null

    private var regular: Typeface? = null
    private var bold: Typeface? = null
    private var light: Typeface? = null
    private var medium: Typeface? = null

    /**
     * Cached by the first onDialogLoading call so that later show and hide calls skip the
     * findViewById lookup.
     */
    protected var loadingView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fonts load only when the fragment has a context here; otherwise the backing fields stay
        // null.
        val context = context

        if (context != null) {
            regular = Typeface.createFromAsset(context.assets,"fonts/CeraPro-Regular.ttf")
            bold = Typeface.createFromAsset(context.assets,"fonts/CeraPro-Bold.ttf")
            light = Typeface.createFromAsset(context.assets,"fonts/CeraPro-Light.ttf")
            medium = Typeface.createFromAsset(context.assets,"fonts/CeraPro-Medium.ttf")
        }
    }

    /**
     * Each font getter uses !!, so reading one before onCreate has loaded the fonts throws a
     * NullPointerException.
     */
    val fontRegular: Typeface
        get() = regular!!

    val fontBold: Typeface
        get() = bold!!

    val fontlight: Typeface
        get() = light!!

    val fontMedium: Typeface
        get() = medium!!

    /**
     * requireView throws if the fragment has no view yet, so call this only after onCreateView.
     * The view being shown must have an R.id.loading child.
     */
    protected fun onDialogLoading() {
        if (loadingView == null) {
            loadingView  = requireView().findViewById(R.id.loading)
        }

        loadingView?.let { ViewUtils.show(it)}
    }

    /**
     * Hides the indicator only if onDialogLoading has already cached it; before that, the call
     * does nothing.
     */
    protected fun onDialogComplete() {
        if (loadingView != null) {
            loadingView?.let { ViewUtils.hide(it) }
        }
    }

    /**
     * Returns false unless a subclass overrides it with its own handling.
     */
    open fun onBackPressed() = false

    /**
     * The current fragment is hidden, not replaced, so it keeps its view and state; popping the
     * back stack removes the new fragment and shows the old one again.
     */
    fun newFragment(fragment: Fragment, tag: String) {
        val currentFragment = findContainerFragment()

        parentFragmentManager.beginTransaction().apply {
            // Throws if no fragment is currently in R.id.main_container.
            hide(currentFragment!!)
            add(R.id.main_container, fragment, tag)
            addToBackStack(null)
            commit()
        }
    }

    private fun findContainerFragment(): Fragment? {
        return parentFragmentManager.findFragmentById(R.id.main_container)
    }

    /**
     * For each name in R.array.caCertificates, this opens the raw resource of that name, parses it
     * as an X.509 certificate and stores it under the alias "ca_" plus the name. The trust manager
     * factory is then initialized from that key store. Exceptions are caught here and not
     * rethrown.
     */
    fun initTrustStore(packageName: String?) {
        try {

            val keyStoreType = KeyStore.getDefaultType()
            val keyStore = KeyStore.getInstance(keyStoreType)
            // Loading with null input creates an empty key store that only the listed certificates
            // will fill.
            keyStore.load(null, null)
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val caList = resources.getStringArray(R.array.caCertificates)

            for (ca in caList) {
                val res: Int = resources.getIdentifier(ca, "raw", packageName)
                val caInput: InputStream = resources.openRawResource(res)
                val certificate =
                    try { certificateFactory.generateCertificate(caInput) } finally { caInput.close() }
                keyStore.setCertificateEntry("ca_$ca", certificate)
            }
            val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
            tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
            tmf!!.init(keyStore)
        } catch (e: Exception) {
        }
    }

    /**
     * Uses the system display density, not this fragment's resources. For example, 16 dp at
     * density 2.75 gives 44.0, which truncates to 44 px.
     */
    fun dpToPx(dp: Int): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity forward, finishes activities above
     * it, and delivers the extras to that instance instead of creating a new one. section may be
     * null.
     */
    fun Activity.navigateToLegacyHome(idItem: String, section: String? = null) {
        val intent = Intent(this, HomeActivity::class.java).apply {
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("LEGACY_REDIRECT_ITEM", idItem)
            putExtra("LEGACY_REDIRECT_SECTION", section)
        }
        this.startActivity(intent)
    }

    /**
     * Warning and error snacks are persistent by default, while success snacks are not. All three
     * pass their own icon on to showCustomSnack.
     */
    fun showWarningSnack(
        message: String,
        persistent: Boolean = true,
        duration: Int = 16
    ) {
        showCustomSnack(
            message,
            SnackType.Warning,
            R.drawable.ic_warning_16o_dinamica2,
            persistent,
            duration
        )
    }

    fun showSuccessSnack(
        message: String,
        persistent: Boolean = false,
        duration: Int = 16
    ) {
        showCustomSnack(
            message,
            SnackType.Success,
            R.drawable.ic_success_16_msg_dinamico,
            persistent,
            duration
        )
    }

    fun showErrorSnack(
        message: String,
        persistent: Boolean = true,
        duration: Int = 16
    ) {
        showCustomSnack(
            message,
            SnackType.Error,
            R.drawable.ic_error_16_msg_dinamico,
            persistent,
            duration
        )
    }

    /**
     * Does nothing unless the host is a HomeActivity whose drawer adapter is set. subsection must
     * be non-null there because of the !! below.
     */
    fun redireccionSubseccionTienda(subsection: String?) {
        if (activity is HomeActivity) {
            val homeActivity = activity as HomeActivity?
            val drawerAdapter = homeActivity!!.drawerRecyclerView.adapter as DrawerAdapter?

            if (drawerAdapter != null) {
                drawerAdapter.selectItem(subsection!!)

                // The position of the subsection under "TIENDA" in the drawer is passed to the
                // promo detail screen. Unlike newFragment, this transaction replaces the container
                // content.
                val promoDetailFragment = PromoDetailFragment.newInstance(drawerAdapter.findItemPosition("TIENDA",subsection))
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.main_container, promoDetailFragment)
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    /**
     * A null context, or no active network, gives false.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        val connectivityManager = context?.let { it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
        val activeNetworkInfo = connectivityManager?.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    fun getDao(): NotificationDao {
        val application = requireContext().applicationContext
        return NotificationDataBase.getDatabase(application).getNotificationDao()
    }

    /**
     * For example, "HYBRID" gives "postpaid". Any other value, including null or lowercase input,
     * gives an empty string.
     */
    fun iGetSegment(segment: String?): String {
        return when (segment) {
            "PREPAID" -> "prepaid"
            "POSTPAID", "HYBRID" -> "postpaid"
            else -> ""
        }
    }

    /**
     * For example, "2024-03-05" becomes "05/03/2024". Input that SimpleDateFormat cannot parse
     * makes parse throw a ParseException to the caller.
     */
    fun convertDateFormat(inputDate: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

        val date = inputFormat.parse(inputDate)
        return date?.let { outputFormat.format(it) } ?: "Invalid date"
    }

    /**
     * For example, "Plan Max, Plus" becomes "Plan_Max,_Plus", then "Plan_Max_Plus", then
     * "PLAN_MAX_PLUS".
     */
    fun formatStringToMarca(string: String): String {
        return string.replace(" ", "_").replace(",", "").uppercase()
    }


    /**
     * The snack is posted to the fragment's view queue, so it appears after the current layout
     * pass. If the fragment has no view, nothing is shown.
     */
    fun showCustomSnack(message: String, type: SnackType, icon: Int, persistent: Boolean = false, duration: Int = 16) {
        view?.post {
            val params = SnackParams(
                message = message,
                type = type,
                iconRes = icon,
                persistent = persistent
            )
            SnackHelper.show(this@WomBaseFragment, params,duration)
        }
    }

    fun spannableText(text: String, start: Int, end: Int): SpannableString {
        val spannableString = SpannableString(text)
        // EXCLUSIVE_INCLUSIVE makes text later inserted at end also bold, but not text inserted at
        // start.
        spannableString.setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannableString
    }

    /**
     * color is a color resource id. It is resolved here, and the same range gets underline, color
     * and bold.
     */
    fun spannableTextUnderline(text: String, start: Int, end: Int, color : Int): SpannableString {
        val s = SpannableString(text)
        s.setSpan(UnderlineSpan(), start, end , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(ForegroundColorSpan( ContextCompat.getColor(requireContext().applicationContext, color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return s
    }

    /**
     * Styles the first <b>…</b> range with the bold font, the given color resource and an
     * underline, after both tags are removed.
     */
    fun paintHtmlReadTextFirebase(textInitial: String, colorFont: Int): SpannableStringBuilder {

        return try {


            val inicioBold = textInitial.indexOf("<b>")
            // The end index is reduced by 3 because removing "<b>" shifts later text left by three
            // characters. For "Pay <b>now</b>", inicioBold is 4 and finBold is 10 - 3 = 7, which
            // covers "now" in "Pay now".
            val finBold = ((textInitial.indexOf("</b>")) - 3)
            val textFinal = textInitial.replace("<b>", "").replace("</b>", "")

            val spannableString = SpannableStringBuilder(textFinal)
            spannableString.setSpan(
                TypefaceSpan(fontBold),
                inicioBold,
                finBold,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                ForegroundColorSpan( ContextCompat.getColor(requireContext(), colorFont)),
                inicioBold,
                finBold,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(UnderlineSpan(), inicioBold, finBold, 0)
            spannableString

        } catch (e: Exception) {

            if (textInitial.isEmpty())
                SpannableStringBuilder("")
            else
                SpannableStringBuilder(textInitial)
        }
    }

    fun changeStatusBarColor(activity: Activity) {
        val context = activity.applicationContext
        val primaryColor = ContextCompat.getColor(context, R.color.primary)

        // On API 35 and above, the light status bar appearance is set so that icons are drawn
        // dark, and only the status bar is colored. Older versions color both bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            activity.window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
            activity.window.statusBarColor = primaryColor
        } else {
            // This flag must be set for statusBarColor and navigationBarColor to take effect.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.statusBarColor = primaryColor
            activity.window.navigationBarColor = primaryColor
        }
    }

    protected fun TextView.formatHtmlText(html: String) {
        text = HtmlCompat.fromHtml(
            html,
            FROM_HTML_MODE_LEGACY,
        )
        text = HtmlCompat.fromHtml(
            html,
            FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * Reads the cached customer data and casts it; a missing entry or another type makes the cast
     * throw. The context must be a HomeActivity.
     */
    fun navigateBackToHome() {
        val customerModel: WOMVDatosClienteTO = CacheWomUtil.getCachedData(
            context,
            "CACHE_WOMV_DATOS_CLIENTE"
        ) as WOMVDatosClienteTO;

        val bottomNav = (requireContext() as HomeActivity).bottomNavigation
        val drawerAdapter = (requireContext() as HomeActivity).drawerRecyclerView
                .adapter as DrawerAdapter?;

        // Selects the home tab before the container content is replaced.
        bottomNav.selectedItemId = R.id.home

        // Prepaid customers, matched without regard to case, go to ConsumoFragment; all other
        // segments go to BoletasHomeFragment. Both use the drawer position of "INICIO".
        if (customerModel.tipoSegmento.equals("PREPAID", ignoreCase = true)) {
            (activity as HomeActivity).supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.main_container,
                    ConsumoFragment.newInstanceWithSegment(
                        drawerAdapter!!.findItemPosition("INICIO", "INICIO"), ""
                    )
                )
                .addToBackStack(null)
                .commit()
        } else {
            (activity as HomeActivity).supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.main_container,
                    BoletasHomeFragment.create(
                        drawerAdapter!!.findItemPosition("INICIO", "INICIO")
                    )
                )
                .addToBackStack(null)
                .commit()
        }
    }

    protected fun navigateIntentBase(productUrl: String) {
        // Only URLs that start with "http" in any case, which covers https, are opened; any other
        // value returns silently.
        if (!productUrl.startsWith("http", ignoreCase = true)) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(productUrl))
        // When no installed app can handle the URL, a snackbar with R.string.noAppAvailable is
        // shown instead.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            WomUtil.showSnackbar(context,view,-1,R.string.noAppAvailable)
        }
    }

    /**
     * A color resource is chosen from hasFingerprint and resolved to an int, then applied as a
     * color filter tinting the image.
     */
    fun setPagerIconColor(view: ImageView, hasFingerprint: Boolean): Unit {
        val colorId = if (hasFingerprint) {
            ContextCompat.getColor(requireContext(), R.color.tint_color_selected)
        } else {
            ContextCompat.getColor(requireContext(), R.color.tint_color_unselected)
        }
        view.setColorFilter(colorId)
    }

    fun redirectActivityBase(tipoPregunta: Int) {
        // The event is sent for every value, but only values 1 and 2 start the FAQ detail screen;
        // other values start nothing.
        MarcasUtil.sendEvent("AYUDA_FAQ_ONLOAD", context, false)

        when (tipoPregunta) {
            1 -> {
                val intent = Intent(activity, PreguntasFrecuentesDetalleActivity::class.java)

                intent.putExtra("TIPO_PREGUNTA_FRECUENTE", tipoPregunta)
                context?.startActivity(intent)
            }

            2 -> {
                val intent = Intent(activity, PreguntasFrecuentesDetalleActivity::class.java)

                intent.putExtra("TIPO_PREGUNTA_FRECUENTE", tipoPregunta)
                context?.startActivity(intent)
            }
        }
    }

    /**
     * While searching, the search box and filter card are weighted 5:2; otherwise they are
     * weighted 1.5:1, and the filter label is shown again.
     */
    fun handleSearchTextWidth(
        isSearching: Boolean,
        clearFocus: Boolean,
        isTrue: Boolean = false,
        llBuscadorTexto: LinearLayout,
        cvBuscadorFiltros: CardView,
        tvTextCardViewFiltros: TextView
    ) {

        // Obtenemos los parámetros de diseño actuales para las dos vistas
        val buscadorLayoutParams = llBuscadorTexto.layoutParams as LinearLayout.LayoutParams
        // Both views must be direct children of a LinearLayout; otherwise this cast throws.
        val providersLayoutParams = cvBuscadorFiltros.layoutParams as LinearLayout.LayoutParams

        // Establecer el peso de animación según si la búsqueda está activa o no
        val targetWeightBuscador = if (isSearching) 5f else 1.5f
        // Each animation starts from the view's current weight. A call made during a running
        // animation starts from the midway value.
        val targetWeightProviders = if (isSearching) 2f else 1f

        // Configurar y comenzar la animación para 'buscador' (aumentar/disminuir peso)
        val buscadorAnimator = ValueAnimator.ofFloat(
            buscadorLayoutParams.weight,
            targetWeightBuscador
        ).apply {
            duration = 500 // Duración de la animación en milisegundos
            addUpdateListener { animator ->
                // Aplicar el valor del peso animado al layout de búsqueda
                buscadorLayoutParams.weight = animator.animatedValue as Float
                // The params must be assigned again on each frame so that the LinearLayout lays
                // out the new weight.
                llBuscadorTexto.layoutParams = buscadorLayoutParams
            }
        }

        // Configurar y comenzar la animación para 'providers' (aumentar/disminuir peso)
        val providersAnimator = ValueAnimator.ofFloat(
            providersLayoutParams.weight,
            targetWeightProviders
        ).apply {
            duration = 500 // Duración de la animación (igual a la de "buscador")
            addUpdateListener { animator ->
                // Aplicar el valor del peso animado al layout de proveedores
                providersLayoutParams.weight = animator.animatedValue as Float
                cvBuscadorFiltros.layoutParams = providersLayoutParams
            }
        }

        // Iniciar ambas animaciones
        buscadorAnimator.start()
        // Both animators run for the same 500 ms, so the two widths change together.
        providersAnimator.start()

        // The visibility change is applied at once and does not wait for the animation to finish.
        tvTextCardViewFiltros.visibility = if (isSearching) View.GONE else View.VISIBLE
    }

}
