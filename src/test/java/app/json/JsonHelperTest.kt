/*
 * Tests that JsonHelper reads the first entry of "video_list". When a part is missing, null, of
 * the wrong type or unparsable, it falls back to an empty object, an empty array, an empty string
 * or the given default.
 */
package app.json

import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test

class JsonHelperTest {
    @Test
    fun readsFirstVideo() {
        val json = JsonHelper.parseObject("""{"video_list":[{"url":"https://a/b.mp4","title":null}]}""")
        val first = JsonHelper.firstObject(JsonHelper.getVideoList(json))
        assertEquals("https://a/b.mp4", JsonHelper.getStringOr(first, "url"))
        // A JSON null counts as missing and reads as the empty string.
        assertEquals("", JsonHelper.getStringOr(first, "title"))
    }

    @Test
    fun missingOrBrokenPartsGiveDefaults() {
        val noList = JsonHelper.parseObject("""{"videos":[]}""")
        assertEquals(0, JsonHelper.getVideoList(noList).length())
        assertEquals(0, JsonHelper.getVideoList(JsonHelper.parseObject("""{"video_list":"x"}""")).length())
        assertEquals(0, JsonHelper.parseObject("{oops").length())
        assertEquals(0, JsonHelper.firstObject(JSONArray("[1]")).length())
        assertEquals(0, JsonHelper.firstObject(JSONArray()).length())
        assertEquals("", JsonHelper.getStringOr(JsonHelper.firstObject(JSONArray()), "url"))
    }

    @Test
    fun getIntOrFallsBackOnNullWrongTypeAndRange() {
        val values = JSONArray("""["x", null, 7, "8"]""")
        // Index 3 shows that a numeric string is converted ("8" gives 8), while index 4 lies past
        // the array's end and gets the default.
        assertEquals(listOf(-1, -1, 7, 8, -1), (0..4).map { JsonHelper.getIntOr(values, it, -1) })
    }
}
