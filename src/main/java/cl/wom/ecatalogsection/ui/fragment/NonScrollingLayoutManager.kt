package cl.wom.ecatalogsection.ui.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Horizontal LinearLayoutManager used for the filters list
 */
class NonScrollingLayoutManager(context: Context): LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

    /**
     * Returns false in every case, whatever the list contents or state.
     */
    override fun B(): Boolean {
        return false
    }

}
