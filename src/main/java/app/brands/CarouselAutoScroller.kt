/*
 * Advances the fragment's recycler view by one item each time it runs, then reposts itself on the
 * handler after delay milliseconds, so a single post starts a scroll that repeats until the
 * callback is removed from the handler.
 */
package app.brands

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import app.bolsa2.BolsaAdapter

class CarouselAutoScroller(
    private val manager: LinearLayoutManager,
    private val adapter: BolsaAdapter,
    private val fragment: StoreFragment,
    private val handler: Handler,
    private val delay: Long
) : Runnable {
    override fun run() {
        val currentPosition = manager.findFirstVisibleItemPosition()
        // Wraps around to the first item after the last one
        val nextPosition = (currentPosition + 1) % adapter.itemCount
        fragment.itemBolsasDestacadasBinding.recyclerView.smoothScrollToPosition(nextPosition)
        handler.postDelayed(
            this,
            delay
        )
    }
}
