package app.setting.ui

import Oooooo.oOOO0OO0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OooO0o_2
import androidx.compose.foundation.layout.OooO0o_2.scope as RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.OooO_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration

import callbacks.Callback0
import callbacks.Callback2

import checks.SegmentIndex

import colors.Palette

import icons.InfoIconCache

import androidx.compose.foundation.interaction.MutableInteractionSource as SimpleInteractionSource

import lambdas.ArityLambda

import layoutcontent.Materializers

import nodeapi.NodeApi

import app.layout.compat.MeasureHelpersKt as NodeContent

import androidx.compose.runtime.Applier as BufferSegment

import app.layout.measure.LayoutHelpersKt as NodeSetup

import results.VoidResult

import sizing.SizeModifiers

import spacing.Paddings

import vectors.VectorDefaults
import vectors.VectorImage

import widgets.IconViews
import OooOoo.oOO as Texts
import androidx.compose.material.Typography as TypeScale
import OooOoo.oOOO00Oo as TypographyLocals

/**
 * Renders one row: a prompt text and a help icon whose click handler, HelpIconClick, is given
 * helpVisible.
 */
public class KeywordInputRow(@JvmField val helpVisible: MutableState<Boolean>) : ArityLambda(2), Callback2 {

    @OptIn(InternalComposeApi::class)
    override operator fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // A changedArg masked with 0xb equal to 2 plus a skipping composer keeps the previous
        // output without running the body.
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val runtimeMarker = OooO_2.OooO00o_5
            val companion = Modifier
            val modifier = SizeModifiers.fillWidth(companion)
            val f = 16f
            // The value 16f is used twice: here as padding, and below as the icon's side length.
            val modifier1 = Paddings.symmetricPadding(modifier, 24f, f)
            composer.startReplaceableGroup(693286680)
            val rowPolicy = OooO0o_2.OooO00o(
                Arrangement.Start,
                androidx.compose.ui.OooO00o_2.OooO00o_3.OooO0Oo,
                composer
            )
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val nodeFactory = NodeApi.Members.nodeFactory
            val rowContent = Materializers.contentFor(modifier1)
            // Only a BufferSegment applier may receive this node. Any other applier is reported
            // and composition stops with an exception.
            if (composer.applier !is BufferSegment) {
                SegmentIndex.reportInvalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A fresh node is created on first insertion; later passes reuse the one in this slot.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            oOOO0OO0.o0OO00O(composer, rowPolicy, NodeApi.Members.setMeasurePolicy)
            oOOO0OO0.o0OO00O(composer, density, NodeApi.Members.setDensity)
            oOOO0OO0.o0OO00O(composer, layoutDirection, NodeApi.Members.setLayoutDirection)
            NodeContent.invokeComposable(
                0,
                rowContent,
                NodeSetup.measureAndWrap(composer, viewConfiguration, NodeApi.Members.setViewConfiguration, composer),
                composer,
                2058660585
            )
            val instance = RowScopeInstance
            val style = (composer.consume(TypographyLocals.OooO00o_5) as TypeScale).body1
            val modifier2 = with(instance) { companion.weight(1f, true) }
            Texts.OooO0O0(
                "请输入关键字, 用逗号分开", modifier2, 0L,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 6, 0, 65532
            )

            // The Outlined.Info icon is built once and cached
            var infoIcon = InfoIconCache.cached
            if (infoIcon == null) {
                val builder = VectorImage.Builder(
                    "Outlined.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                    false, 224
                )
                val defaultFillType = VectorDefaults.defaultFillType
                val color = SolidColor(Palette.pathFill)
                val path = androidx.compose.ui.graphics.vector.OooO00o_2()
                // Coordinates are in the 24 by 24 viewport given to the builder. The subpaths
                // starting at (11,7) and (11,11) are 2 units wide. The ones starting at (12,2) and
                // (12,20) lie 10 and 8 units from the centre (12,12), forming a ring.
                path.OooO0oo(11.0f, 7.0f)
                path.OooO0o0(2.0f)
                path.OooO00o(PathNode.RelativeVerticalTo(2.0f))
                path.OooO0o0(-2.0f)
                path.OooO0O0()
                path.OooO0oo(11.0f, 11.0f)
                path.OooO0o0(2.0f)
                path.OooO00o(PathNode.RelativeVerticalTo(6.0f))
                path.OooO0o0(-2.0f)
                path.OooO0O0()
                path.OooO0oo(12.0f, 2.0f)
                path.OooO0OO(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.OooO(4.48f, 10.0f, 10.0f, 10.0f)
                path.OooO(10.0f, -4.48f, 10.0f, -10.0f)
                path.OooO00o(PathNode.ReflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f))
                path.OooO0O0()
                path.OooO0oo(12.0f, 20.0f)
                path.OooO0Oo(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                path.OooO(3.59f, -8.0f, 8.0f, -8.0f)
                path.OooO(8.0f, 3.59f, 8.0f, 8.0f)
                path.OooO(-3.59f, 8.0f, -8.0f, 8.0f)
                path.OooO0O0()
                VectorImage.Builder.addPath(builder, path.OooO00o, color)
                infoIcon = builder.build()
                InfoIconCache.cached = infoIcon
            }
            val modifier3 = SizeModifiers.squareSize(companion, f)
            // This slot has no key input, so one interaction source is created on first
            // composition and kept while the slot lives. Interaction state survives
            // recompositions.
            composer.startReplaceableGroup(-492369756)
            var rememberedSource = composer.rememberedValue()
            val empty = Composer.Empty
            if (rememberedSource === empty) {
                rememberedSource = SimpleInteractionSource()
                composer.updateRememberedValue(rememberedSource)
            }
            composer.endReplaceableGroup()
            val source = rememberedSource as MutableInteractionSource
            composer.startReplaceableGroup(1157296644)
            val state = helpVisible
            // The click handler is rebuilt only when a different helpVisible state object arrives
            // or the slot is still empty, so the clickable modifier keeps the same instance
            // otherwise.
            val changed = composer.changed(state)
            var onClick = composer.rememberedValue()
            if (changed || onClick === empty) {
                onClick = HelpIconClick(state)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            IconViews.icon(
                infoIcon, "帮助",
                androidx.compose.foundation.OooO00o_2.OooO0o0(modifier3, source, null, onClick as Callback0, 252),
                0L, composer, 48, 8
            )
            // These calls close, in reverse order, the groups and node opened for this row. They
            // must stay balanced with the opens above.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        return VoidResult.instance
    }
}
