/*
 * Emits a settings column with two rows, one for the status bar and one for the navigation bar,
 * each holding a toggle switch, a spacer and a text label in body1 typography. Each switch shows
 * the current value of one of the two MutableState<Boolean> fields and is given a change callback
 * (StatusBarHiddenChange or NavBarHiddenChange) that is remembered per state object. The column
 * node and each row node are created on first insertion and reused afterwards. Every start of a
 * group or node is matched by an end in reverse order, so adding or removing content means keeping
 * these pairs balanced.
 */
package app.setting.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp

import callbacks.Callback1
import callbacks.Callback2

import checks.SegmentIndex

import lambdas.ArityLambda

import layoutcontent.Layouts
import layoutcontent.Materializers

import nodeapi.NodeApi

import app.layout.compat.MeasureHelpersKt

import app.layout.measure.LayoutHelpersKt

import results.VoidResult

import app.color.srgb.SrgbHelper
import updates.NodeUpdates
import widgets.MaterialInternals
import widgets.Spacers
import widgets.Texts
import widgets.ToggleSwitch

/**
 * Holds the two states the switches read. Callbacks are remembered against these state objects
 * through composer.changed, so passing a different MutableState instance on a later composition
 * rebuilds the matching callback.
 */
class HiddenBarsScreen(
    @JvmField val statusBarHidden: MutableState<Boolean>,
    @JvmField val navBarHidden: MutableState<Boolean>,
) : ArityLambda(2), Callback2 {
    /**
     * Receives the composer and the changed bit flags as untyped arguments. It either skips the
     * whole body or emits the full column, and in both cases returns VoidResult.instance.
     */
    @OptIn(InternalComposeApi::class)
    override operator fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // The body is skipped only when the masked flags equal 2 and the composer allows skipping.
        // For example, changed = 2 gives 2 and 0xb = 2, so an unchanged call is skipped; changed =
        // 3 gives 3, so the column is emitted again.
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Opens the column's outermost group. The last endReplaceableGroup of this branch
            // closes it.
            composer.startReplaceableGroup(-483455358)
            val companion = Modifier
            // Children are stacked from the top and aligned to the start edge.
            val columnPolicy = Layouts.columnMeasurePolicy(
                Arrangement.Top,
                Alignment.Start,
                composer
            )
            composer.startReplaceableGroup(-1323940314)
            val densityLocal = LocalDensity
            // Density, layout direction and view configuration are read here for the column. The
            // rows read them again through the same locals.
            val density = composer.consume(densityLocal)
            val layoutDirectionLocal = LocalLayoutDirection
            val layoutDirection = composer.consume(layoutDirectionLocal)
            val viewConfigurationLocal = LocalViewConfiguration
            val viewConfiguration = composer.consume(viewConfigurationLocal)
            val nodeFactory = NodeApi.Members.nodeFactory
            // The column's content is built from the bare Modifier, so the column adds no size or
            // padding of its own.
            val columnContent = Materializers.contentFor(companion)
            // Nodes may only be emitted through an Applier. Anything else is reported and
            // composition ends with an exception before a node is opened.
            if (composer.applier !is Applier<*>) {
                SegmentIndex.reportInvalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first insertion a new node comes from the factory. On recomposition the node
            // already in the slot table is reused instead.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val setMeasurePolicy = NodeApi.Members.setMeasurePolicy
            // Pushes the measure policy, density and layout direction into the node, each through
            // its own setter.
            NodeUpdates.set(composer, columnPolicy, setMeasurePolicy)
            val setDensity = NodeApi.Members.setDensity
            NodeUpdates.set(composer, density, setDensity)
            val setLayoutDirection = NodeApi.Members.setLayoutDirection
            NodeUpdates.set(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration = NodeApi.Members.setViewConfiguration
            // The view configuration is passed to measureAndWrap together with its setter, instead
            // of being set directly like the three values above. The result is handed to
            // invokeComposable along with the column content.
            MeasureHelpersKt.invokeComposable(
                0,
                columnContent,
                LayoutHelpersKt.measureAndWrap(composer, viewConfiguration, setViewConfiguration, composer),
                composer,
                2058660585
            )
            // Top alignment is shared by both rows, so items of different heights line up at their
            // top edges.
            val vertical = Alignment.Top

            // Row with the status bar switch
            composer.startReplaceableGroup(693286680)
            val start = Arrangement.Start
            // Each row lays out its children from the start edge with top alignment.
            val statusRowPolicy = Layouts.rowMeasurePolicy(start, vertical, composer)
            composer.startReplaceableGroup(-1323940314)
            val statusRowDensity = composer.consume(densityLocal)
            val statusRowLayoutDirection = composer.consume(layoutDirectionLocal)
            val statusRowViewConfiguration = composer.consume(viewConfigurationLocal)
            val statusRowContent = Materializers.contentFor(companion)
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
            // Unlike the column, this row passes its policy, locals and setters in one
            // buildLayoutNode call.
            MeasureHelpersKt.invokeComposable(
                0,
                statusRowContent,
                SrgbHelper.buildLayoutNode(
                    composer, composer, statusRowPolicy, setMeasurePolicy, composer, statusRowDensity, setDensity,
                    composer, statusRowLayoutDirection, setLayoutDirection, composer, statusRowViewConfiguration,
                    setViewConfiguration, composer
                ),
                composer,
                2058660585
            )
            val statusState = statusBarHidden
            // The state is read during composition, so a change to it recomposes this scope and
            // the switch shows the new value.
            val statusHidden = statusState.value
            composer.startReplaceableGroup(1157296644)
            val statusChanged = composer.changed(statusState)
            var statusCallback = composer.rememberedValue()
            val empty = Composer.Empty
            // A new StatusBarHiddenChange is created only when the state object differs from the
            // last composition or nothing is stored yet (Composer.Empty). Otherwise the stored
            // callback is reused, so the switch receives the same instance on every pass.
            if (statusChanged || statusCallback === empty) {
                statusCallback = StatusBarHiddenChange(statusState)
                composer.updateRememberedValue(statusCallback)
            }
            composer.endReplaceableGroup()
            // The remembered value is cast to Callback1; the switch gets the current hidden flag
            // and this callback.
            ToggleSwitch.toggle(statusHidden, statusCallback as Callback1, null, false, null, null, composer, 0, 60)
            // A 4 dp padding on both sides of the empty spacer puts an 8 dp gap between the switch
            // and the label.
            val gap = 4f
            Spacers.spacer(companion.padding(horizontal = gap.dp), composer, 6)
            val typographyLocal = MaterialInternals.localTypography
            Texts.text(
                "隐藏状态栏", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer.consume(typographyLocal).body1, composer, 6, 0, 65534
            )
            // Closes this row in reverse order: first the group opened alongside its content, then
            // its node, then the two groups started before the node.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Row with the navigation bar switch
            composer.startReplaceableGroup(693286680)
            val navRowPolicy = Layouts.rowMeasurePolicy(start, vertical, composer)
            composer.startReplaceableGroup(-1323940314)
            val navRowDensity = composer.consume(densityLocal)
            val navRowLayoutDirection = composer.consume(layoutDirectionLocal)
            val navRowViewConfiguration = composer.consume(viewConfigurationLocal)
            val navRowContent = Materializers.contentFor(companion)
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
            MeasureHelpersKt.invokeComposable(
                0,
                navRowContent,
                SrgbHelper.buildLayoutNode(
                    composer, composer, navRowPolicy, setMeasurePolicy, composer, navRowDensity,
                    setDensity, composer, navRowLayoutDirection, setLayoutDirection, composer,
                    navRowViewConfiguration, setViewConfiguration, composer
                ),
                composer,
                2058660585
            )
            val navState = navBarHidden
            val navHidden = navState.value
            composer.startReplaceableGroup(1157296644)
            val navChanged = composer.changed(navState)
            var navCallback = composer.rememberedValue()
            // Works the same way as the status row: the callback is rebuilt only for a new state
            // object or an empty slot.
            if (navChanged || navCallback === empty) {
                navCallback = NavBarHiddenChange(navState)
                composer.updateRememberedValue(navCallback)
            }
            composer.endReplaceableGroup()
            // The navigation bar switch reads navHidden and writes through the remembered
            // NavBarHiddenChange.
            ToggleSwitch.toggle(navHidden, navCallback as Callback1, null, false, null, null, composer, 0, 60)
            Spacers.spacer(companion.padding(horizontal = gap.dp), composer, 6)
            Texts.text(
                "隐藏导航栏", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null,
                composer.consume(typographyLocal).body1,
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
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        // The returned value is the same whether the body ran or was skipped.
        return VoidResult.instance
    }
}
