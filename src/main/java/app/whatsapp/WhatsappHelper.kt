package app.whatsapp

import android.content.Context
import android.content.pm.PackageManager

/** WhatsApp contact helpers. */
object WhatsappHelper {
    private val PACKAGES = listOf("com.whatsapp", "com.whatsapp.w4b")

    /**
     * A WhatsApp contact can be offered when contact numbers are configured and WhatsApp (or
     * WhatsApp Business) is installed on the device.
     */
    fun isAvailable(numbers: Any?, context: Context?): Boolean {
        if (numbers == null || context == null) return false
        return PACKAGES.any {
            try {
                context.packageManager.getPackageInfo(it, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
