package androidx.compose.ui.graphics.vector

/** Builds a path's nodes, one call per command. */
class OooO00o_2 {
    val OooO00o = ArrayList<PathNode>()

    fun OooO00o(node: PathNode) = apply { OooO00o.add(node) }

    fun OooO0O0() = OooO00o(PathNode.Close)

    fun OooO0oo(x: Float, y: Float) = OooO00o(PathNode.MoveTo(x, y))

    fun OooO0o0(dx: Float) = OooO00o(PathNode.RelativeHorizontalTo(dx))

    fun OooO0OO(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) =
        OooO00o(PathNode.CurveTo(x1, y1, x2, y2, x3, y3))

    fun OooO0Oo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        OooO00o(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))

    fun OooO(dx1: Float, dy1: Float, dx2: Float, dy2: Float) =
        OooO00o(PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2))
}
