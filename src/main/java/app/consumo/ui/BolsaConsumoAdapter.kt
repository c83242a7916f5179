/*
 * Shows each BolsaConsumoTO as a one-line row with its nombreBolsa, and opens a
 * PromoRatingFragment for that item when the row is tapped. onCreateViewHolder inflates a
 * SeparatorRowBinding row, onBindViewHolder hands off to bind, and bind wires the click to
 * openBolsaDetail.
 */
package app.consumo.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SeparatorRowBinding
import app.resources4.R
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.BolsaConsumoTO
import promo.PromoRatingFragment

class BolsaConsumoAdapter(
    private val listBolsasBlindadas: ArrayList<BolsaConsumoTO>,
    private val layoutInflater: LayoutInflater,
    private val fragmentManager: FragmentManager?
) : RecyclerView.Adapter<BolsaConsumoAdapter.BolsaViewHolder>() {

    /**
     * Uses add rather than replace, so the current fragment stays underneath, and addToBackStack
     * lets Back return to the list. When fragmentManager is null, the whole safe-call chain stops
     * and the tap does nothing.
     */
    private fun openBolsaDetail(bolsa: BolsaConsumoTO, view: View) {

        fragmentManager?.beginTransaction()?.add(R.id.content_frame_cf,
            PromoRatingFragment.newInstance(bolsa), "list")?.addToBackStack(null)?.commit()
    }

    inner class BolsaViewHolder(val binding: SeparatorRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The click lambda captures this position's bolsa, so a recycled holder gets a fresh listener
     * on every bind.
     */
    private fun bind(holder: BolsaViewHolder, position: Int) {
        val bolsa = listBolsasBlindadas[position]

        with(holder) {
            with(binding) {
                text.text = bolsa.nombreBolsa
            }
            binding.row.setOnClickListener { view -> openBolsaDetail(bolsa, view) }
        }
    }

    override fun getItemCount() = listBolsasBlindadas.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BolsaViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = SeparatorRowBinding.inflate(layoutInflater, parent, false)
        return BolsaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BolsaViewHolder, position: Int) {
        bind(holder, position)
    }
}
