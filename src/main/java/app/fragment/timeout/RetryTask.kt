/*
 * Timer task that cancels its timer and then runs MantencionUtil.Checker.validateScreen for its
 * fragment, passing the first flag as needValidate.
 */
package app.fragment.timeout

import com.google.firebase.database.ValueEventListener as CallbackHandler
import android.content.Context
import androidx.fragment.app.Fragment
import cl.wom.transformacion.helpers.VariablesGlobales
import com.google.firebase.database.DatabaseReference
import java.util.Timer
import java.util.TimerTask

class RetryTask(
    private val timer: Timer,
    private val flags: BooleanArray,
    private val recordSource: DatabaseReference,
    private val callbackHandler: CallbackHandler,
    private val context: Context,
    private val globales: VariablesGlobales,
    private val fragment: Fragment
) : TimerTask() {
    override fun run() {
        timer.cancel()
        // flags[0] is read when the task fires, not when it is built, so a caller can still change
        // it after scheduling.
        MantencionUtil.Checker.validateScreen(
            callbackHandler = callbackHandler, fragment = fragment,
            recordSource = recordSource, context = context, globales =
            globales, needValidate = flags[0], checker = MantencionUtil.checker
        )
    }
}
