/*
 * Shows step progress as a "current/total" label over a circular progress indicator, with tinted
 * background and track images. The init block reads the starting step and all four colours from
 * XML attributes. Later, updateProgress changes only the label and the percentage and leaves the
 * colours as they were set.
 */
package cl.wom.transformacion.appwommobile.customview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import appresources.R
import com.google.android.material.progressindicator.CircularProgressIndicator

class StepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var tvStep: TextView
    private lateinit var cpiProgress: CircularProgressIndicator
    private lateinit var ivBg: ImageView
    private lateinit var ivTrack: ImageView

    init {
        val infilesView = View.inflate(context, R.layout.view_stepper, this)
        // If an attribute is absent, the defaults are step 0 of 1, black text, white background,
        // red progress and a gray track.
        val a: TypedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.StepperView, 0, 0
        )

        try {
            tvStep = infilesView.findViewById(R.id.tv_stepper)
            cpiProgress = infilesView.findViewById(R.id.cpi_progress)
            ivBg = infilesView.findViewById(R.id.iv_bg)
            ivTrack = infilesView.findViewById(R.id.iv_track)

            val current = a.getInteger(R.styleable.StepperView_currentStep, 0)
            val total = a.getInteger(R.styleable.StepperView_totalSteps, 1)
            val colorText = a.getColor(R.styleable.StepperView_textColor, Color.BLACK)
            val colorBg = a.getColor(R.styleable.StepperView_bgColor, Color.WHITE)
            val colorProgress = a.getColor(R.styleable.StepperView_progressColor, Color.RED)
            val colorTrack = a.getColor(R.styleable.StepperView_trackColor, Color.GRAY)

            tvStep.text = "$current/$total"
            tvStep.setTextColor(colorText)
            ivBg.setColorFilter(colorBg, PorterDuff.Mode.SRC_IN)
            ivTrack.setColorFilter(colorTrack, PorterDuff.Mode.SRC_IN)
            // Multiplying before dividing keeps the integer percentage from truncating to 0; step
            // 2 of 3 gives 200/3 = 66.
            cpiProgress.progress = ((current * 100) / total)
            cpiProgress.setIndicatorColor(colorProgress)
            cpiProgress.trackColor = colorTrack
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same integer percentage formula as init, and the colours stay as set.
     */
    fun updateProgress(current: Int, total: Int) {
        tvStep.text = "$current/$total"
        cpiProgress.progress = ((current * 100) / total)
    }
}
