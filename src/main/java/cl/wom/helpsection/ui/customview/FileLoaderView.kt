/*
 * Shows a file attachment control and walks it through picking, a timed loading display, and a
 * success or error state. Tapping the prompt opens the system picker for JPEG, PNG or PDF files.
 * readFileAsBase64 turns a chosen Uri into Base64 text, and startUploadTimer takes that text,
 * hides the picker and plays a fixed three-second progress animation. It then shows either the
 * success row with the file name or the error state; the error state also sends an analytics event
 * chosen by the host activity's class. setActivity must be called before any picker, read or error
 * call, because activity is lateinit.
 */
package cl.wom.helpsection.ui.customview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.analytics.MarcasUtil
import app.resources4.ResourceIds
import app.resources4.StyleableIds
import app.resources4.ViewIds
import cl.wom.helpsection.ui.activity.BagsClaimFormActivity
import cl.wom.helpsection.ui.activity.RechargeClaimFormActivity
import cl.wom.helpsection.ui.activity.ReleaseClaimFormActivity
import cl.wom.transformacion.helpers.AppLogger
import java.io.FileInputStream

class FileLoaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout into this view, so every findViewById below resolves against it; those
     * initializers must stay after this one because property initializers run in declaration
     * order.
     */
    private var rootView: View = inflate(context, ViewIds.viewFileLoader, this)
    /**
     * Set only through setActivity; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: FragmentActivity
    private var successLayout: ConstraintLayout = rootView.findViewById(ResourceIds.fileSuccessLayout)
    private var pickerLayout: ConstraintLayout = rootView.findViewById(ResourceIds.filePickerLayout)
    private var pickPrompt: TextView = rootView.findViewById(ResourceIds.filePickPrompt)
    private var removeButton: ImageView = rootView.findViewById(ResourceIds.fileRemoveButton)
    private var dismissButton: ImageView = rootView.findViewById(ResourceIds.fileDismissButton)
    private var loadingText: TextView = rootView.findViewById(ResourceIds.fileLoadingText)
    private var errorText: TextView = rootView.findViewById(ResourceIds.fileErrorText)
    /**
     * Public so callers can read the shown file name; onResetClick clears it to empty.
     */
    val tvFileName: TextView = rootView.findViewById(ResourceIds.fileNameText)
    private var progressBar: ProgressBar = rootView.findViewById(ResourceIds.fileProgressBar)

    init {
        context.theme.obtainStyledAttributes(
            attrs, StyleableIds.fileLoaderView, 0, 0
        )

        // Failures while wiring listeners are logged instead of thrown, so construction still
        // completes.
        try {
            // Set click listeners
            pickPrompt.setOnClickListener { onPickClick(it) }
            removeButton.setOnClickListener { onResetClick(it) }
            dismissButton.setOnClickListener { onDismissClick(it) }
        } catch (e: Exception) {

            AppLogger.e("AppWomMobile", "Error: ${e.message}")
        }
    }

    private fun openFilePicker() {
        val intent = Intent().setType("*/*").setAction(Intent.ACTION_GET_CONTENT)
        val mimeTypes = arrayOf("image/jpeg", "image/jpg", "image/png", "application/pdf")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        // The picked file is delivered to the activity's onActivityResult with request code 111,
        // not to this view; the chooser title is user-facing text.
        activity.startActivityForResult(
            Intent.createChooser(intent, "Seleciona un archivo"), 111
        )
    }

    private fun onPickClick(v: View) {
        // The loading state waits for a picked file (startUploadTimer), so a cancelled picker
        // leaves the prompt as it was.
        openFilePicker()
    }

    /**
     * Returns to the empty state: hides the success row, shows the prompt and error text and
     * clears the name; pickerLayout visibility is left unchanged.
     */
    private fun onResetClick(v: View) {
        successLayout.visibility = GONE
        pickPrompt.visibility = VISIBLE
        errorText.visibility = VISIBLE
        tvFileName.text = ""
    }

    private fun onDismissClick(v: View) {
        pickerLayout.visibility = GONE
    }

    /**
     * An empty base64 string means the read failed or the file was too large, and the timer then
     * ends in showUploadError instead of the success row.
     */
    fun startUploadTimer(fileName: String, base64: String) {
        pickPrompt.visibility = GONE
        pickerLayout.visibility = GONE
        loadingText.visibility = VISIBLE
        progressBar.visibility = VISIBLE

        // Ticks every 10 ms for 3000 ms, so up to 300 ticks; progress is the tick count scaled to
        // 300 with integer division, e.g. tick 150 gives 150*100/300 = 50. Ticks can be skipped,
        // so onFinish sets 100 directly.
        object : CountDownTimer(
            3000,  // total count down time in milliseconds
            10       // tick interval in milliseconds
        ) {
            private var a = 0
            override fun onTick(millisUntilFinished: Long) {
                a++
                val prct = a * 100 / 300
                progressBar.progress = prct
            }

            override fun onFinish() {
                a++
                progressBar.progress = 100
                progressBar.visibility = GONE
                loadingText.visibility = GONE

                if (base64.isNotEmpty()) {
                    setUpViewSuccess(fileName)
                } else {
                    showUploadError()
                }
            }
        }.start()
    }

    /**
     * The event name depends on the activity's concrete class; any other activity sends no event
     * but still gets the prompt and picker shown again.
     */
    fun showUploadError() {
        if (activity is ReleaseClaimFormActivity) {
            MarcasUtil.sendEvent("FORMULARIO_DESPACHO_ERROR_ADJUNTO", context, false)
        } else if (activity is BagsClaimFormActivity) {
            MarcasUtil.sendEvent("FORMULARIO_BOLSAS_ERROR_ADJUNTO", context, false)
        } else if (activity is RechargeClaimFormActivity) {
            MarcasUtil.sendEvent("FORMULARIO_RECARGAS_ERROR_ADJUNTO", context, false)
        }


        pickPrompt.visibility = VISIBLE
        pickerLayout.visibility = VISIBLE
    }

    /**
     * Returns the whole file as NO_WRAP Base64 (no line breaks), or an empty string when no
     * descriptor is opened, any step throws, or the size check fails. The size comes from the
     * descriptor's statSize.
     */
    fun readFileAsBase64(fileUri: Uri): String {
        try {
            val contentResolver = activity.contentResolver
            val parcelFileDescriptor =
                contentResolver.openFileDescriptor(fileUri, "r") ?: return ""
            val inputStream = FileInputStream(parcelFileDescriptor.fileDescriptor)
            val fileSize = parcelFileDescriptor.statSize

            val bytes = inputStream.readBytes()
            val megabytes = bytesToMegabytes(fileSize)

            // Validate that file size is at most 2.0 MB
            if (megabytes <= 2.0f && megabytes != -1.0f) {
                return Base64.encodeToString(bytes, Base64.NO_WRAP)
            }
        } catch (e: Exception) {
            // Any read failure yields an empty result
        }
        return ""
    }

    /**
     * Binary megabytes as a float, e.g. 3,145,728 bytes / 1024 / 1024 = 3.0.
     */
    private fun bytesToMegabytes(bytes: Long): Float {
        val kilobytes = bytes / 1024.0F
        val megabytes = kilobytes / 1024.0F
        return megabytes
    }

    fun setActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    /**
     * Shows the chosen name; pickerLayout stays as startUploadTimer left it.
     */
    fun setUpViewSuccess(fileName: String) {
        pickPrompt.visibility = GONE
        errorText.visibility = GONE
        tvFileName.text = fileName
        successLayout.visibility = VISIBLE
    }
}
