/*
 * Exposes subscriber data to the UI as LiveData streams of ApiResponse values, each stream
 * emitting a loading state first and then one success or error. Account checks and traffic history
 * come from RecordsRepository using a token fetched from BaseViewModel with a fixed key per call.
 * Notifications are read from, and records written to, local database storage instead.
 */
package cl.wom.transformacion.viewmodel

import android.content.Context
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.common.ApiResponse
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.transformacion.data.repository.RecordsRepository
import cl.wom.transformacion.model.record.RecordsRequest
import data.repository.InboxRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import records.RecordEventEntity

class RecordsViewModel(private val repository: RecordsRepository) : BaseViewModel() {

    /**
     * The block runs on the main dispatcher inside viewModelScope; an exception without a message
     * is reported as "Error Occurred!".
     */
    fun checkRut(context: Context, rut: String) = liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
        emit(ApiResponse.loading(null))
        try {
            emit(ApiResponse.success(repository.getSubscriberAccounts(getValidTokenFireBase(context, "wom_082_multilinea"), "App", rut)))
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }

    fun loadNotifications(
            context: Context?, subscriberNumber: String, page: Int,
            orderBY: String, pageSize: Int, offset: Int, flag: Boolean

    ) =
            liveData(viewModelScope.coroutineContext +
                    Dispatchers.IO) {
                emit(ApiResponse.loading(null))
                try {

                    // A null context throws here, and the catch below turns that into an error
                    // response.
                    val dao = NotificationDataBase.getDatabase(context!!).getNotificationDao()
                    val notificationsRepository = InboxRepository(dao)

                    val list = notificationsRepository.getRecordEvents(subscriberNumber, page, orderBY, pageSize, offset, flag);
                    // A null or empty result is sent as an error, so a success always carries at
                    // least one record.
                    if (list != null && list.isNotEmpty()) {
                        emit(ApiResponse.success(list))
                    } else {
                        emit(ApiResponse.error(null, "Lista vacia!"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace();
                    emit(ApiResponse.error(null, "Error Occurred! " + e.message))
                }
            }

    /**
     * Nothing is returned to the caller; checkBDInitialization completes before insertRecordEvents
     * because both run in order in one coroutine.
     */
    fun saveRecords(context: Context?, records: List<RecordEventEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            checkBDInitialization(context!!)
            bdRepository.insertRecordEvents(records)
        }
    }

    /**
     * The token request sits inside the try, so its failure also ends as an error response.
     */
    fun fetchHistory(context: Context?, request: RecordsRequest) = liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            val token = getValidTokenFireBase(context, "womvolution_historial")
            emit(ApiResponse.success(repository.getDetailedTraffic(token, "App", request)))
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }

}
