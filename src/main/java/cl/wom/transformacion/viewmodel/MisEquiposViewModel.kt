/*
 * Loads paged subscriber accounts and, for a list of phone models, the device data behind each
 * number, reporting progress to observers as ApiResponse LiveData. loadPhoneList clears the last
 * error, launches one coroutine per model through fetchEquiposForModels and waits for all of them
 * before deciding between success and error. Each request appends its result, or its parsed HTTP
 * error body, to the shared responses list and republishes that list through liveResult.
 */
package cl.wom.transformacion.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.appwommobile.micuenta.misequipos.model.MisEquiposModel
import cl.wom.transformacion.data.remote.model.misequipos.MisEquiposResponse
import cl.wom.transformacion.data.repository.PaymentRepository
import com.google.gson.Gson
import app.common.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import retrofit2.HttpException

class MisEquiposViewModel(private val repository: PaymentRepository) : BaseViewModel() {
    /**
     * Holds the error body of the most recent failed device request; when several requests fail,
     * the last one to finish wins.
     */
    var response: MisEquiposResponse? = null
    var liveResult = MutableLiveData<MutableList<MisEquiposResponse>>(mutableListOf())
        private set
    /**
     * Starts as a copy of liveResult's initial empty list, and becomes the same object as
     * liveResult's value after the first completed request.
     */
    var responses: MutableList<MisEquiposResponse>? = liveResult.value?.toMutableList()
        private set


    fun loadMultilineaPage(context: Context, rut: String, page: String, quantity: String) =
        liveData(context = viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(ApiResponse.loading(null))
            try {
                val api = getValidTokenFireBase(context,"wom_082_multilinea_page")
                val response = repository.getSubscriberAccountsPaged(api, "App", rut, page, quantity)
                emit(ApiResponse.success(response))
            } catch (e: Exception) {
                emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
            }
        }

    fun loadPhoneList(context: Context, phoneList: List<MisEquiposModel>) =
        liveData(context = viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(ApiResponse.loading(null))
            // Reset so only errors from this batch count. With three models, two successes and one
            // parsed HTTP error, responses ends with three entries but response is non-null, so an
            // error carrying its code follows the success.
            response = null
            fetchEquiposForModels(context, phoneList)
            // This is emitted once every request has finished.
            emit(ApiResponse.success(null))
            // Se emite el error con el código de la última respuesta de error, si existe, o si no llegó ningún equipo o faltó alguno
            if (response != null || responses.isNullOrEmpty() || responses!!.size < phoneList.size) emit(ApiResponse.error(null, response?.code ?: "Error Occurred!"))

        }

    private suspend fun fetchEquiposForModels(context: Context, phoneList: List<MisEquiposModel>) {
        // Limpiar los datos anteriores si los hay
        responses?.clear()
        // Recorrer la lista de modelos y obtener los equipos de cada uno
        val requests = mutableListOf<Job>()
        for (payment in phoneList) {
            // A model missing phone, administrador or myDevice throws NullPointerException here,
            // so requests for the models after it are never launched.
            val num = payment.phone!!
            val administrador = payment.administrador!!
            val miequipo = payment.myDevice!!
            requests.add(fetchMisEquipos(context, num, administrador, miequipo))
        }
        // Suspends until every launched request finishes, so the checks in loadPhoneList see the
        // final list.
        requests.joinAll()
    }

    private fun fetchMisEquipos(context: Context,num: String, administrador: String, miequipo: String): Job {
        // Each request runs in its own coroutine; results reach observers through liveResult.
        return viewModelScope.launch {
            try {
                val api = getValidTokenFireBase(context,"wom_40475_mis_equipos")
                val call = repository.getDevicesByMsisdn(api, num)
                if (call != null) {
                    call.administrador = administrador
                    call.miequipo = miequipo
                    responses!!.add(call)
                }
            } catch (ex: HttpException) {
                try {
                    // The error body is parsed into the same response type so the failed entry can
                    // still be shown with its owner fields.
                    response = Gson().fromJson(
                        ex.response()!!.errorBody()!!.charStream().readText(),
                        MisEquiposResponse::class.java
                    )
                    if(response !=null) {
                        response?.administrador = administrador
                        response?.miequipo = miequipo
                    }
                    responses!!.add(response!!)
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
            }
            // Runs for each request, including failed ones, so observers get the list as it grows.
            liveResult.value = responses
        }
    }
}
