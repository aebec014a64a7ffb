/*
 * Holds reusable composable lambda blocks for the settings screen: several hint texts, a share tip
 * with one coloured segment, and a small circular progress indicator. Each block first tests its
 * changed bits and composer.skipping, and when both allow it jumps to the group end instead of
 * emitting anything. Text blocks either read body1 from the local typography through the composer
 * or pass no style. Every instance is built by composableLambdaInstance with its own fixed integer
 * key and tracked = false.
 */
package app.setting.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import colors.Palette
import widgets.MaterialInternals
import widgets.ProgressIndicators
import widgets.Texts

// Composable lambda instances shown on the settings screen; each block skips itself when nothing changed.
object SettingComposables {

    /**
     * The body is skipped only when the changed bits under mask 0xb equal 2 and composer.skipping
     * returns true. Otherwise the restart hint is drawn with the theme text style.
     */
    val restartHintLambda: ComposableLambda =
        composableLambdaInstance(
            1595002098,
            block = { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Texts.text(
                        "需要重启应用生效, 若未重启请手动重启",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer.consume(MaterialInternals.localTypography).body1,
                        composer, 6, 0, 65534
                    )
                }
                Unit
            },
            tracked = false
        )

    /**
     * Draws a circular progress indicator whose width and height both equal the body1 font size
     * taken as dp. For example, a 16 sp body1 font gives a 16 dp square indicator. The box scope
     * parameter is not used.
     */
    val boxContentLambda: ComposableLambda =
        composableLambdaInstance(
            1316290591,
            block = { _: BoxWithConstraintsScope, composer: Composer, changed: Int ->
                if ((changed and 0x51) == 16 && composer.skipping) {
                    // Unlike the text blocks, the skip test here masks changed with 0x51 and
                    // expects 16, not 0xb and 2.
                    composer.skipToGroupEnd()
                } else {
                    // Indicator sized to the font size of the theme text style
                    ProgressIndicators.circular(
                        Modifier.size(composer.consume(MaterialInternals.localTypography).body1.fontSize.value.dp),
                        0L, 2, 0L, 0,
                        composer, 384, 26
                    )
                }
                Unit
            },
            tracked = false
        )

    /**
     * Uses the same skip rule and theme body1 style as restartHintLambda. Only the text differs:
     * it warns that hiding the top options stops left and right swiping between them.
     */
    val topHideTipLambda: ComposableLambda =
        composableLambdaInstance(
            -1693484191,
            block = { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Texts.text(
                        "一旦开启顶部选项隐藏, 将禁止左右滑动切换, 具体效果自行查看!",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer.consume(MaterialInternals.localTypography).body1,
                        composer, 6, 0, 65534
                    )
                }
                Unit
            },
            tracked = false
        )

    /**
     * The annotated string is rebuilt on each composition that is not skipped.
     */
    val shareTipLambda: ComposableLambda =
        composableLambdaInstance(
            12500331,
            block = { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Calls the AnnotatedString form of Texts.text.
                    // No theme text style is passed.
                    Texts.text(
                        AnnotatedString.Builder().apply {
                            // Segments are appended in order, so the coloured share path sits
                            // between the lead-in and the closing text. The style applies only
                            // inside the withStyle block.
                            append("开启后在视频页操作")
                            // Only the quoted share path gets the hintAccent colour. The text
                            // before and after keeps the default style.
                            withStyle(SpanStyle(color = Palette.hintAccent)) { append("“分享->复制链接”") }
                            append("即可弹出下载选项。")
                        }.toAnnotatedString(),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null,
                        composer, 0, 0, 262142
                    )
                }
                Unit
            },
            tracked = false
        )

    /**
     * Unlike restartHintLambda and topHideTipLambda, this block leaves the style argument null, so
     * no theme body1 style is passed.
     */
    val clearLogLambda: ComposableLambda =
        composableLambdaInstance(
            -1672931676,
            block = { composer: Composer, changed: Int ->
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The two sentences are joined with a newline, so the explanation shows as two
                    // paragraphs. It says clearing the class log removes no features, and that if
                    // a feature fails, clearing the log makes the module search for the feature
                    // classes again on its next start.
                    Texts.text(
                        "类日志是对混淆类名的本地存储操作, 设计该功能的主要目的是为了减少启动时间。\n" +
                            "清除类日志并不会造成功能丢失，相反来说若某功能无法正常使用, 也可尝试手动清除类日志, 模块在下次启动时会对功能类重新搜索。",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
                Unit
            },
            tracked = false
        )
}
