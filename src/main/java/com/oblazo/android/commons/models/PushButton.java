/*
 * Parses one notification button from a JSON object or its string form into a label, an optional
 * PushAction and optional topics, and turns it back into JSON in toString; Push builds one per
 * entry of its buttons array.
 */
package com.oblazo.android.commons.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushButton
{
    private String label;
    private PushAction action;
    private String[] topics;

    /**
     * Action of the notification
     *
     * @param o The object that represent the action in JSONObject as string or object form
     * @throws JSONException
     */
    public PushButton(final Object o) throws JSONException{
        // A null argument leaves label, action and topics all null.
        if(o!=null){
            JSONObject button;
            if(o instanceof String){
                button = new JSONObject((String)o);
            }else{
                // Any argument that is not a String is cast to JSONObject, so other types throw
                // ClassCastException.
                button = (JSONObject) o;
            }
            if(button.has("label")){
                label = button.getString("label");
            }
            if(button.has("action")){
                // Unlike Push, a missing action stays null here, so callers of getAction must
                // handle null.
                action = new PushAction(button.get("action"));
            }
            if(button.has("topics")){
                Object p = button.get("topics");
                JSONArray tpcs = null;
                // A bare string is wrapped as a one-element array, so "news" becomes ["news"],
                // while a string starting with [ is parsed as a full array.
                if(p instanceof String){
                    String tpcsStr = (String) p;
                    if(tpcsStr.startsWith("[")){
                        tpcs = new JSONArray(tpcsStr);
                    }else{
                        tpcs = new JSONArray("[\""+tpcsStr+"\"]");
                    }
                }else{
                    tpcs = (JSONArray) p;
                }
                if(tpcs!=null){
                    topics = new String[tpcs.length()];
                    for(int i=0;i<tpcs.length();i++){
                        topics[i] = tpcs.getString(i);
                    }
                }
            }
        }
    }

    /**
     * Iterates topics directly, so it relies on the null check in toString before it is called.
     */
    private String topicsToString(){
        JSONArray arr = new JSONArray();
        for (String tpc : topics){
            arr.put(tpc);
        }
        return arr.toString();
    }

    public PushAction getAction(){
        return action;
    }

    public String getLabel(){
        return label;
    }

    @Override
    public String toString(){
        // Action and topics are written as nested JSON strings, and the constructor accepts both
        // back because it parses their string forms.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("label", label);
            if(action!=null){
                jsonObject.put("action", action.toString());
            }
            if(topics!=null){
                jsonObject.put("topics", topicsToString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
