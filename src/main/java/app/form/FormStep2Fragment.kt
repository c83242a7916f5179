/*
 * Shows a scrollable text card with a checkbox and an action button, and passes the button press
 * to a ConversionListener supplied by the host. Scrolling the text unlocks the checkbox and
 * button, and scrolling far enough ticks the checkbox. Every resume clears the checkbox again.
 */
package app.form

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.billing3.WomApiRepository
import app.binding.CheckCardBinding
import app.remote2.SelfcareApiClient
import app.resources4.DrawableIds
import app.viewmodel2.AppViewModelFactory
import app.listeners.ConversionListener
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.viewmodel.InsuranceViewModel

class FormStep2Fragment : WomBaseFragment() {

    lateinit var binding: CheckCardBinding
    /**
     * Set through setSaveClick; it must be set before the action button is tapped, or reading this
     * lateinit property throws.
     */
    private lateinit var saveOnclickFormStep2 : ConversionListener
    private lateinit var helper: PreferencesManager

    private lateinit var viewModel: InsuranceViewModel

    fun setSaveClick(saveClick: ConversionListener) {
        saveOnclickFormStep2 = saveClick
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CheckCardBinding.inflate(inflater, container, false)
        helper = PreferencesManager(context)
        // Lets the text view scroll its own content, which is what produces the scroll events
        // handled in onViewCreated.
        binding.titleText.movementMethod = ScrollingMovementMethod()
        viewModel = ViewModelProvider(
            this, AppViewModelFactory(
                WomApiRepository(SelfcareApiClient.instance.service))
        ).get(InsuranceViewModel::class.java)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        binding.optionCheckBox.isChecked = false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stops the parent from intercepting the gesture so the drag scrolls the text itself;
        // returning false leaves the view's normal touch handling in place.
        binding.titleText.setOnTouchListener { v, e ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        binding.actionButton.setOnClickListener {
            saveOnclickFormStep2.onStep3Loaded()
        }

        // Runs only while the box is unchecked: a scrollY of 240 ticks it and 100 does not, yet
        // either way the button and checkbox become enabled. Once the box is ticked, later scroll
        // events change nothing.
        binding.titleText.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (!binding.optionCheckBox.isChecked) {
                binding.optionCheckBox.isChecked = scrollY >=235
                binding.actionButton.setBackgroundResource(DrawableIds.buttonEnabledBackground)
                binding.actionButton.isEnabled = true
                binding.optionCheckBox.isEnabled = true
            }
        }

        if (binding.optionCheckBox.isChecked) {
            binding.actionButton.setBackgroundResource(DrawableIds.buttonEnabledBackground)
            binding.actionButton.isEnabled = true
            binding.optionCheckBox.isEnabled = true
        }
    }

}
