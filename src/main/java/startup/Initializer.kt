package startup

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Start-up work the launcher asks for before the configuration is fetched: the default Firebase
 * app, which the messaging, analytics and database clients need.
 */
object Initializer {
    @JvmStatic
    fun init(context: Context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }
    }
}
