package com.oblazo.android.callbacks;

import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.models.Topic;

import org.json.JSONObject;

/**
 * The callback that receives the topics of a request.
 */
public abstract class TopicsCallback extends BaseCallback {

    /**
     * This method will be executed towards a correct return of the data.
     *
     * @param topics The list of topics
     */
    public abstract void onSuccess(Topic[] topics);

    /**
     * Mehtod that sends the ok from the process, responds with the JSON and maps the object to a Topic Array
     *
     * @param data answer of the request in JSON fomat
     */

    @Override
    public void onSuccess(JSONObject data) {
        // Converts the JSON answer with Topic.topicArrayFromJson, so subclasses only implement the
        // typed onSuccess(Topic[]) overload.
        this.onSuccess(Topic.topicArrayFromJson(data));
    }
}
