package newfeatures

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ExpandableListView
import androidx.fragment.app.DialogFragment
import app.features.FeatureListAdapter
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.versionapp.Funcionalidad
import cl.wom.transformacion.model.firebase.versionapp.VersionApp

/**
 * "What's new" (drawer item NUEVAS_FUNCIONALIDADES): the features of the installed version from
 * the remote configuration (version_app), those of the client's segment where the version lists
 * them by segment, one expandable row each (title, then its description).
 */
class NuevasFuncionalidadesDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_nuevas_funcionalidades, container, false)
        val features = currentFeatures()
        val list = view.findViewById<ExpandableListView>(R.id.new_features_list)
        if (features.isEmpty()) {
            list.visibility = View.GONE
            view.findViewById<View>(R.id.new_features_empty).visibility = View.VISIBLE
        } else {
            list.setAdapter(FeatureListAdapter(requireContext(), features))
        }
        view.findViewById<View>(R.id.new_features_close).setOnClickListener { dismiss() }
        return view
    }

    override fun onStart() {
        super.onStart()
        // The dialog window wraps its content by default; widening it once shown lets the list fill the screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    /** The features of the version entry equal to the installed version name, or none. */
    private fun currentFeatures(): List<Funcionalidad> {
        val context = requireContext()
        val versionApp = FirebaseCacheParser.parseFirebaseCache(context, "FB_VERSION_APP") as VersionApp?
        val installed = WomUtil.getAppVersionName(context)
        val version = versionApp?.versiones?.firstOrNull { it.version == installed } ?: return emptyList()
        val bySegment = version.funcionalidadesSegmentadas
        if (bySegment != null) {
            val client = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
            val segmentFeatures = when (client?.tipoSegmento?.uppercase()) {
                "PREPAID" -> bySegment.prepaid
                "POSTPAID" -> bySegment.postpaid
                "HYBRID" -> bySegment.hybrid
                else -> null
            }
            if (segmentFeatures != null) return segmentFeatures
        }
        return version.funcionalidades ?: emptyList()
    }
}
