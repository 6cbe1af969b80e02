package com.calderen.yxsh.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * The JSON text of the reply's "data" member; "[]" when it is missing, null or the reply is not
     * a JSON object.
     */
    public static String getData(String json) {
        try {
            Object data = new JSONObject(json).opt("data");
            if (data == null || data == JSONObject.NULL) {
                return "[]";
            }
            return data.toString();
        } catch (JSONException e) {
            return "[]";
        }
    }
}
