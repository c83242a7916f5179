/*
 * Holds one topic parsed from server JSON and lets it pass between Android components as a
 * Parcelable. topicArrayFromJson reads the list under "topics", or under "data" when "topics" is
 * absent, and builds each entry through topicFromJson. The Parcel constructor and writeToParcel
 * must keep the same field order, because a Parcel is read back strictly in sequence.
 */
package com.oblazo.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Topic model
 */
public class Topic implements Parcelable {

    private String code;

    private String name;

    private boolean visible;

    private boolean subscribed;

    private String parentCode;

    public Topic() {
    }

    public static Topic[] topicArrayFromJson(JSONObject json) {
        // Null input, or input with neither list key, returns this zero-length array instead of
        // null. A JSONException partway through returns the sized array with its unfilled slots
        // left null.
        Topic[] topics = new Topic[0];

        try {
            if (json != null) {
                if (json.has("topics")) {
                    JSONArray objects = json.getJSONArray("topics");
                    topics = new Topic[objects.length()];
                    for (int i = 0; i < objects.length(); i++) {
                        Topic topic = topicFromJson(objects.getJSONObject(i));
                        topics[i] = topic;
                    }
                } else if (json.has("data")) {
                    JSONArray objects = json.getJSONArray("data");
                    topics = new Topic[objects.length()];
                    for (int i = 0; i < objects.length(); i++) {
                        Topic topic = topicFromJson(objects.getJSONObject(i));
                        topics[i] = topic;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return topics;
    }

    public static Topic topicFromJson(JSONObject json) {
        // Any key that is missing keeps the field default: null for strings and false for
        // booleans. A wrongly typed value stops parsing at that field, but the fields already read
        // are kept.
        Topic topic = new Topic();

        try {
            if (json != null) {
                if (json.has("code")) {
                    topic.code = json.getString("code");
                }
                if (json.has("name")) {
                    topic.name = json.getString("name");
                }
                if (json.has("visible")) {
                    topic.visible = json.getBoolean("visible");
                }
                if (json.has("subscribed")) {
                    topic.subscribed = json.getBoolean("subscribed");
                }
                if (json.has("parentCode")) {
                    topic.parentCode = json.getString("parentCode");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return topic;
    }


    /**
     * Reads in the exact order writeToParcel writes: code, name, visible, subscribed, parentCode.
     * Each boolean is one byte, and only 1 reads as true.
     */
    public Topic(Parcel in) {
        code = in.readString();
        name = in.readString();
        visible = in.readByte() == 1;
        subscribed = in.readByte() == 1;
        parentCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeByte((byte) (subscribed ? 1 : 0));
        dest.writeString(parentCode);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild single instances and typed arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<Topic> CREATOR = new Parcelable.Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };
}
