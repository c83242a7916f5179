package cl.wom.transformacion.helpers

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import resources.DrawableRes
import app.resources4.StringRes

abstract class ReviewPrompter {
    companion object {
        // Inicia el flujo de petición de review
        // - Parametros: Activity actual, contexto actual
        fun requestReview(activity: Activity?, context: Context?) {
            // Si el dispositivo es compatible con Google review
            if (context != null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS && !isHuaweiDevice()){
                // Si Play Store esta activo en el dispositivo
                if(isPlayStoreEnabled(context)) {
                    // Reached only when Play Services reports SUCCESS, the device is not Huawei
                    // and the Play Store package is enabled. Every other case falls through to the
                    // fallback dialog below.
                    val reviewManager = ReviewManagerFactory.create(context)
                    // The request is asynchronous, so launchReview handles its result when the
                    // task completes.
                    reviewManager.requestReviewFlow().addOnCompleteListener { task -> launchReview(reviewManager, activity, context, task)
                    }
                    // Return here so the fallback dialog is not also shown while the Google flow
                    // is pending.
                    return
                }
            }
            // Si ocurre un error de Google Review (No es compatible con Google Review) se pide review de respaldo
            Log.d("DEBUG_VALUATION", "Dispositivo no compatible con Google Review. Usando fallback propio.")
            showFallbackDialog(context)
        }

        // Lanza el flujo de review de Google
        // - Parametros: administrador de review, actividad, contexto, tarea de peticion de review
        private fun launchReview(reviewManager: ReviewManager, activity: Activity?, context: Context?, task: Task<*>) {
            // Se valida el proceso de la tarea
            if (task.isSuccessful) {
                // On success the task result is the ReviewInfo needed to launch the flow. activity
                // must be non-null at this point, or the !! on the next line throws.
                val reviewInfo = task.result as ReviewInfo
                // Se inicia el flujo de review de Google
                val flow = reviewManager.launchReviewFlow(activity!!, reviewInfo)
                // A successful flow task only means the flow finished. It does not say whether the
                // dialog was actually shown.
                flow.addOnCompleteListener { flowTask -> logReviewFlowResult(flowTask) }
            } else {
                // Si falla el flujo de Google se inicia el flujo de review de respaldo
                Log.e("DEBUG_VALUATION", "Error en Request Review Flow: ${task.exception?.message}")
                Log.d("DEBUG_VALUATION", "Ejecutando fallback: launchGoogleInAppReview")
                // The fallback is still subject to the 7-day check in showFallbackDialog.
                showFallbackDialog(context)
            }
        }

        // Se registra el resultado del flujo de review de Google
        // - Parametros: tarea con el resultado del flow de Google
        private fun logReviewFlowResult(flowTask: Task<*>) {
            if (flowTask.isSuccessful) {
                Log.d( "DEBUG_VALUATION", "Flujo de Google finalizado (El usuario pudo ver el diálogo o Google lo bloqueó por cuota)")
            } else {
                Log.e( "DEBUG_VALUATION", "Flujo de Google terminó con error")
            }
        }

        // Se inicia el flujo de Review de respaldo
        // - Parametros: contexto actual
        // - Precondiciones: Solo se inicia el flujo de review de respaldo
        // > Cuando el dispositivo no es compatible con Google review
        // > Play Store no esta activo en el dispositivo
        // > Si ocurre un error en el flujo de Google review
        fun showFallbackDialog(context: Context?) {
        // Si han transcurrido 7 dias desde la ultima vez que vio el dialogo de review de respaldo se muestra
            if (context != null && isFallbackDue(context)) {
                Log.d( "DEBUG_VALUATION", "Mostrando diálogo de respaldo (Plan B)")
                val dialogBuilder = AlertDialog.Builder(context).apply {

                    setTitle(context.getString(StringRes.title_evaluacion))
                    setMessage(context.getString(StringRes.text_evaluacion))
                    // The dialog cannot be dismissed without a button, and both buttons store the
                    // current date.
                    setCancelable(false)
                    setIcon(DrawableRes.ic_star_yellow)

                    // Both buttons save the date, so the dialog stays hidden for 7 days whichever
                    // one is pressed.
                    setPositiveButton("Aceptar") { _, _ -> onOpenStoreClicked(context) }
                    setNegativeButton("Ahora no") { dialog, _ -> onLaterClicked(context, dialog) }
                }
                dialogBuilder.create().show()
            } else {
                // Si no han pasado 7 dias desde la ultima vez que vio el popup de review de respaldo no se muestra
                Log.d( "DEBUG_VALUATION", "No se muestra Plan B: Aún no pasan 7 días desde la última vez.")
            }
        }

        // Si han pasado 7 días desde la ultima vez que vio el popup de review se muestra nuevamente
        // > retorna true si han pasado 7 dias o nunca ha visto el popup de review
        // > retorna false si no han pasado 7 dias desde la ultima vez
        private fun isFallbackDue(context: Context?):Boolean {
            // Defaults to true: a missing date, or one that fails to parse, counts as due.
            var isDue = true
            // This pattern must match the one in saveReviewDate, or parsing fails and the dialog
            // is always due.
            val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US)
            val ultimaVez = PreferencesManager(context).getStringPreference( "CACHE_FECHA_APP_REVIEW")

            if (!(ultimaVez.isNullOrEmpty())) {
                try {
                    val fechaUltimaVistaDialog = WomUtil.parseDate(ultimaVez,formatter)
                    val diffInMillis = Date().time - fechaUltimaVistaDialog.time
                    // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in an Int. A stored
                    // date in the future gives a negative difference, so the dialog is not due.
                    isDue = diffInMillis >=  7 * 24 * 60 * 60 * 1000
                } catch (e: Exception) { }
            }

            return isDue
        }

