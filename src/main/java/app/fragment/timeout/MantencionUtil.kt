/*
 * Decides whether the maintenance screen PantallaMantencionActivity must be shown, using a
 * ConfiguracionMantencion read either from the Firebase node configuracion_app/mantencion_android
 * or from the local cache key FB_CONFIGURACION_MANTENCION_ANDROID. Each of the three asynchronous
 * checks attaches a value listener that removes itself after its first answer, and schedules a
 * 5-second Timer task. The listener and the task share a single-element boolean array. The
 * listener clears it when data arrives, and the task reads it to decide whether to fall back to
 * the cache or resume navigation. VariablesGlobales.offlineMode is shared across every path:
 * opening maintenance sets it true, and while it is true the checks do not open maintenance again.
 */
package app.fragment.timeout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import app.dallaza.DallaZaFragment
import app.lorvirel.PhoneNumberFragment
import app.resources4.ResourceIds
import app.util.ActionCallback
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.mantencion.PantallaMantencionActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.mantencion.ConfiguracionMantencion
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener as CallbackHandler
import com.google.firebase.database.DatabaseError
import java.util.Timer
import java.util.TimerTask

/**
 * Utilidad para validar, con la configuración de mantención publicada en Firebase,
 * si se debe mostrar [PantallaMantencionActivity].
 *
 * Si Firebase no responde en 5 s se usa la configuración guardada en caché.
 */
object MantencionUtil {
    @JvmField
    val checker = Checker()

    /**
     * Synchronous check that reads only the cached configuration and never contacts Firebase, so
     * it can be called where no network round trip is acceptable.
     */
    @JvmStatic
    fun isInMaintenance(context: Context): Boolean = checker.redirectIfInMaintenance(context)

    /**
     * Java-callable entry point. The callback runs only when the Firebase answer does not block
     * the user; see ValidationListener.
     */
    @JvmStatic
    fun checkMaintenance(
        context: Context?,
        fragment: Fragment,
        activity: Activity?,
        callBack: ActionCallback,
    ) = checker.checkMaintenanceWithCallback(context, fragment, activity, callBack)

    /** Delega a [Checker.checkMaintenanceOrigin]. */
    @JvmStatic
    fun checkMaintenanceFrom(context: Context, fragment: Fragment?, activity: Activity?, origen: String) =
        checker.checkMaintenanceOrigin(context, fragment, activity, origen)

    /**
     * Holds the maintenance decision logic. Each public method attaches a Firebase listener and
     * schedules a timeout task. The listener and task classes nested below carry the per-call
     * state and call back into the private rules isBlockedForUser and isEnrollmentBlocked and the
     * routing helpers.
     */
    class Checker {
        // ==================== MÉTODOS PÚBLICOS ====================

        /**
         * Verifica con la configuración en caché si el usuario debe ir a mantención
         * (por versión, segmento y número) y, si corresponde, abre [PantallaMantencionActivity].
         *
         * **Retorna:** true si redirigió a mantención, false si puede continuar.
         */
        fun redirectIfInMaintenance(ctx: Context): Boolean {
            // The cached value is cast with as?-free as, so a null cache entry yields a null
            // configuracion, which isBlockedForUser treats as not blocked.
            val configuracion = FirebaseCacheParser.parseFirebaseCache(
                ctx,
                "FB_CONFIGURACION_MANTENCION_ANDROID",
            ) as ConfiguracionMantencion?
            val isBlocked = isBlockedForUser(configuracion, ctx)

            // The application object must be VariablesGlobales; any other Application subclass
            // makes this cast throw ClassCastException.
            val globales = ctx.applicationContext as VariablesGlobales
            // offlineMode acts as a toggle here. On a blocked user, the first call redirects and
            // sets it true. A second call, still blocked, takes the else branch, resets it to
            // false and returns false.
            return if (!globales.offlineMode && isBlocked) {
                // An empty Bundle is attached, so the screen receives no isIngresoNumero flag from
                // this path, unlike validateScreenOffline.
                ctx.startActivity(Intent(ctx, PantallaMantencionActivity::class.java).apply { putExtras(Bundle()) })
                globales.offlineMode = true
                true
            } else {
                // Clearing the flag here lets the next blocked check redirect again.
                globales.offlineMode = false
                false
            }
        }

