/*
 * Timer task that stops its timer and then, if a fragment was given, passes the first flag,
 * database reference, listener, context and globals to MantencionUtil.Checker.validateScreen.
 */
package app.fragment.timeout

import com.google.firebase.database.ValueEventListener as CallbackHandler
import android.content.Context
import androidx.fragment.app.Fragment
import cl.wom.transformacion.helpers.VariablesGlobales
import com.google.firebase.database.DatabaseReference
import java.util.Timer
import java.util.TimerTask

class FragmentRetryTask(
    private val timer: Timer, private val fragment: Fragment?, private val
    flags: BooleanArray,
    private val recordSource: DatabaseReference,
    private val callbackHandler: CallbackHandler,
    private val context: Context, private val globales: VariablesGlobales
) : TimerTask() {
    override fun run() {
        // Cancelling first keeps the timer from firing again; the current run still finishes.
        timer.cancel()
        fragment?.let {
            MantencionUtil.Checker.validateScreen(
                MantencionUtil.checker,
                flags[0], recordSource,
                callbackHandler, context, globales, it
            )
        }
    }
}
