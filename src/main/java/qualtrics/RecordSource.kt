package qualtrics

import android.content.Context
import app.qualtrics.QualtricsSurveyTarget
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.transformacion.model.client.ClientDataModel
import data.repository.InboxRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Survey fetch of the home screen: reads the client record stored with the inbox off the main
 * thread, then schedules the home (INICIO) Qualtrics survey for that client. Without a context or a
 * stored record nothing is scheduled.
 */
class RecordSource(private val context: Context?) {

    fun execute() {
        val context = context ?: return
        CoroutineScope(Dispatchers.IO).launch {
            val client: ClientDataModel? = try {
                InboxRepository(NotificationDataBase.getDatabase(context).getNotificationDao()).getClientData()
            } catch (e: Exception) {
                null
            }
            if (client != null) {
                withContext(Dispatchers.Main) {
                    QualtricsSurveyTarget.scheduleSurvey(context, "INICIO", client)
                }
            }
        }
    }
}
