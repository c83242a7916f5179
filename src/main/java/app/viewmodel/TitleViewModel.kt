/*
 * Exposes a screen title as read-only LiveData, changed only through setTitle, plus a message
 * stream.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TitleViewModel : ViewModel() {

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    fun setTitle(title: String) {
        // Setting .value must happen on the main thread; observers receive the new title.
        this._title.value = title
    }

}
