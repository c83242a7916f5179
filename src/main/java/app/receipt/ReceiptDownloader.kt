/*
 * Saves a PDF that a WebView's JavaScript hands over as base64 text into the public Downloads
 * folder. The file is named from the current time, and a toast reports whether the save worked.
 */
package app.receipt

import android.os.Environment
import android.util.Base64
import android.webkit.JavascriptInterface
import android.widget.Toast
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ReceiptDownloader {
    /**
     * The name joins the day-month-year date and the "SS" millisecond field; if formatting throws,
     * the date part stays empty.
     */
    fun buildFileName(): String {
        var dateStr = ""
        try {
            val now = Calendar.getInstance().time
            val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.US)
            val formatter2 = SimpleDateFormat("SS", Locale.US)
            dateStr = "${formatter.format(now)}_${formatter2.format(now)}"
        } catch (e: Exception) {
            // the file name is then built without a date part
        }
        return "comprobante_recarga_$dateStr.pdf"
    }

    /**
     * Page script can call this once the object is added to a WebView; a failure in either
     * decoding or writing shows the error toast instead.
     */
    @JavascriptInterface
    fun onBlobCaptured(base64Data: String) {
        try {
            val bytes = Base64.decode(base64Data, Base64.DEFAULT)
            val data = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                buildFileName()
            )
            data.writeBytes(bytes)
            Toast.makeText(
                HomeActivity.getAppContext(),
                "Archivo descargado exitosamente",
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            Toast.makeText(HomeActivity.getAppContext(), "Error durante la descarga", Toast.LENGTH_SHORT).show()
        }
    }

}