        /**
         * Revalida la mantención desde [PantallaMantencionActivity].
         *
         * Sin red marca [VariablesGlobales.hasGeoBlock] y cierra la mantención.
         * Con red consulta Firebase; si no responde en 5 s se decide con la configuración en caché.
         */
        fun checkMaintenanceScreen(activity: PantallaMantencionActivity) {
            // Same VariablesGlobales cast precondition as redirectIfInMaintenance.
            val globales = activity.applicationContext as VariablesGlobales
            // Without network the maintenance screen is dismissed rather than kept open.
            // hasGeoBlock is set first so the screen's close logic can see it.
            if (!WomUtil.isNetworkAvailable(activity)) {
                globales.hasGeoBlock = true
                activity.closeMaintenance()
                return
            }

            val dbRef = FirebaseDatabase.getInstance().reference
            // A one-element array lets RetryListener and RetryTimeoutTask share and mutate the
            // same flag. It starts true, meaning no Firebase answer yet.
            val awaitingFirebase = booleanArrayOf(true)
            val vRef = dbRef.child("configuracion_app/mantencion_android")
            val listener = RetryListener(activity, awaitingFirebase, globales, vRef)
            // Firebase delivers the current value to onDataChange once it is loaded. RetryListener
            // then detaches itself, so later remote changes are not handled.
            vRef.addValueEventListener(listener)

            val timer = Timer()
            // After 5,000 ms RetryTimeoutTask runs on the Timer's own background thread. It acts
            // only if the flag is still true.
            timer.schedule(RetryTimeoutTask(timer, awaitingFirebase, vRef, listener, activity), 5_000)
        }

        /**
         * Valida la mantención en Firebase y, si no corresponde mostrarla, ejecuta [callBack].
         *
         * Sin contexto o sin red solo se ejecuta la navegación por defecto del fragmento.
         * Si Firebase no responde en 5 s se valida con la configuración en caché.
         */
        fun checkMaintenanceWithCallback(
            context: Context?,
            fragment: Fragment,
            activity: Activity?,
            callBack: ActionCallback,
        ) {
            // Without a context there is nothing to read the cache or network from, so only the
            // default navigation runs and callBack is not invoked.
            if (context == null) {
                handleFragmentNavigation(fragment, activity)
                return
            }

            val globales = context.applicationContext as VariablesGlobales
            // Offline, offlineMode is cleared and navigation falls back to the fragment. callBack
            // is not invoked on this path either.
            if (!WomUtil.isNetworkAvailable(context)) {
                globales.offlineMode = false
                handleFragmentNavigation(fragment, activity)
                return
            }

            val db = FirebaseDatabase.getInstance()
            val dbRef = db.reference
            // Shared flag between ValidationListener and RetryTask; it starts true until Firebase
            // answers.
            val awaitingFirebase = booleanArrayOf(true)
            val vRef = dbRef.child("configuracion_app/mantencion_android")
            val listener = ValidationListener(context, awaitingFirebase, globales, fragment, callBack, vRef)
            // ValidationListener makes the decision when data arrives. It is the only place in
            // this flow that invokes callBack.
            vRef.addValueEventListener(listener)

            val timer = Timer()
            // RetryTask falls back to the cached configuration if Firebase has not answered within
            // 5 seconds. That fallback opens maintenance or clears offlineMode but does not call
            // callBack.
            timer.schedule(
                RetryTask(timer, awaitingFirebase, vRef, listener, context, globales, fragment),
                5_000,
            )
        }