        // Acciones del boton "Ahora No"
        private fun onLaterClicked(context: Context, dialog: DialogInterface) {
            saveReviewDate(context, isLetr = false)
            dialog.cancel()
        }

        // Guarda la fecha y hora actual en la que el usuario vio el mensaje de review
        // - Parametros:
        // > Contexto de la actividad actual
        // > isLetr: si es true guarda vacio la identificación de la fecha y hora
        // > si es false guarda la fecha y hora actual
        private fun saveReviewDate(context: Context?, isLetr: Boolean) {
            val pref = PreferencesManager(context)
            // true stores null, which isFallbackDue treats as never shown. The shown callers only
            // pass false.
            if (!isLetr) {
                val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US)
                val fechaVerificada = WomUtil.formatDate(Date(), formatter)
                pref.setPreference("CACHE_FECHA_APP_REVIEW", fechaVerificada)
            } else {
                pref.setPreference("CACHE_FECHA_APP_REVIEW", null)
            }
        }

        // Acciones del boton "Aceptar"
        private fun onOpenStoreClicked(context: Context) {
            // The date is saved before opening the store, so the 7-day wait applies even if the
            // intent fails.
            saveReviewDate(context, isLetr = false)
            try {
                val storeUrl = context.getString(StringRes.store_url_review)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))
                // A failure to start the activity, such as no app handling the URL, is only
                // logged.
                context.startActivity(intent)
            } catch (e: Exception) {
                Log.e( "DEBUG_VALUATION", "Error al abrir Play Store: ${e.message}")
            }
        }

        // Verifica si el dispositivo es de la marca Huawei
        private fun isHuaweiDevice(): Boolean {
            // The match is case-insensitive and on a substring, and is checked on both
            // manufacturer and brand.
            return Build.MANUFACTURER.lowercase(Locale.getDefault()).contains("huawei") ||
                    Build.BRAND.lowercase(Locale.getDefault()).contains("huawei")
        }

        // Si PlayStore esta activo en el dispositivo
        // - Parametros: contexto actual
        // - Precondiciones: devuelve true cuando la aplicacion este habilitada
        // > y devuelve false cuando sea deshabilitada
        private fun isPlayStoreEnabled(context: Context):Boolean {
            // Stays false when the Play Store package is not installed (NameNotFoundException).
            var isEnabled = false
            try {
                val packageInfo = context.packageManager.getPackageInfo("com.android.vending", 0)
                isEnabled = packageInfo.applicationInfo!!.enabled
            } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            }
           return isEnabled
        }
    }
}
