package args

import android.os.Bundle
import androidx.navigation.NavArgs

/** Start arguments of the new-line qualification screen: the plan's sku and the campaign code. */
data class PoqArgs(val sku: String, val campaignCode: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PoqArgs {
            bundle.classLoader = PoqArgs::class.java.classLoader
            return PoqArgs(bundle.getString("sku").orEmpty(), bundle.getString("campaignCode").orEmpty())
        }
    }
}