        /**
         * Valida la mantención en Firebase según el `origen` del chequeo.
         *
         * @param ctx Contexto de la aplicación.
         * @param fragment Fragmento actual.
         * @param activity Actividad actual.
         * @param origen "sso" usa [isEnrollmentBlocked]; "otro" también, si el fragmento es
         * [PhoneNumberFragment] con vista; el resto usa [isBlockedForUser].
         */
        fun checkMaintenanceOrigin(ctx: Context, fragment: Fragment?, activity: Activity?, origen: String) {
            val globales = ctx.applicationContext as VariablesGlobales
            // Same offline handling as checkMaintenanceWithCallback: offlineMode is cleared and
            // only fragment navigation runs.
            if (!WomUtil.isNetworkAvailable(ctx)) {
                globales.offlineMode = false
                handleFragmentNavigation(fragment, activity)
                return
            }

            val db = FirebaseDatabase.getInstance()
            val dbRef = db.reference
            val awaitingFirebase = booleanArrayOf(true)
            val vRef = dbRef.child("configuracion_app/mantencion_android")
            // OriginListener picks the blocking rule from origen and the fragment type, then hands
            // the result to routeMaintenance.
            val listener = OriginListener(ctx, fragment, activity, origen, globales, awaitingFirebase, vRef)
            vRef.addValueEventListener(listener)

            val timer = Timer()
            // FragmentRetryTask does not consult the cache. On timeout it only resumes fragment
            // navigation and detaches the listener.
            timer.schedule(FragmentRetryTask(timer, fragment, awaitingFirebase, vRef, listener, ctx, globales), 5_000)
        }

        // ==================== FUNCIONES REUTILIZABLES ====================

        private fun handleFragmentNavigation(fragment: Fragment?, activity: Activity?) {
            // Only PhoneNumberFragment triggers an action, through checkConnection. The
            // DallaZaFragment and HomeActivity branches stop the when from reaching later cases
            // but do nothing.
            when {
                (fragment is PhoneNumberFragment) -> { fragment.checkConnection() }
                (fragment is DallaZaFragment) -> { /* No hay lógica específica */ }
                (activity is HomeActivity) -> { /* Sin acción */ }
            }
        }

        // General blocking rule: the app version matches, the user's segment matches, and the
        // user's number is not on the allowed list. It returns false for a null configuration. For
        // example, with isTodasLasVersiones true, a cached tipoSegmento of "prepaid" and isPrepaid
        // true, and a number not listed, the result is true.
        private fun isBlockedForUser(configuracion: ConfiguracionMantencion?, ctx: Context?): Boolean {
            // Set only if the installed version name equals an entry of versiones, ignoring case.
            // A null context or a null or empty list leaves it false.
            var versionEquals = false
            if (configuracion != null) {
                if (ctx != null && (configuracion.versiones != null) && (configuracion.versiones!!.isNotEmpty())) {
                    for (version in configuracion.versiones!!) {
                        if (WomUtil.equalsIgnoreCaseNullSafe(version, WomUtil.getAppVersionName(ctx))) {
                            versionEquals = true
                            break
                        }
                    }
                }
                // isTodasLasVersiones overrides the version list, so a config with that flag
                // matches any installed version.
                var isVersion = false
                if (configuracion.isTodasLasVersiones) {
                    isVersion = true
                } else if (versionEquals) {
                    isVersion = true
                }

                // Both stay false when there is no context or no cached client data. With
                // isSegmento false the method returns false, so a user without cached data is
                // never blocked by this rule.
                var isSegmento = false
                var numeroHabilitado = false
                if (ctx != null) {
                    val datos = CacheWomUtil.getCachedData(
                        ctx,
                        "CACHE_WOMV_DATOS_CLIENTE"
                    ) as WOMVDatosClienteTO?

                    if (datos != null) {
                        // tipoSegmento is matched ignoring case against PREPAID, POSTPAID or
                        // HYBRID, each gated by its own config flag. An unknown segment matches
                        // only through isTodosLosSegmentos.
                        var segmentoCoincide = false
                        if (datos.tipoSegmento != null) {
                            segmentoCoincide =
                                (
                                    WomUtil
                                        .equalsIgnoreCaseNullSafe(
                                            datos.tipoSegmento!!,
                                            "PREPAID"
                                        ) && configuracion.isPrepaid
                                )
                                    ||
                                    (
                                        WomUtil
                                            .equalsIgnoreCaseNullSafe(
                                                datos.tipoSegmento!!,
                                                "POSTPAID"
                                            ) && configuracion.isPostpaid
                                    )
                                    ||
                                    (
                                        WomUtil
                                            .equalsIgnoreCaseNullSafe(
                                                datos.tipoSegmento!!,
                                                "HYBRID"
                                            ) && configuracion.isHybrid
                                    )
                        }
                        if (configuracion.isTodosLosSegmentos || segmentoCoincide) isSegmento = true

                        // --- Normalizar número ---
                        // Se usa datos.linea de caché si está disponible; si no, lastScreen de VariablesGlobales.
                        val rawNumber = datos.linea ?: (ctx.applicationContext as VariablesGlobales).lastScreen
                        // Strips every plus sign and space before comparison. For example, "+12
                        // 345" becomes "12345", which must appear in numeros exactly in that form.
                        val numeroNormalizado = rawNumber?.replace("+", "")?.replace(" ", "")

                        // --- Comparar número ---
                        if (numeroNormalizado != null) {
                            // configuracion.numeros is iterated directly, so it must not be null. The loop
                            // does not break, so a number listed twice is logged twice, with the
                            // same result.
                            for (numero in configuracion.numeros) {
                                if (WomUtil.equalsIgnoreCaseNullSafe(numero, numeroNormalizado)) {
                                    WomUtil.logDebug(
                                        "AppWomMobile",
                                        "[MantencionUtil] esteNumeroPuedeIngresar [$numero]"
                                    )
                                    numeroHabilitado = true
                                }
                            }
                        }
                    }
                }

                // A listed number is exempt even when version and segment match. For example,
                // isVersion true, isSegmento true and numeroHabilitado true gives false.
                return isVersion && isSegmento && !numeroHabilitado
            }

            // A missing configuration never blocks.
            return false
        }

