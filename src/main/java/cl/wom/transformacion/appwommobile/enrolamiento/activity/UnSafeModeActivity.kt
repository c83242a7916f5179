package cl.wom.transformacion.appwommobile.enrolamiento.activity

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import cl.wom.transformacion.appwommobile.R

/**
 * Shown by RootDetector.guardUnsafeDevice on a rooted phone: tells the user the device is not safe.
 * The screen has no way on into the app; closing it, or going back, closes the app's task.
 */
class UnSafeModeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unsafe_mode)
        findViewById<View>(R.id.unsafe_mode_close).setOnClickListener { finishAffinity() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAffinity()
            }
        })
    }
}
