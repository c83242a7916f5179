package com.oblazo.android.commons.models;

import org.json.JSONException;

/**
 * Inherits all parsing and intent building; Push and PushButton hold their actions as this type.
 */
public class PushAction extends BaseAction
{
    /**
     * Default action configured for oblazo
     *
     * @param o The object that represent the action in JSONObject as string or object form
     * @throws JSONException
     */
    public PushAction(final Object o) throws JSONException{
        super(o);
    }
}