        /**
         * Indica si se debe bloquear el acceso por mantención de enrolamiento.
         *
         * Retorna true si `isTodasLasVersiones` está activo, la versión de la app está en `configuracion.versiones`,
         * `isMantencionEnrolamiento` está activo y el número no está habilitado; o si
         * `isTodosLosSegmentos` e `isTodasLasVersiones` están activos y el número no está habilitado.
         * El número habilitado se busca en `configuracion.numeros` a partir de [VariablesGlobales.lastScreen].
         */
        private fun isEnrollmentBlocked(configuracion: ConfiguracionMantencion?, ctx: Context?): Boolean {
            var versionEquals = false
            if (configuracion != null) {
                if (ctx != null && (configuracion.versiones != null) && (configuracion.versiones!!.isNotEmpty())) {
                    for (version in configuracion.versiones!!) {
                        if (WomUtil.equalsIgnoreCaseNullSafe(version, WomUtil.getAppVersionName(ctx))) {
                            versionEquals = true
                            break
                        }
                    }
                }
                // Requires both isTodasLasVersiones and a listed version, unlike isBlockedForUser,
                // which accepts either. With isTodasLasVersiones false this is false, and the
                // second return clause also needs that flag, so the method returns false whatever
                // the version list holds.
                val isVersion = configuracion.isTodasLasVersiones && versionEquals

                // --- Obtener número desde VariablesGlobales ---
                var numeroHabilitado = false
                if (ctx != null) {
                    val globales = ctx.applicationContext as VariablesGlobales
                    // Unlike isBlockedForUser, the number comes only from lastScreen and never
                    // from cached client data. It is normalized the same way, without + or spaces.
                    val rawNumber = globales.lastScreen
                    val numeroNormalizado = rawNumber?.replace("+", "")?.replace(" ", "")

                    if (numeroNormalizado != null) {
                        for (numero in configuracion.numeros) {
                            if (WomUtil.equalsIgnoreCaseNullSafe(numero, numeroNormalizado)) {
                                WomUtil.logDebug(
                                    "AppWomMobile",
                                    "[MantencionUtil] esteNumeroPuedeIngresar [$numero]"
                                )
                                numeroHabilitado = true
                            }
                        }
                    }
                }

                // With a null context numeroHabilitado stays false, so the second clause alone can still
                // block. isTodosLosSegmentos and isTodasLasVersiones both true gives true.
                return (isVersion && !numeroHabilitado && configuracion.isMantencionEnrolamiento) ||
                    ((configuracion.isTodosLosSegmentos && configuracion.isTodasLasVersiones && !numeroHabilitado))
            }
            // A null configuration never blocks enrollment.
            return false
        }

