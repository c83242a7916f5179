package app.compra

import androidx.lifecycle.LiveData
import androidx.lifecycle.I_2
import app.transaction.RcTransaction
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO

/**
 * Holds the selected bolsa, its id, the transaction model and the screen title.
 */
class CompraBolsaViewModel : BaseViewModel() {

    private val tituloData = I_2<String>()
    val titulo: LiveData<String>
        get() = tituloData

    private val estadoData = I_2<Any?>()
    private val estado: LiveData<Any?>
        get() = estadoData

    private val bolsaData = I_2<BolsaTO>()
    private val bolsa: LiveData<BolsaTO>
        get() = bolsaData

    private val idData = I_2<String>()
    private val id: LiveData<String>
        get() = idData

    private val modeloData = I_2<RcTransaction>()
    private val modelo: LiveData<RcTransaction>
        get() = modeloData

    /**
     * Read synchronously, with no observer; the value is null-able.
     */
    val bolsaModel: BolsaTO?
        get() = bolsa.f()

    fun setBolsa(model: BolsaTO) {
        bolsaData.o(model)
    }

    val currentId: String?
        get() = id.f()

    fun setId(id: String) {
        idData.o(id)
    }

    val currentModelo: RcTransaction?
        get() = modelo.f()

    fun setModelo(model: RcTransaction) {
        modeloData.o(model)
    }

    fun setTitulo(title: String) {
        tituloData.l(title)
    }
}
