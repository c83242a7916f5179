package app.compra

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.transaction.RcTransaction
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO

/**
 * Holds the state for a bundle-purchase flow: a title, the selected BolsaTO, an id and an
 * RcTransaction. Only titulo is exposed as LiveData to observe. The other values are read back
 * synchronously through bolsaModel, currentId and currentModelo.
 */
class CompraBolsaViewModel : BaseViewModel() {

    private val tituloData = MutableLiveData<String>()
    val titulo: LiveData<String>
        get() = tituloData

    private val estadoData = MutableLiveData<Any?>()
    private val estado: LiveData<Any?>
        get() = estadoData

    private val bolsaData = MutableLiveData<BolsaTO>()
    private val bolsa: LiveData<BolsaTO>
        get() = bolsaData

    private val idData = MutableLiveData<String>()
    private val id: LiveData<String>
        get() = idData

    private val modeloData = MutableLiveData<RcTransaction>()
    private val modelo: LiveData<RcTransaction>
        get() = modeloData

    val bolsaModel: BolsaTO?
        get() = bolsa.value

    fun setBolsa(model: BolsaTO) {
        // setValue updates the value at once, so bolsaModel returns it on the next read. LiveData
        // requires this call on the main thread.
        bolsaData.setValue(model)
    }

    val currentId: String?
        get() = id.value

    fun setId(id: String) {
        idData.setValue(id)
    }

    val currentModelo: RcTransaction?
        get() = modelo.value

    fun setModelo(model: RcTransaction) {
        modeloData.setValue(model)
    }

    fun setTitulo(title: String) {
        // postValue may be called from any thread, but the value reaches titulo only later, on the
        // main thread. A read of titulo.value right after this call can still return the old
        // title.
        tituloData.postValue(title)
    }
}
