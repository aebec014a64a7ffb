/*
 * Emits one full-width row with a prompt text on the left and a small info icon on the right.
 * Clicking the icon calls HelpIconClick, which is bound to the helpVisible state. The icon's
 * vector image is built on the first composition, stored in InfoIconCache and reused on every
 * later pass. The click interaction source is remembered once, while the click callback is rebuilt
 * only when a different helpVisible state object is passed in. Group and node starts are closed in
 * reverse order at the end of the body.
 */
package app.setting.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp

import callbacks.Callback0
import callbacks.Callback2

import checks.SegmentIndex

import colors.Palette

import icons.InfoIconCache

import lambdas.ArityLambda

import layoutcontent.Layouts
import layoutcontent.Materializers

import nodeapi.NodeApi

import app.layout.compat.MeasureHelpersKt

import app.layout.measure.LayoutHelpersKt

import results.VoidResult

import updates.NodeUpdates

import vectors.VectorImage

import widgets.IconViews
import widgets.MaterialInternals
import widgets.Texts

/**
 * The row is driven by helpVisible, which is passed to the click callback and also serves as its
 * remember key.
 */
public class KeywordInputRow(@JvmField val helpVisible: MutableState<Boolean>) : ArityLambda(2), Callback2 {

    @OptIn(InternalComposeApi::class)
    override operator fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // The masked changed flags must equal 2 and the composer must allow skipping before the
        // row is skipped. Any other value, such as 3, makes the row emit again.
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            val modifier = companion.fillMaxWidth()
            val f = 16f
            // The row is 24 dp inset on the left and right and 16 dp on top and bottom.
            val modifier1 = modifier.padding(24.dp, f.dp)
            composer.startReplaceableGroup(693286680)
            // Text and icon are laid out from the start edge and centred vertically, so the 16 dp
            // icon lines up with the text's middle.
            val rowPolicy = Layouts.rowMeasurePolicy(
                Arrangement.Start,
                Alignment.CenterVertically,
                composer
            )
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val nodeFactory = NodeApi.Members.nodeFactory
            // Content is built from the padded full-width modifier, so the width and padding apply
            // to this row's node.
            val rowContent = Materializers.contentFor(modifier1)
            // Only an Applier may receive this node. Anything else is reported and composition
            // stops with an exception.
            if (composer.applier !is Applier<*>) {
                SegmentIndex.reportInvalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            NodeUpdates.set(composer, rowPolicy, NodeApi.Members.setMeasurePolicy)
            NodeUpdates.set(composer, density, NodeApi.Members.setDensity)
            NodeUpdates.set(composer, layoutDirection, NodeApi.Members.setLayoutDirection)
            // As with the other values, the view configuration goes to measureAndWrap together
            // with its setter, and the result is passed to invokeComposable with the row content.
            MeasureHelpersKt.invokeComposable(
                0,
                rowContent,
                LayoutHelpersKt.measureAndWrap(composer, viewConfiguration, NodeApi.Members.setViewConfiguration, composer),
                composer,
                2058660585
            )
            val instance = Layouts.rowScope
            val style = composer.consume(MaterialInternals.localTypography).body1
            // With weight 1 and fill true, the text takes all width left after the icon is
            // measured, which keeps the icon at the end edge.
            val modifier2 = with(instance) { companion.weight(1f, true) }
            Texts.text(
                "请输入关键字, 用逗号分开", modifier2, 0L,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 6, 0, 65532
            )

            // The Outlined.Info icon is built once and cached
            var infoIcon = InfoIconCache.cached
            // Only the first composition builds the vector; the result is stored in the cache and
            // reused later. The image uses a 24 by 24 viewport.
            if (infoIcon == null) {
                val builder = VectorImage.Builder(
                    "Outlined.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                    false, 224
                )
                val color = SolidColor(Palette.pathFill)
                val path = PathBuilder()
                // Draws a 2 by 2 square from (11,7) to (13,9) and a 2 by 6 bar from (11,11) to
                // (13,17). It then draws a circle of radius 10 centred at (12,12) and a second
                // circle of radius 8 that cuts the inside out, leaving a 2-wide ring.
                path.moveTo(11.0f, 7.0f)
                path.horizontalLineToRelative(2.0f)
                path.verticalLineToRelative(2.0f)
                path.horizontalLineToRelative(-2.0f)
                path.close()
                path.moveTo(11.0f, 11.0f)
                path.horizontalLineToRelative(2.0f)
                path.verticalLineToRelative(6.0f)
                path.horizontalLineToRelative(-2.0f)
                path.close()
                path.moveTo(12.0f, 2.0f)
                path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                path.close()
                path.moveTo(12.0f, 20.0f)
                path.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                path.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f)
                path.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f)
                path.reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f)
                path.close()
                // All of the subpaths are added as one path filled with the palette colour.
                VectorImage.Builder.addPath(builder, path.nodes, color)
                infoIcon = builder.build()
                InfoIconCache.cached = infoIcon
            }
            // The icon is drawn at 16 dp, reusing the same value as the vertical padding.
            val modifier3 = companion.size(f.dp)
            composer.startReplaceableGroup(-492369756)
            var rememberedSource = composer.rememberedValue()
            val empty = Composer.Empty
            // Nothing is checked here except an empty slot, so one MutableInteractionSource lives
            // for as long as this row stays in composition.
            if (rememberedSource === empty) {
                rememberedSource = MutableInteractionSource()
                composer.updateRememberedValue(rememberedSource)
            }
            composer.endReplaceableGroup()
            val source = rememberedSource as MutableInteractionSource
            composer.startReplaceableGroup(1157296644)
            val state = helpVisible
            val changed = composer.changed(state)
            var onClick = composer.rememberedValue()
            // HelpIconClick is recreated only for a new helpVisible object or an empty slot, so
            // the click modifier keeps the same callback across passes.
            if (changed || onClick === empty) {
                onClick = HelpIconClick(state)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            // Passing null as the indication means clicks show no visual feedback. The string is
            // the icon's content description.
            IconViews.icon(
                infoIcon, "帮助",
                modifier3.clickable(source, null, onClick = onClick as Callback0),
                0L, composer, 48, 8
            )
            // Closes the group opened with the row content, then the row node, then the two groups
            // started before the node.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        // The row returns the same value whether it was emitted or skipped.
        return VoidResult.instance
    }
}
