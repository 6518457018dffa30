/*
 * Extends org.json's JSONObject with getters that take a default value and return it instead of
 * throwing when a key is absent, and for some getters also when the value cannot be converted.
 * getJSONArray and getJSONObject return null for a missing key, so callers must check for null.
 */
package net.renrarix.situate.api;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JSONObjectParser extends JSONObject{

    /**
     * Copies the given object by serialising it to text and parsing that text again.
     */
    public JSONObjectParser(JSONObject object) throws JSONException {
        super(object.toString());
    }

    public JSONObjectParser(Map copyFrom) {
        super(copyFrom);
    }

    public JSONObjectParser() {
        super();
    }

    public JSONObjectParser(JSONTokener x) throws JSONException {
        super(x);
    }

    public JSONObjectParser(String json) throws JSONException {
        super(json);
    }

    public JSONObjectParser(JSONObject copyFrom, String[] names) throws JSONException {
        super(copyFrom, names);
    }

    /**
     * Only an absent key yields the default; a present value that is not a number still throws
     * JSONException.
     */
    public double getDouble(String key, double defaultValue) throws JSONException {
        return (has(key)) ? super.getDouble(key) : defaultValue;
    }

    /**
     * Any exception, including one for a value that is not a boolean, yields the default.
     */
    public boolean getBoolean  (String key, boolean defaultValue) throws JSONException {
        if(has(key)) {
            try {
                return super.getBoolean(key);
            } catch(Exception e) {
                return defaultValue;
            }
        }
        else {
            return defaultValue;
        }
    }

    public Object get(String key) throws JSONException {
        return super.get(key);
    }

    /**
     * A missing key and an unconvertible value both give the default; for example, "abc" stored
     * under the key returns defaultValue.
     */
    public long getLong(String key,long defaultValue) {
        try {
            return has(key) ? super.getLong(key) : defaultValue;
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    /**
     * Catches JSONException itself, so despite the throws clause a value that is not an int
     * returns the default.
     */
    public int getInt(String key, int defaultValue) throws JSONException {
        try {
            return has(key) ? super.getInt(key) : defaultValue;
        }catch (JSONException e) {
            return defaultValue;
        }

    }

    /**
     * The default applies only when the key is absent; a present value is passed to the superclass
     * getString.
     */
    public String getString(String key, String defaultValue) throws JSONException {
        return (has(key)) ? super.getString(key) : defaultValue;
    }

    public JSONArray getJSONArray(String key) throws JSONException {
        return (has(key)) ? super.getJSONArray(key) : null;
    }

    public JSONObject getJSONObject(String key) throws JSONException {
        return (has(key)) ? super.getJSONObject(key) : null;
    }
}
