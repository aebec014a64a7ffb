package app.json

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Safe JSON extraction helpers that catch JSONException and return defaults.
 */
object JsonHelper {

    fun parseObject(json: String): JSONObject = SafeJsonParser.parse(json)

    /**
     * A missing or non-array "video_list" gives an empty array, never an exception.
     */
    fun getVideoList(json: JSONObject): JSONArray = try { json.getJSONArray("video_list") } catch (e: JSONException) { JSONArray() }

    fun firstObject(list: JSONArray): JSONObject {
        if (list.length() == 0) return JSONObject()
        // Arrays whose text form is empty or "null" count as empty too
        val text = list.toString()
        val isEmpty = text == "[]" || text == "null" || text == ""
        // A first element that is not an object also yields an empty object.
        return if (!isEmpty) try { list.getJSONObject(0) } catch (e: JSONException) { JSONObject() } else JSONObject()
    }

    /**
     * A null, non-integer or out-of-range index returns the default.
     */
    fun getIntOr(obj: JSONArray, key: Int, default: Int): Int = try { if (obj.isNull(key)) default else obj.getInt(key) } catch (e: JSONException) { default }

    /**
     * A missing or null key gives an empty string.
     */
    fun getStringOr(obj: JSONObject, key: String): String = try { if (obj.isNull(key)) "" else obj.getString(key) } catch (e: JSONException) { "" }
}
