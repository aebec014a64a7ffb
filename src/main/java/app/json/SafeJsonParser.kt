package app.json

import org.json.JSONException
import org.json.JSONObject

/**
 * Thin wrapper around JSONObject construction that returns an empty JSONObject on parse failure.
 */
object SafeJsonParser {
    fun parse(json: String): JSONObject {
        // Malformed input yields an empty object, indistinguishable from parsing "{}".
        return try { JSONObject(json) } catch (e: JSONException) { JSONObject() }
    }
}