        // offlineMode is set only after startActivity succeeds. With a null activity the !!
        // throws, the catch swallows it, and offlineMode keeps its previous value.
        private fun startMaintenanceActivity(activity: Activity?, globales: VariablesGlobales) {
            try {
                activity!!.startActivity(Intent(activity, PantallaMantencionActivity::class.java).apply {
                    putExtras(Bundle())
                })
                globales.offlineMode = true
            } catch (e: Exception) {
                // Se ignora cualquier error al abrir la pantalla de mantención
            }
        }

        // Shared decision step for OriginListener. A blocked user is sent to maintenance through
        // the fragment's host activity when there is a fragment, else through the given activity.
        // Every other case clears offlineMode and resumes fragment navigation.
        private fun routeMaintenance(
            configuracion: ConfiguracionMantencion?,
            isBlocked: Boolean,
            globales: VariablesGlobales,
            fragment: Fragment?,
            activity: Activity?,
        ) {
            // All redirect branches need offlineMode false, a non-null configuracion and
            // isBlocked, so a redirect already in progress is not repeated.
            when {
                (!globales.offlineMode && configuracion != null && isBlocked && fragment != null) -> {
                    // fragment.activity can be null if the fragment is detached.
                    // startMaintenanceActivity then silently does nothing.
                    startMaintenanceActivity(fragment.activity, globales)
                }
                (!globales.offlineMode && configuracion != null && isBlocked && activity != null) -> {
                    startMaintenanceActivity(activity, globales)
                }
                else -> {
                    globales.offlineMode = false
                    handleFragmentNavigation(fragment, activity)
                }
            }
        }

        // Cache fallback used by RetryTask after the 5-second wait. It opens maintenance when the
        // cached configuration blocks the user, otherwise it clears offlineMode.
        private fun validateScreenOffline(
            isTimedOut: Boolean,
            vRef: DatabaseReference,
            listener: CallbackHandler,
            ctx: Context,
            globales: VariablesGlobales,
            fragment: Fragment?,
        ) {
            // isTimedOut is the shared flag. True means Firebase has not answered yet.
            if (isTimedOut) {
                WomUtil.logDebug("AppWomMobile", "[MantencionUtil] validarPantallaMantencion [FIREBASE SIN CONEXION]")
                // Detaching the listener first keeps a late Firebase answer from running a second
                // decision through ValidationListener.
                vRef.removeEventListener(listener)
                val configuracion = FirebaseCacheParser.parseFirebaseCache(
                    ctx,
                    "FB_CONFIGURACION_MANTENCION_ANDROID",
                ) as ConfiguracionMantencion?
                if (!globales.offlineMode && isBlockedForUser(configuracion, ctx)) {
                    val intent = Intent(ctx, PantallaMantencionActivity::class.java)
                    val extras = Bundle()
                    // Tells the maintenance screen whether the check started from the phone-number
                    // entry fragment.
                    extras.putBoolean("isIngresoNumero", fragment is PhoneNumberFragment)
                    intent.putExtras(extras)
                    // Here offlineMode is set before startActivity, so a failing start still
                    // leaves it true.
                    globales.offlineMode = true
                    ctx.startActivity(intent)
                } else {
                    globales.offlineMode = false
                }
            }
        }

