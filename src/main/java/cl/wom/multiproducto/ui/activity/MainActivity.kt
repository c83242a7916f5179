/*
 * Sets this activity's content to the inflated root-only layout through view binding, then calls
 * changeStatusBarColor on itself.
 */
package cl.wom.multiproducto.ui.activity

import android.os.Bundle
import app.binding.RootOnlyBinding
import cl.wom.core.activity.BaseActivity

class MainActivity : BaseActivity() {
    private lateinit var binding: RootOnlyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RootOnlyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        changeStatusBarColor(this)
    }
}
