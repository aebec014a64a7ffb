/*
 * Compares PathDataParser with Compose's PathParser. A hand-written case covers commas, joined
 * signs, leading dots, exponents and newlines. Three more paths must match Compose node for node,
 * and null must give an empty list.
 */
package graphics.vector

import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.PathParser
import org.junit.Assert.assertEquals
import org.junit.Test

class PathDataParserTest {
    @Test
    fun parsesCommandsLikeComposesParser() {
        assertEquals(
            listOf(PathNode.MoveTo(1f, 2f), PathNode.LineTo(3f, -4f), PathNode.RelativeLineTo(.5f, .5f), PathNode.RelativeHorizontalTo(1e-1f), PathNode.Close),
            PathDataParser.parsePathData("M1,2 L3-4 l.5.5\n h1e-1 z")
        )
        // In the first path the extra coordinate pairs after one M continue as line commands.
        for (path in listOf("M0 0 10 10 20 0Z", "m1-2c1,2,3,4,5,6s7 8 9 10", "M12,2A10,10 0 1 1 2,12z M5 5h2v-3H1V4Q1 2 3 4T5 6")) {
            assertEquals(path, PathParser().parsePathString(path).toNodes(), PathDataParser.parsePathData(path))
        }
        assertEquals(emptyList<PathNode>(), PathDataParser.parsePathData(null))
    }
}
