/*
 * Shows a frameless dialog in the shared dialog theme, built on the empty-state layout. Its action
 * button builds a browsable view intent and hands it to WomUtil to launch, while tapping the HTML
 * footer text navigates to the dialog exit destination instead.
 */
package cl.wom.multiproducto.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.binding.EmptyStateBinding
import app.resources4.ResourceIds
import res.StyleIds
import res.StringRes
import cl.wom.transformacion.helpers.PropertiesReader
import cl.wom.transformacion.helpers.ServicesConfig
import cl.wom.transformacion.helpers.WomUtil

class DialogBamFragment : DialogFragment() {

    private lateinit var binding: EmptyStateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        setStyle(STYLE_NO_FRAME, StyleIds.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EmptyStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Html.fromHtml turns the footer string's markup into styled text, and the same view
        // doubles as the exit link wired just below.
        binding.hintText.text = Html.fromHtml(resources.getString(StringRes.bamDialogFooter))
        binding.actionButton.setOnClickListener {
            openWomWebsite()
        }
        binding.hintText.setOnClickListener{
            findNavController().navigate(ResourceIds.dialogExitDestination)
        }
    }

    private fun openWomWebsite() {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // A new PropertiesReader over the services file is built on every tap, and the Intent
        // names no component, so the system picks whichever browsable app handles the URI.
        intent.data = Uri.parse(PropertiesReader(context, ServicesConfig.servicesFileName).getProperty("http://wom.cl/miwom"))
        WomUtil.startActivityOrShowError(this@DialogBamFragment, binding.root, intent, context)
    }

    companion object {

    }

}
