/*
 * Runs the third step of a bag claim form, where the user attaches one file before moving on.
 * newInstance stores contact and bag choices from earlier steps in fields, and onNextClick hands
 * them on to the next step together with the attached file. onFileSelected fills the two file
 * fields and the file name watcher clears them; after each change updateNextButton enables or
 * disables the next button. onViewCreated also reads an app config JSON from preferences to fill
 * an info banner and registers this fragment with its host activity.
 */
package app.ixvavik

import app.analytics.MarcasUtil
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ItemFormSelectFirstPlanBinding
import app.resources4.DrawableIds
import app.utils.ViewUtils
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.ui.activity.BagsClaimFormActivity
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import com.google.gson.Gson

class BagsClaimStepThreeFragment: WomBaseFragment() {

    private lateinit var binding: ItemFormSelectFirstPlanBinding
    private lateinit var phone:String
    private lateinit var email:String
    private lateinit var bagCategory:String
    private lateinit var bagSubcategory:String
    private lateinit var bag:String
    private var fileName = ""
    private var fileData = ""

    /**
     * A file counts as attached when either field is non-empty, so an empty read plus an empty
     * name means no file.
     */
    private fun hasFile(): Boolean {
        return fileName.isNotEmpty() || fileData.isNotEmpty()
    }

    /**
     * Re-run after every file change; the next listener is attached only while a file is present.
     */
    private fun updateNextButton() {
        var clickable = hasFile()
        if (clickable) {
            binding.secondButton.isClickable = true
            binding.secondButton.setBackgroundResource(DrawableIds.buttonEnabled)
            binding.secondButton.setOnClickListener { onNextClick(it) }
        } else {
            binding.secondButton.isClickable = false
            binding.secondButton.setBackgroundResource(DrawableIds.buttonDisabled)
        }
    }

    /**
     * The host must be BagsClaimFormActivity or the cast throws; fileName (encoded content) is
     * passed before fileData (display name).
     */
    private fun onNextClick(view: View) {
        WomUtil.hideKeyboard(activity)
        (activity as BagsClaimFormActivity).showFragment(
            BagsClaimFormFragment.newInstance(phone,email,bagCategory,bagSubcategory,bag, fileName, fileData),
            "STEP_FOUR"
        )
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ItemFormSelectFirstPlanBinding.inflate(inflater, container, false)
        // Fires every time the view is inflated, including returns to this step.
        MarcasUtil.sendEvent("FORMULARIO_BOLSAS_PASO_3", context, false)
        // Runs before the watcher exists, so the button starts from whatever file state the fields
        // still hold.
        updateNextButton()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any failure here, such as bad JSON, is printed and turned into null, which leaves the
        // info banner unset.
        val infoFileLoaderFormat = try {
            val configJIson = PreferencesManager(context).getStringPreference("configuracion_app");
            val configObject = Gson().fromJson(configJIson, ConfiguracionApp::class.java)
           ViewUtils.getFirebaseConfig(configObject,AttachedDocumentsFormat::class)

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        (activity as BagsClaimFormActivity).setUploadFragment(this)
        binding.fileLoader.setActivity(requireActivity())

        // fileData holds the display name, so this redraws the success state when the view is
        // rebuilt with a file kept.
        if(fileData.isNotEmpty()){
            binding.fileLoader.setUpViewSuccess(fileData)
        }

        binding.fileLoader.tvFileName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Emptied name text means the file was removed, so both fields are reset; any other
            // text only re-checks the button.
            override fun afterTextChanged(s: Editable?) {
                if(binding.fileLoader.tvFileName.text.toString().isEmpty()){
                    fileName = ""
                    fileData = ""
                }
                updateNextButton()
            }
        })

        infoFileLoaderFormat?.let {
            binding.infoComponent.setTypeAndText(it.color,it.info)
        }
        binding.firstButton.setOnClickListener { onBackClick(it) }
    }

    fun onFileSelected(uri: Uri){
        // If the read returns empty, no name is looked up and both fields end up empty.
        val file64 = binding.fileLoader.readFileAsBase64(uri)
        val name = if(file64.isNotEmpty()){
            val contentResolver = requireActivity().contentResolver
            ViewUtils.getFileName(contentResolver,uri)
        }else{
            ""
        }
        binding.fileLoader.startUploadTimer(name,file64)
        // fileName keeps the encoded content, fileData the display name
        fileName = file64
        fileData = name

    }

    companion object {

        /**
         * Values are kept in fields, not the fragment's arguments; the lateinit fields must be set
         * before onNextClick reads them.
         */
        fun newInstance(phone:String,
                        email:String,
                        bagCategory:String,
                        bagSubcategory:String,
                        bag:String): BagsClaimStepThreeFragment {

            val fragment = BagsClaimStepThreeFragment()

            fragment.storeFormData(
                phone = phone,
                email = email,
                bagCategory = bagCategory,
                bagSubcategory = bagSubcategory,
                bag = bag
            )
            return fragment
        }
    }

    private fun storeFormData(phone: String,
                              email: String,
                              bagCategory: String,
                              bagSubcategory: String,
                              bag: String) {
        this.phone = phone
        this.email = email
        this.bagCategory = bagCategory
        this.bagSubcategory = bagSubcategory
        this.bag = bag
    }
}
