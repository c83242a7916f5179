/*
 * Shows a bottom sheet with one line of text passed in at creation. newInstance stores the text in
 * the arguments bundle, onCreate reads it back before applying the theme, and onViewCreated puts
 * it in the title view once the binding is inflated.
 */
package app.dialogs.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.ImageTextLayoutBinding
import theme.Styles

class TextBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding: ImageTextLayoutBinding

    private var text: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments survive fragment recreation, so reading them here restores the text. Without
        // arguments, text stays null and the title shows empty.
        arguments?.let {
            text = it.getString(ARG_PARAM1)
        }
        setStyle(STYLE_NO_TITLE, Styles.bottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ImageTextLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = text
    }

    companion object {

        private const val ARG_PARAM1 = "param1"

        fun newInstance(text: String) =
            TextBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, text)
                }
            }
    }
}
