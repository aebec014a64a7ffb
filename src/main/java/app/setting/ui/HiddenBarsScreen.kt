package app.setting.ui

import Oooooo.oOOO0OO0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OooO00o_2.scope as ColumnScopeInstance
import androidx.compose.foundation.layout.OooO0o_2.scope as RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.OooO_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration

import callbacks.Callback1
import callbacks.Callback2

import checks.SegmentIndex

import lambdas.ArityLambda

import layoutcontent.Materializers

import nodeapi.NodeApi

import app.layout.compat.MeasureHelpersKt as NodeContent

import androidx.compose.runtime.Applier as BufferSegment

import app.layout.measure.LayoutHelpersKt as NodeSetup

import results.VoidResult

import spacing.Paddings

import app.color.srgb.SrgbHelper as NodeUpdaters
import OooOoo.oOO as Texts
import widgets.ToggleSwitch
import androidx.compose.material.Typography as TypeScale
import OooOoo.oOOO00Oo as TypographyLocals

class HiddenBarsScreen(
    @JvmField val statusBarHidden: MutableState<Boolean>,
    @JvmField val navBarHidden: MutableState<Boolean>,
) : ArityLambda(2), Callback2 {
    /**
     * Draws a column of two rows. Each row holds a switch followed by a label, and the two
     * switches are bound to statusBarHidden and navBarHidden.
     */
    @OptIn(InternalComposeApi::class)
    override operator fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // When changedArg masked with 0xb equals 2, no input is marked as changed. If the composer
        // also allows skipping, the previous output is kept and the body does not run.
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val runtimeMarker = OooO_2.OooO00o_5
            composer.startReplaceableGroup(-483455358)
            val companion = Modifier
            val columnPolicy = androidx.compose.foundation.layout.OooO00o_2.OooO00o(
                Arrangement.Top,
                androidx.compose.ui.OooO00o_2.OooO00o_3.OooO0o,
                composer
            )
            composer.startReplaceableGroup(-1323940314)
            val densityLocal = LocalDensity
            val buildCheckedMeasureCache = composer.consume(densityLocal)
            val layoutDirectionLocal = LocalLayoutDirection
            val buildCheckedMeasureCache1 = composer.consume(layoutDirectionLocal)
            val viewConfigurationLocal = LocalViewConfiguration
            val buildCheckedMeasureCache2 = composer.consume(viewConfigurationLocal)
            val nodeFactory = NodeApi.Members.nodeFactory
            val layoutFlexible = Materializers.contentFor(companion)
            // Nodes may only be emitted into a BufferSegment applier. Any other applier is
            // reported and composition ends with an exception before a node is opened.
            if (composer.applier !is BufferSegment) {
                SegmentIndex.reportInvalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A node is created only on first insertion. On recomposition the node already in this
            // slot is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val setMeasurePolicy = NodeApi.Members.setMeasurePolicy
            // Measure policy, density and layout direction are set on the node before its content
            // is materialized, so children see the values consumed above.
            oOOO0OO0.o0OO00O(composer, columnPolicy, setMeasurePolicy)
            val setDensity = NodeApi.Members.setDensity
            oOOO0OO0.o0OO00O(composer, buildCheckedMeasureCache, setDensity)
            val setLayoutDirection = NodeApi.Members.setLayoutDirection
            oOOO0OO0.o0OO00O(composer, buildCheckedMeasureCache1, setLayoutDirection)
            val setViewConfiguration = NodeApi.Members.setViewConfiguration
            NodeContent.invokeComposable(
                0,
                layoutFlexible,
                NodeSetup.measureAndWrap(composer, buildCheckedMeasureCache2, setViewConfiguration, composer),
                composer,
                2058660585
            )
            val columnScope = ColumnScopeInstance
            val vertical = androidx.compose.ui.OooO00o_2.OooO00o_3.OooO0o0

            // Row with the status bar switch
            composer.startReplaceableGroup(693286680)
            val start = Arrangement.Start
            // Both rows reuse the start arrangement and the vertical alignment read once above, so
            // they lay out the same way.
            val statusRowPolicy = androidx.compose.foundation.layout.OooO0o_2.OooO00o(start, vertical, composer)
            composer.startReplaceableGroup(-1323940314)
            val statusRowDensity = composer.consume(densityLocal)
            val statusRowLayoutDirection = composer.consume(layoutDirectionLocal)
            val statusRowViewConfiguration = composer.consume(viewConfigurationLocal)
            val statusRowContent = Materializers.contentFor(companion)
            if (composer.applier !is BufferSegment) {
                SegmentIndex.reportInvalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeContent.invokeComposable(
                0,
                statusRowContent,
                NodeUpdaters.buildLayoutNode(
                    composer, composer, statusRowPolicy, setMeasurePolicy, composer, statusRowDensity, setDensity,
                    composer, statusRowLayoutDirection, setLayoutDirection, composer, statusRowViewConfiguration,
                    setViewConfiguration, composer
                ),
                composer,
                2058660585
            )
            val rowScope = RowScopeInstance
            val statusState = statusBarHidden
            val statusHidden = statusState.value
            // The callback is stored in the slot table and rebuilt only when a different state
            // object is passed or the slot is still empty. The switch then gets the same instance
            // across recompositions.
            composer.startReplaceableGroup(1157296644)
            val statusChanged = composer.changed(statusState)
            var statusCallback = composer.rememberedValue()
            val empty = Composer.Empty
            if (statusChanged || statusCallback === empty) {
                statusCallback = StatusBarHiddenChange(statusState)
                composer.updateRememberedValue(statusCallback)
            }
            composer.endReplaceableGroup()
            ToggleSwitch.toggle(statusHidden, statusCallback as Callback1, null, false, null, null, composer, 0, 60)
            // Both rows use the same 4f value, so the two labels line up.
            val gap = 4f
            oOOO0OO0.OooOO0O(Paddings.symmetricPaddingDefault(companion, gap, 0.0f, 2), composer, 6)
            val typographyLocal = TypographyLocals.OooO00o_5
            Texts.OooO0O0(
                "隐藏状态栏", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, (composer.consume(typographyLocal) as TypeScale).body1, composer, 6, 0, 65534
            )
            // These four calls close what this row opened, in reverse order. Dropping or
            // reordering one leaves the slot table unbalanced and breaks every later group.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Row with the navigation bar switch
            composer.startReplaceableGroup(693286680)
            val navRowPolicy = androidx.compose.foundation.layout.OooO0o_2.OooO00o(start, vertical, composer)
            composer.startReplaceableGroup(-1323940314)
            val buildCheckedMeasureCache3 = composer.consume(densityLocal)
            val buildCheckedMeasureCache4 = composer.consume(layoutDirectionLocal)
            val buildCheckedMeasureCache5 = composer.consume(viewConfigurationLocal)
            val layoutFlexible1 = Materializers.contentFor(companion)
            if (composer.applier !is BufferSegment) {
                SegmentIndex.reportInvalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeContent.invokeComposable(
                0,
                layoutFlexible1,
                NodeUpdaters.buildLayoutNode(
                    composer, composer, navRowPolicy, setMeasurePolicy, composer, buildCheckedMeasureCache3,
                    setDensity, composer, buildCheckedMeasureCache4, setLayoutDirection, composer,
                    buildCheckedMeasureCache5, setViewConfiguration, composer
                ),
                composer,
                2058660585
            )
            val navState = navBarHidden
            val navHidden = navState.value
            // This follows the same remember rule as the status row and reuses the Composer.Empty
            // sentinel read there.
            composer.startReplaceableGroup(1157296644)
            val navChanged = composer.changed(navState)
            var navCallback = composer.rememberedValue()
            if (navChanged || navCallback === empty) {
                navCallback = NavBarHiddenChange(navState)
                composer.updateRememberedValue(navCallback)
            }
            composer.endReplaceableGroup()
            ToggleSwitch.toggle(navHidden, navCallback as Callback1, null, false, null, null, composer, 0, 60)
            oOOO0OO0.OooOO0O(Paddings.symmetricPaddingDefault(companion, gap, 0.0f, 2), composer, 6)
            Texts.OooO0O0(
                "隐藏导航栏", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                (composer.consume(typographyLocal) as TypeScale).body1,
                composer,
                6,
                0,
                65534
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Close the surrounding column
            composer.endReplaceableGroup()
            // The column's node and groups close only after both rows have closed theirs.
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        // The same shared result is returned whether the body ran or was skipped.
        return VoidResult.instance
    }
}
