package genericerror

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The failure counts the carrier-billing screens share with the generic error screen (scoped to
 * the activity): after the third failure the SECOND error is shown and the count starts again.
 */
class GenericErrorViewModel : ViewModel() {

    private val mutableRetryCount = MutableLiveData(0)
    private val mutableErrorCount = MutableLiveData(0)

    val retryCount: LiveData<Int> = mutableRetryCount
    val errorCount: LiveData<Int> = mutableErrorCount

    fun getRetryCount(): Int = mutableRetryCount.value ?: 0

    fun resetRetryCount() {
        mutableRetryCount.value = 0
    }

    fun resetErrorCount() {
        mutableErrorCount.value = 0
    }
}
