package app.setting.ui

import Oooo.OooOO0_2
import OooOOoo.oOo0000O
import OooOoo.o0OO000o
import OooOoo.oOO
import OooOoo.oOOO00Oo
import OoooOoO.e2
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer as OooO00o_2
import androidx.compose.runtime.internal.ComposableLambda as ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import o000000o.oo0o0Oo_2

// Composable lambda instances shown on the settings screen; each block skips itself when nothing changed.
object SettingComposables {

    /**
     * The body is skipped only when the changed bits under mask 0xb equal 2 and composer.skipping
     * returns true. Otherwise the restart hint is drawn with the theme text style.
     */
    val restartHintLambda: ComposableLambdaImpl =
        OooOO0_2.OooO0OO(
            1595002098,
            { composer: OooO00o_2, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    oOO.OooO0O0(
                        "需要重启应用生效, 若未重启请手动重启",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer.consume(oOOO00Oo.OooO00o_5).body1,
                        composer, 6, 0, 65534
                    )
                }
                Unit
            },
            false
        )

    val boxContentLambda: ComposableLambdaImpl =
        OooOO0_2.OooO0OO(
            1316290591,
            { _: BoxWithConstraintsScope, composer: OooO00o_2, changed: Int ->
                if ((changed and 0x51) == 16 && composer.skipping) {
                    // This block checks mask 0x51 against 16, not 0xb against 2, because it also
                    // receives a BoxWithConstraintsScope.
                    composer.skipToGroupEnd()
                } else {
                    // Indicator sized to the font size of the theme text style
                    o0OO000o.OooO00o(
                        oOo0000O.OooO0oO(
                            Modifier,
                            oo0o0Oo_2.OooO0OO(composer.consume(oOOO00Oo.OooO00o_5).body1.fontSize)
                        ),
                        0L, 2, 0L, 0,
                        composer, 384, 26
                    )
                }
                Unit
            },
            false
        )

    /**
     * Same skip rule as restartHintLambda. The text warns that hiding the top options disables
     * left and right swipe switching.
     */
    val topHideTipLambda: ComposableLambdaImpl =
        OooOO0_2.OooO0OO(
            -1693484191,
            { composer: OooO00o_2, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    oOO.OooO0O0(
                        "一旦开启顶部选项隐藏, 将禁止左右滑动切换, 具体效果自行查看!",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer.consume(oOOO00Oo.OooO00o_5).body1,
                        composer, 6, 0, 65534
                    )
                }
                Unit
            },
            false
        )

    val shareTipLambda: ComposableLambdaImpl =
        OooOO0_2.OooO0OO(
            12500331,
            { composer: OooO00o_2, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Calls OooO0OO rather than OooO0O0 because the content is an AnnotatedString.
                    // No theme text style is passed.
                    oOO.OooO0OO(
                        AnnotatedString.Builder().apply {
                            append("开启后在视频页操作")
                            // Only the quoted share path gets the e2.OooO0Oo colour. The text
                            // before and after keeps the default style.
                            withStyle(SpanStyle(color = e2.OooO0Oo)) { append("“分享->复制链接”") }
                            append("即可弹出下载选项。")
                        }.toAnnotatedString(),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null,
                        composer, 0, 0, 262142
                    )
                }
                Unit
            },
            false
        )

    val clearLogLambda: ComposableLambdaImpl =
        OooOO0_2.OooO0OO(
            -1672931676,
            { composer: OooO00o_2, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same skip rule. Here null takes the slot where the other hints pass the
                    // theme text style.
                    oOO.OooO0O0(
                        "类日志是对混淆类名的本地存储操作, 设计该功能的主要目的是为了减少启动时间。\n" +
                            "清除类日志并不会造成功能丢失，相反来说若某功能无法正常使用, 也可尝试手动清除类日志, 模块在下次启动时会对功能类重新搜索。",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
                Unit
            },
            false
        )
}