        // Cache fallback used by RetryTimeoutTask while the maintenance screen is open. It acts
        // only if Firebase has not answered.
        private fun retryScreenOffline(
            isTimedOut: Boolean,
            vRef: DatabaseReference,
            listener: CallbackHandler,
            activity: PantallaMantencionActivity?,
        ) {
            if (isTimedOut) {
                WomUtil.logDebug(
                    "AppWomMobile",
                    "[MantencionUtil] reintentarPantallaMantencion [FIREBASE SIN CONEXION]",
                )
                // Removing the listener prevents RetryListener from acting on a late answer after
                // this fallback has already decided.
                vRef.removeEventListener(listener)
                val configuracion = FirebaseCacheParser.parseFirebaseCache(
                    activity,
                    "FB_CONFIGURACION_MANTENCION_ANDROID",
                ) as ConfiguracionMantencion?

                if (activity != null) {
                    // The task runs on the Timer thread, and views and activity methods must be
                    // touched on the UI thread.
                    activity.runOnUiThread {
                        // When the cached configuration blocks the user, the screen calls
                        // closeMaintenance; otherwise it only hides the loading view. This is the
                        // reverse of how RetryListener treats a non-blocked user.
                        if (isBlockedForUser(configuracion, activity)) {
                            activity.closeMaintenance()
                        } else {
                            activity.findViewById<View>(ResourceIds.loadingView)?.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // ==================== LISTENERS Y TAREAS ====================

        class RetryListener(
            private val activity: PantallaMantencionActivity,
            private val awaitingFirebase: BooleanArray,
            private val globales: VariablesGlobales,
            private val vRef: DatabaseReference,
        ) : CallbackHandler {
            /**
             * A cancelled read leaves awaitingFirebase true and the listener attached, so
             * RetryTimeoutTask's cache fallback decides after 5 seconds.
             */
            override fun onCancelled(error: DatabaseError) { }

            /**
             * Maps the snapshot, saves it to the cache for later offline checks, and uses the
             * cached copy if mapping throws.
             */
            override fun onDataChange(snapshot: DataSnapshot) {
                // getValue throws DatabaseException when the node cannot be converted to
                // ConfiguracionMantencion. Either caught exception switches to the last cached
                // configuration.
                val configuracion: ConfiguracionMantencion? = try {
                    val mantencion = snapshot.getValue(ConfiguracionMantencion::class.java)
                    WomUtil.logDebug("AppWomMobile", "[MantencionUtil] reintentarPantallaMantencion DATOS_FIREBASE : ${WomUtil.toPrettyJson(mantencion)}")
                    CacheWomUtil.saveCache(activity, mantencion, "FB_CONFIGURACION_MANTENCION_ANDROID")
                    mantencion
                } catch (noDB: DatabaseException) {
                    Log.e("AppWomMobile", "[MantencionUtil] reintentarPantallaMantencion : Error al obtener los datos Firebase, se utiliza CACHE.", noDB)
                    FirebaseCacheParser.parseFirebaseCache(activity, "FB_CONFIGURACION_MANTENCION_ANDROID") as ConfiguracionMantencion?
                } catch (noNull: NullPointerException) {
                    Log.e("AppWomMobile", "[MantencionUtil] reintentarPantallaMantencion : Error al obtener los datos Firebase, se utiliza CACHE.", noNull)
                    FirebaseCacheParser.parseFirebaseCache(activity, "FB_CONFIGURACION_MANTENCION_ANDROID") as ConfiguracionMantencion?
                }

                // Cleared before deciding, so RetryTimeoutTask's fallback finds false and does
                // nothing.
                awaitingFirebase[0] = false
                val isBlocked = checker.isBlockedForUser(configuracion, activity)
                when {
                    // Neither rule blocks, so the user may leave maintenance. hasGeoBlock and
                    // offlineMode are updated before closeMaintenance so the screen sees the new
                    // values.
                    !isBlocked && !checker.isEnrollmentBlocked(configuracion, activity) -> {
                        globales.hasGeoBlock = true
                        globales.offlineMode = false
                        activity.closeMaintenance()
                    }

                    // Reached when only the enrollment rule blocks. The screen reloads its
                    // configuration and hides its content layout instead of closing.
                    !isBlocked -> {
                        activity.loadConfig()
                        activity.binding.section.contentLayout.visibility = View.GONE
                    }

                    (configuracion != null && isBlocked) -> {
                        activity.loadConfig()
                        activity.binding.section.contentLayout.visibility = View.GONE
                    }

                    else -> {
                        // Reached only when no earlier branch matched. It closes maintenance the
                        // same way as the first branch.
                        globales.hasGeoBlock = true
                        globales.offlineMode = false
                        activity.closeMaintenance()
                    }
                }
                // Detaching after the first answer makes the listener act once. Without it, every
                // later change to the Firebase node would rerun the decision on this screen.
                vRef.removeEventListener(this)
            }
        }

        /**
         * Task para manejar retry de actualización de pantalla de mantención.
         */
        class RetryTimeoutTask(
            private val timer: Timer,
            private val awaitingFirebase: BooleanArray,
            private val vRef: DatabaseReference,
            private val listener: CallbackHandler,
            private val activity: PantallaMantencionActivity,
        ) : TimerTask() {
            /**
             * timer.cancel inside its own task lets the current run finish and stops the timer
             * thread.
             */
            override fun run() {
                timer.cancel()
                // Passes the current flag value. It is false if RetryListener already answered, in
                // which case retryScreenOffline does nothing.
                checker.retryScreenOffline(awaitingFirebase[0], vRef, listener, activity)
            }
        }

        /**
         * Listener de [checkMaintenanceOrigin]: elige la validación según `origen` y el fragmento,
         * y redirige a mantención o continúa con la navegación del fragmento.
         */
        class OriginListener(
            private val context: Context,
            private val fragment: Fragment?,
            private val activity: Activity?,
            private val origen: String,
            private val globales: VariablesGlobales,
            private val awaitingFirebase: BooleanArray,
            private val vRef: DatabaseReference,
        ) : CallbackHandler {
            /**
             * A cancelled read leaves the flag true, so FragmentRetryTask resumes navigation after
             * the timeout.
             */
            override fun onCancelled(error: DatabaseError) {}

            /**
             * Same fetch-and-cache pattern as the other listeners. It falls back to the cached
             * configuration on DatabaseException or NullPointerException.
             */
            override fun onDataChange(snapshot: DataSnapshot) {
                val configuracion: ConfiguracionMantencion? =
                    try {
                        val mantencion = snapshot.getValue(ConfiguracionMantencion::class.java)
                        CacheWomUtil.saveCache(context, mantencion, "FB_CONFIGURACION_MANTENCION_ANDROID")
                        mantencion
                    } catch (e: DatabaseException) {
                        FirebaseCacheParser.parseFirebaseCache(
                            context,
                            "FB_CONFIGURACION_MANTENCION_ANDROID",
                        ) as ConfiguracionMantencion?
                    } catch (e: NullPointerException) {
                        FirebaseCacheParser.parseFirebaseCache(
                            context,
                            "FB_CONFIGURACION_MANTENCION_ANDROID",
                        ) as ConfiguracionMantencion?
                    }

                // Tells FragmentRetryTask that Firebase answered, so it skips its navigation
                // fallback.
                awaitingFirebase[0] = false

                // 1. PhoneNumberFragment con vista y origen "otro" → isEnrollmentBlocked y se oculta la vista de carga
                // 2. Origen "sso" → isEnrollmentBlocked
                // 3. Otros casos → isBlockedForUser
                val isBlocked = when {
                    (fragment == null || fragment is PhoneNumberFragment) && (fragment?.view != null) && (origen == "otro") -> {
                        // The view condition implies the fragment is non-null, so this branch runs
                        // only for a PhoneNumberFragment that has a view.
                        val isEnrollment = checker.isEnrollmentBlocked(configuracion, context)
                        // requireView does not throw here, because the branch condition already
                        // required a view. The loading view is hidden before the routing decision.
                        val v = fragment.requireView().findViewById<View>(ResourceIds.loadingView)
                        v.visibility = View.GONE
                        isEnrollment
                    }
                    (origen == "sso") -> checker.isEnrollmentBlocked(configuracion, context)
                    else -> checker.isBlockedForUser(configuracion, context)
                }

                // routeMaintenance opens maintenance or resumes fragment navigation depending on
                // isBlocked and offlineMode.
                checker.routeMaintenance(configuracion, isBlocked, globales, fragment, activity)
                // One-shot listener: later changes to the node do not trigger another routing.
                vRef.removeEventListener(this)
            }
        }

        /**
         * Listener de [checkMaintenanceWithCallback]: abre la mantención si corresponde;
         * en caso contrario ejecuta `callBack.invoke()`. Siempre libera el listener en Firebase.
         */
        class ValidationListener(
            private val context: Context,
            private val awaitingFirebase: BooleanArray,
            private val globales: VariablesGlobales,
            private val fragment: Fragment,
            private val callBack: ActionCallback,
            private val reference: DatabaseReference,
        ) : CallbackHandler {
            /**
             * A cancelled read leaves the flag true, so RetryTask decides from the cache after 5
             * seconds.
             */
            override fun onCancelled(error: DatabaseError) { }

            /**
             * Caches the fresh configuration and falls back to the cached one if mapping fails,
             * then decides with isBlockedForUser only.
             */
            override fun onDataChange(snapshot: DataSnapshot) {
                val configuracion: ConfiguracionMantencion? = try {
                    val mantencion = snapshot.getValue(ConfiguracionMantencion::class.java)
                    CacheWomUtil.saveCache(context, mantencion, "FB_CONFIGURACION_MANTENCION_ANDROID")
                    mantencion
                } catch (noDB: DatabaseException) {
                    Log.e("AppWomMobile", "[MantencionUtil] validarPantallaMantencion : Error al obtener los datos Firebase, se utiliza CACHE.", noDB)
                    FirebaseCacheParser.parseFirebaseCache(context, "FB_CONFIGURACION_MANTENCION_ANDROID") as ConfiguracionMantencion?
                } catch (noNull: NullPointerException) {
                    Log.e("AppWomMobile", "[MantencionUtil] validarPantallaMantencion : Error al obtener los datos Firebase, se utiliza CACHE.", noNull)
                    FirebaseCacheParser.parseFirebaseCache(context, "FB_CONFIGURACION_MANTENCION_ANDROID") as ConfiguracionMantencion?
                }

                // Cleared so RetryTask, when it fires, skips the cache fallback.
                awaitingFirebase[0] = false
                val isBlocked = checker.isBlockedForUser(configuracion, context)
                // Maintenance is opened only when not already in offline mode, when a
                // configuration exists and when the user is blocked.
                if (!globales.offlineMode && (configuracion != null) && isBlocked) {
                    checker.startMaintenanceActivity(fragment.activity, globales)
                } else {
                    globales.offlineMode = false
                    // callBack is the caller's continuation and runs only when maintenance is not
                    // opened.
                    callBack.invoke()
                }
                // Detaches after the first answer so the callback cannot run twice on a later
                // remote change.
                reference.removeEventListener(this)
            }
        }

        /**
         * Tarea de timeout de [checkMaintenanceWithCallback]: si Firebase no respondió,
         * valida con la configuración en caché.
         */
        class RetryTask(
            private val timer: Timer,
            private val awaitingFirebase: BooleanArray,
            private val vRef: DatabaseReference,
            private val listener: CallbackHandler,
            private val ctx: Context,
            private val globales: VariablesGlobales,
            private val fragment: Fragment?,
        ) : TimerTask() {
            /**
             * Runs once, 5 seconds after checkMaintenanceWithCallback scheduled it, on the Timer
             * thread.
             */
            override fun run() {
                // The flag is read before cancelling. validateScreenOffline receives awaitingFirebase[0], which
                // is true here, so its cache fallback always runs.
                if (awaitingFirebase[0]) {
                    timer.cancel()
                    checker.validateScreenOffline(
                        awaitingFirebase[0],
                        vRef,
                        listener,
                        ctx,
                        globales,
                        fragment,
                    )
                }
            }
        }

        /**
         * Tarea de timeout de [checkMaintenanceOrigin]: si Firebase no respondió,
         * retoma la navegación del fragmento y libera el listener.
         */
        class FragmentRetryTask(
            private val timer: Timer,
            private val fragment: Fragment?,
            private val awaitingFirebase: BooleanArray,
            private val reference: DatabaseReference,
            private val listener: CallbackHandler,
            private val context: Context,
            private val globales: VariablesGlobales,
        ) : TimerTask() {
            /**
             * Runs once after 5 seconds and always stops its timer first.
             */
            override fun run() {
                timer.cancel()
                // Only when Firebase has not answered. Otherwise OriginListener has already
                // routed.
                if (awaitingFirebase[0]) {
                    // Only PhoneNumberFragment gets a fallback action: checkConnection, the same
                    // call handleFragmentNavigation makes.
                    when {
                        (fragment is PhoneNumberFragment) -> {
                            fragment.checkConnection()
                        }
                        (fragment is DallaZaFragment) -> {
                            // No hay lógica definida para DallaZaFragment aquí
                        }
                    }
                    // Detaches the pending listener so a late answer does not route after
                    // navigation has resumed.
                    reference.removeEventListener(listener)
                }
            }
        }
    }
}
