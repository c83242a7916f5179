package app.bolsa2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBolsaBinding
import app.bolsas.CompraBolsasUtil
import app.cynerix.BolsaItem
import app.resources4.DrawableIds
import app.resources4.StringIds
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.MetodoPago
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO
import cl.wom.transformacion.helpers.WomUtil
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * The adapter shows one card per BolsaItem, and tapping a card starts the purchase flow for that
 * item.
 */
class BolsaAdapter  // Constructor to initialize the list
    (private val itemList: MutableList<BolsaItem>) : RecyclerView.Adapter<BolsaAdapter.ViewHolder>() {

    private lateinit var binding: ItemBolsaBinding

//BOLSA MIXTAS CODE: 2
//BOLSA DE DATOS CODE: 3
//BOLSA DE VOZ CODE: 4
//BOLSA ROAMING CODE: 5
//BOLSA ILIMITADA CODE: 6
//PLAN 0 CODE: 7
//PROMO FLASH CODE: 9

    // Method to create the ViewHolder object
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Initialize the binding for the item layout
        binding = ItemBolsaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // Method to get the total number of items in the list
    override fun getItemCount(): Int {
        return itemList.size
    }

    // Method to bind the data to the ViewHolder based on the position
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
       holder.bind(itemList[position])
    }

    // ViewHolder class that holds the views for each item
    inner class ViewHolder(private val binding: ItemBolsaBinding) : RecyclerView.ViewHolder(binding.root) {
        private val defaultLabelColor = binding.labelFive.textColors
        private val defaultBackground = binding.contentLayout.background

        // Bind method to set data to views
        fun bind(itemList: BolsaItem) {
            // A new transfer object is built on every bind and captured by the click listener, so
            // each card purchases its own item.
            val nBbolsaTO = BolsaTO()
            val metodoPagoList = ArrayList<MetodoPago>()
            nBbolsaTO.idProducto = itemList.code
            val paymentMethod = ArrayList<String>()
            paymentMethod.addAll(itemList.paymentMethods)

            for(method in paymentMethod){
                metodoPagoList.add(MetodoPago().apply { pago = method })
            }

            nBbolsaTO.tipoBolsa = itemList.categoryName
            nBbolsaTO.nombreBolsa = itemList.name
            // price is a string; it is parsed as a double and rounded half-even, as formatPrice
            // does, so "1990.5" is accepted. Input that is not a number still throws.
            nBbolsaTO.valorBolsa = WomUtil.formatCurrency(Math.rint(itemList.price.toDouble()).toInt())
            nBbolsaTO.precioBolsa = Math.rint(itemList.price.toDouble()).toInt()
            nBbolsaTO.tipoBolsa = itemList.categoryName
            nBbolsaTO.metodoPago = metodoPagoList
            nBbolsaTO.fechaTermino = itemList.expirationDate
            nBbolsaTO.fechaActivacion = itemList.effectDate
            nBbolsaTO.nuevaVigenciaBolsa = itemList.description

            // Codes "1" and "8", and any code not listed, leave the icon and label text cleared.
            binding.icon.setImageDrawable(null)
            binding.labelFive.text = ""
            binding.labelFive.setTextColor(defaultLabelColor)
            binding.contentLayout.background = defaultBackground
            when(itemList.categoryCode){
                "1" -> {

                }
                "2" -> {
                    binding.icon.setImageResource(DrawableIds.iconBolsaMixta)
                    binding.labelFive.text = "Bolsa Mixtas"
                }
                "3"->{
                    binding.icon.setImageResource(DrawableIds.iconBolsaDatos)
                    binding.labelFive.text = "Bolsa de Datos"
                }
                "4"->{
                    binding.icon.setImageResource(DrawableIds.iconBolsaVoz)
                    binding.labelFive.text = "Bolsa de Voz"
                }
                "5" -> {
                    binding.icon.setImageResource(DrawableIds.iconBolsaRoaming)
                    binding.labelFive.text = "Bolsa Roaming"
                }
                "6"->{
                    binding.icon.setImageResource(DrawableIds.iconBolsaIlimitada)
                    binding.labelFive.text = "Bolsa Ilimitada"
                }
                "7" ->{
                    binding.icon.setImageResource(DrawableIds.iconPririNor)
                    binding.labelFive.text = "Plan Zero"
                }
                "8" ->{

                }
                "9" ->{
                    binding.icon.setImageResource(DrawableIds.iconPromoFlash)
                    // Only code "9" changes the label colour and the card background.
                    binding.labelFive.setTextColor(ContextCompat.getColor(HomeActivity.getInstance(),StringIds.promoFlashText))
                    binding.contentLayout.setBackgroundResource(DrawableIds.backgroundPromoFlash)
                    binding.labelFive.text = "Promo Flash"
                }
            }


            binding.labelFour.text = itemList.name
            binding.labelTwo.text = itemList.description
            // A comma used as the grouping separator becomes a dot, so "15990" is shown as
            // "$15.990" where the locale groups with commas.
            binding.labelThree.text = "$" + formatPrice(itemList.price).replace(',','.')

            binding.cardView.setOnClickListener{
                CompraBolsasUtil.startCompraBolsa(HomeActivity.getInstance(), nBbolsaTO, true, null)
            }
        }




        /**
         * Input that does not parse as a number is returned unchanged. The pattern keeps no
         * fraction digits, so "1990.6" rounds to "1,991" under DecimalFormat's default half-even
         * rounding, using the default locale's separator.
         */
        fun formatPrice(numberString: String): String {
            // Parse the number string to a double
            val priceValue = numberString.toDoubleOrNull() ?: return numberString

            // Format with thousands grouping
            val formatter = NumberFormat.getNumberInstance() as DecimalFormat
            formatter.applyPattern("#,###")

            return formatter.format(priceValue)
        }
    }
}
