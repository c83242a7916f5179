/*
 * Applies one voice or SMS fetch result to CallHistoryFragment, choosing voice by matching
 * trafficType's code to VOICE; any other type takes the SMS path. Slot 0 of the fragment's
 * loadFinished and refreshPending arrays belongs to voice, and slot 1 to SMS. A first load marks
 * its slot finished and shows the list, storing the payload only on success. A refresh clears both
 * flags and rebuilds the list from historyItems. Null results and other states are ignored.
 */
package notifications

import app.common.ApiResponse
import app.common.ResultStatus
import app.consumo.options.TrafficType

internal class ChannelResultHandler(
    private val trafficType: TrafficType,
    private val refresh: Boolean,
    private val fragment: CallHistoryFragment
) : (ApiResponse<List<*>>?) -> Unit {

    /**
     * Implementing the function type lets an instance be passed wherever an
     * (ApiResponse<List<*>>?) -> Unit callback is expected.
     */
    override fun invoke(result: ApiResponse<List<*>>?) {
        if (result == null) return
        when (result.state) {
            // Example: VOICE, refresh false, SUCCESS sets loadFinished[0] to true, saves the
            // payload, which must be non-null here, and calls showTraffic(VOICE, false).
            ResultStatus.SUCCESS -> if (trafficType.code == TrafficType.VOICE.code) {
                if (!refresh) {
                    fragment.loadFinished[0] = true
                    fragment.saveTraffic(TrafficType.VOICE, result.payload!!)
                    fragment.showTraffic(TrafficType.VOICE, false)
                } else {
                    // The refresh path never reads the payload; it rebuilds voice items from
                    // whatever the fragment's historyItems already holds.
                    fragment.loadFinished[0] = false
                    fragment.refreshPending[0] = false
                    fragment.updateVoiceList(
                        fragment.buildItems(
                            fragment.historyItems,
                            TrafficType.VOICE
                        )
                    )
                }
            } else {
                if (!refresh) {
                    fragment.loadFinished[1] = true
                    fragment.saveTraffic(TrafficType.SMS, result.payload!!)
                    fragment.showTraffic(TrafficType.SMS, false)
                } else {
                    fragment.loadFinished[1] = false
                    fragment.refreshPending[1] = false
                    fragment.updateSmsList(
                        fragment.buildItems(
                            fragment.historyItems,
                            TrafficType.SMS
                        )
                    )
                }
            }

            // Errors follow the success layout but skip saveTraffic and pass true to showTraffic
            // where success passes false.
            ResultStatus.ERROR -> if (trafficType.code == TrafficType.VOICE.code) {
                if (!refresh) {
                    fragment.loadFinished[0] = true
                    fragment.showTraffic(TrafficType.VOICE, true)
                } else {
                    fragment.loadFinished[0] = false
                    fragment.refreshPending[0] = false
                    fragment.updateVoiceList(
                        fragment.buildItems(
                            fragment.historyItems,
                            TrafficType.VOICE
                        )
                    )
                }
            } else {
                if (!refresh) {
                    fragment.loadFinished[1] = true
                    fragment.showTraffic(TrafficType.SMS, true)
                } else {
                    // A refresh that fails updates the flags and the list exactly as a successful
                    // refresh does.
                    fragment.loadFinished[1] = false
                    fragment.refreshPending[1] = false
                    fragment.updateSmsList(
                        fragment.buildItems(
                            fragment.historyItems,
                            TrafficType.SMS
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
