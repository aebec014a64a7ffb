/*
 * Builds the module settings screen in Compose from FreedomSettingVM. onCreate opens the Config
 * store, gives the file logger the application, starts the view model's load in the lifecycle
 * scope and sets the content. Each switch row collects a view-model StateFlow and writes back
 * through a change method or an action object. Remembered boolean flags drive the dialogs: a row's
 * click sets one, the dialog is composed after the list while its flag is true, and confirm saves
 * and clears it. confirmState is the one dialog other classes can open, by storing a question and
 * the change to run on confirm.
 */
package com.lormevik.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.compose.clickable.confirmDialog
import app.log.FileLogger
import app.setting.ui.ClearStateAction
import app.setting.ui.DisableFeatureAction
import app.setting.ui.DropdownMenuContent
import app.setting.ui.EnableFeatureAction
import app.setting.ui.EnableStateAction
import app.setting.ui.FeatureLevelAction
import app.setting.ui.FeatureToggleAction
import app.setting.ui.HiddenBarsScreen
import app.setting.ui.HideFlagAction
import app.setting.ui.InputChangeAction
import app.setting.ui.KeywordInputRow
import app.setting.ui.RadioIndexResetLambda
import app.setting.ui.ResetStateAction
import app.setting.ui.SaveEmojiTipItem
import app.setting.ui.SearchFieldContent
import app.setting.ui.SettingComposables
import app.setting.ui.ShowVideoDurationTipItem
import app.setting.ui.VmToggleAction
import app.ui.theme.ThemedWindow
import com.lormevik.ui.viewmodel.FreedomSettingVM
import kotlinx.coroutines.launch
import settings.load.loadConfig
import storage.Config
import theme.themeTypography
import webdav.WebDav
import widget.ItemContainer

/**
 * The module settings screen: one item per setting that loadConfig loads.
 */
class FreedomSettingActivity : ComponentActivity() {
    /**
     * Lazy, so the provider is asked on first use, once the activity is attached; the instance
     * comes from the activity's ViewModelStore and so survives configuration changes.
     */
    val viewModel: FreedomSettingVM by lazy { ViewModelProvider(this)[FreedomSettingVM::class.java] }

    /** The change that waits for confirming in a dialog, with the question the dialog asks. */
    val confirmState = mutableStateOf<Pair<String, () -> Unit>?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened before the content is set, since the immersive dialog reads Config.kv directly.
        Config.init(this)
        FileLogger.getInstance().application = application
        // Loading runs beside composition: the list shows at once, each collected flow recomposes
        // its row when its value changes, and the job is cancelled with the lifecycle.
        lifecycleScope.launch { viewModel.loadConfig() }
        setContent {
            window.ThemedWindow {
                Settings()
            }
        }
    }

    @Composable
    private fun Settings() {
        val vm = viewModel
        // One local flag per dialog; remembered, so the flags survive recomposition but not a
        // recreated activity.
        val webDavDialog = remember { mutableStateOf(false) }
        val webDavExpanded = remember { mutableStateOf(false) }
        val immersiveDialog = remember { mutableStateOf(false) }
        val videoFilterDialog = remember { mutableStateOf(false) }
        val hideTabDialog = remember { mutableStateOf(false) }
        val timedExitDialog = remember { mutableStateOf(false) }
        val clearLogDialog = remember { mutableStateOf(false) }
        val photoButtonType = vm.photoButtonType.collectAsState().value
        // Keyed on photoButtonType, so each new value from the view model replaces the local
        // selection that the radio buttons read.
        val radioIndex = remember(photoButtonType) { mutableStateOf(photoButtonType) }
        LazyColumn(Modifier.padding(horizontal = 16.dp)) {
            // The hint and tip lambdas are held as untyped values in SettingComposables and are
            // cast back to composable functions to be called.
            item { Box(Modifier.padding(16.dp)) { (SettingComposables.restartHintLambda as @Composable () -> Unit)() } }
            item {
                SwitchItem("视频/图文/音乐下载", checked = vm.isDownload.collectAsState(), onCheckedChange = vm::changeIsDownload) {
                    (SettingComposables.shareTipLambda as @Composable () -> Unit)()
                }
            }
            item { SwitchItem("按作者创建文件夹", checked = vm.isOwnerDir.collectAsState(), onCheckedChange = vm::changeIsOwnerDir) }
            item { SwitchItem("通知栏显示下载进度", checked = vm.isNotification.collectAsState(), onCheckedChange = vm::changeIsNotification) }
            // The item object takes the activity and is cast to a composable LazyItemScope
            // extension so it can be passed as the item's content.
            item(content = SaveEmojiTipItem(this@FreedomSettingActivity) as @Composable LazyItemScope.() -> Unit)
            item { SwitchItem("震动反馈", checked = vm.isVibrate.collectAsState(), onCheckedChange = vm::changeIsVibrate) }
            item { SwitchItem("首页控件半透明", checked = vm.isTranslucent.collectAsState(), onCheckedChange = vm::changeIsTranslucent) }
            item { SwitchItem("清爽模式", checked = vm.isNeat.collectAsState(), onCheckedChange = vm::changeIsNeat) }
            item { SwitchItem("移除悬浮贴纸", checked = vm.isRemoveSticker.collectAsState(), onCheckedChange = vm::changeIsRemoveSticker) }
            item { SwitchItem("清屏模式", checked = vm.isClearMode.collectAsState(), onCheckedChange = vm::changeIsClearMode) }
            item { SwitchItem("评论区颜色模式", checked = vm.isCommentColorMode.collectAsState(), onCheckedChange = vm::changeIsCommentColorMode) }
            item { SwitchItem("移除底部控制栏", checked = vm.isRemoveBottomCtrlBar.collectAsState(), onCheckedChange = vm::changeIsRemoveBottomCtrlBar) }
            item {
                SwitchItem("隐藏拍摄按钮", checked = vm.isHidePhotoButton.collectAsState(), onCheckedChange = vm::changeIsHidePhotoButton) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Three types, 0 to 2: each button shows as selected when radioIndex
                        // matches. Type 0 goes through RadioIndexResetLambda, and the others ask
                        // the view model to change the index directly.
                        for (index in 0..2) {
                            RadioButton(
                                selected = radioIndex.value == index,
                                onClick = if (index == 0) RadioIndexResetLambda(radioIndex, this@FreedomSettingActivity) else {
                                    { vm.changeRadioIndex(index) }
                                },
                            )
                            Text("类型$index")
                        }
                    }
                }
            }
            item {
                // Here the subtitle is the saved keyword text; tapping the row opens the keyword
                // dialog, while the switch only turns filtering on or off.
                SwitchItem(
                    "视频过滤", vm.videoFilterKeywords.collectAsState().value, checked = vm.isVideoFilter.collectAsState(),
                    onCheckedChange = vm::changeIsVideoFilter, onClick = EnableStateAction(videoFilterDialog),
                )
            }
            item { SwitchItem("弹窗过滤", checked = vm.isDialogFilter.collectAsState(), onCheckedChange = vm::changeIsDialogFilter) }
            item { SwitchItem("长按模式", checked = vm.longPressMode.collectAsState(), onCheckedChange = vm::changeLongPressMode) }
            item { SwitchItem("防误触", checked = vm.isPreventAccidentalTouch.collectAsState(), onCheckedChange = vm::changeIsPreventAccidentalTouch) }
            item(content = ShowVideoDurationTipItem(this@FreedomSettingActivity) as @Composable LazyItemScope.() -> Unit)
            item { SwitchItem("自动连播", checked = vm.isAutoPlay.collectAsState(), onCheckedChange = vm::changeIsAutoPlay) }
            item {
                // The switch goes through FeatureLevelAction, which also gets the dialog flag, and
                // the row click opens the bar dialog directly.
                SwitchItem(
                    "沉浸式", checked = vm.isImmersive.collectAsState(),
                    onCheckedChange = FeatureLevelAction(immersiveDialog, this@FreedomSettingActivity),
                    onClick = EnableStateAction(immersiveDialog),
                )
            }
            item {
                SwitchItem(
                    "隐藏顶部选项", vm.hideTabKeywords.collectAsState().value, checked = vm.isHideTab.collectAsState(),
                    onCheckedChange = vm::changeIsHideTab, onClick = EnableStateAction(hideTabDialog),
                )
            }
            item {
                // ifEmpty turns an empty host into null, so no subtitle line is drawn until a host
                // is saved.
                SwitchItem(
                    "WebDav", vm.webDavConfig.collectAsState().value.host.ifEmpty { null }, checked = vm.isWebDav.collectAsState(),
                    onCheckedChange = FeatureToggleAction(this@FreedomSettingActivity, webDavDialog, webDavExpanded),
                    onClick = EnableStateAction(webDavDialog),
                )
            }
            item { SwitchItem("屏幕常亮", checked = vm.isKeepAwake.collectAsState(), onCheckedChange = vm::changeIsKeepAwake) }
            item {
                SwitchItem(
                    "定时退出", vm.timedExitValue.collectAsState().value, checked = vm.isTimedExit.collectAsState(),
                    onCheckedChange = vm::changeIsTimedExit, onClick = EnableStateAction(timedExitDialog),
                )
            }
            item { SwitchItem("禁用插件", checked = vm.isDisablePluginState.collectAsState(), onCheckedChange = VmToggleAction(this@FreedomSettingActivity)) }
            item {
                // A plain clickable row with no switch; it only opens the clear-log confirmation.
                ItemContainer(Modifier.padding(vertical = 4.dp).clickable(onClick = EnableStateAction(clearLogDialog))) {
                    Text("清除类日志", Modifier.padding(horizontal = 24.dp, vertical = 16.dp), style = themeTypography().body)
                }
            }
        }

        // Composed only while a change waits. Confirm runs the change before clearing, cancel
        // clears without running it, and either way the dialog leaves on the next composition.
        confirmState.value?.let { (question, change) ->
            confirmDialog(
                title = "提示", cancelText = "取消", confirmText = "确定",
                onCancel = { confirmState.value = null },
                onConfirm = {
                    change()
                    confirmState.value = null
                },
            ) { Text(question) }
        }
        // Logs are cleared only on confirm, which then closes the dialog by clearing its flag.
        if (clearLogDialog.value) {
            confirmDialog(
                title = "清除类日志", cancelText = "取消", confirmText = "清除",
                onCancel = ResetStateAction(clearLogDialog),
                onConfirm = {
                    FileLogger.LogCat.clearLogs()
                    clearLogDialog.value = false
                },
            ) { (SettingComposables.clearLogLambda as @Composable () -> Unit)() }
        }
        if (immersiveDialog.value) {
            // Remembered inside the if, so they are forgotten when the dialog closes and reopening
            // reads the stored values again; both default to false.
            val statusBarHidden = remember { mutableStateOf(Config.kv.getBoolean("isHideStatusBar", false)) }
            val navBarHidden = remember { mutableStateOf(Config.kv.getBoolean("isHideNavigationBar", false)) }
            // Config.kv is written only on confirm, both keys at once, from the local states that
            // the dialog content edits.
            confirmDialog(
                title = "沉浸式", cancelText = "取消", confirmText = "确定",
                onCancel = HideFlagAction(immersiveDialog),
                onConfirm = {
                    Config.kv.putBoolean("isHideStatusBar", statusBarHidden.value)
                    Config.kv.putBoolean("isHideNavigationBar", navBarHidden.value)
                    setStateValue(immersiveDialog, false)
                },
            ) { (HiddenBarsScreen(statusBarHidden, navBarHidden) as @Composable () -> Unit)() }
        }
        if (videoFilterDialog.value) {
            // This dialog has no tip, so an empty composable is passed; the hide-tab dialog below
            // passes its own.
            KeywordsDialog("视频过滤关键字", videoFilterDialog, vm.videoFilterKeywords.value, vm::changeVideoFilterKeywords) {}
        }
        if (hideTabDialog.value) {
            KeywordsDialog("顶部选项关键字", hideTabDialog, vm.hideTabKeywords.value, vm::changeHideTabKeywords) {
                (SettingComposables.topHideTipLambda as @Composable () -> Unit)()
            }
        }
        if (timedExitDialog.value) {
            // Seeded with the saved value when the dialog opens; edits stay local until confirm
            // hands them to the view model.
            val value = remember { mutableStateOf(vm.timedExitValue.value) }
            confirmDialog(
                title = "定时退出", cancelText = "取消", confirmText = "确定",
                onCancel = ClearStateAction(timedExitDialog),
                onConfirm = {
                    vm.changeTimedExitValue(value.value)
                    timedExitDialog.value = false
                },
            ) { OutlinedTextField(value.value, InputChangeAction(value), label = { Text("[分钟, 秒]") }) }
        }
        if (webDavDialog.value) {
            val config = vm.webDavConfig.value
            // The three fields start from the saved config each time the dialog opens and are
            // saved only on confirm.
            val host = remember { mutableStateOf(config.host) }
            val username = remember { mutableStateOf(config.username) }
            val password = remember { mutableStateOf(config.password) }
            val history = remember { mutableStateOf<Collection<WebDav.Config>>(vm.webDavHistory.value) }
            // Keyed on Unit, so one collector runs for as long as the dialog is shown and keeps
            // the dropdown's list current, for example after a delete; it stops when the dialog
            // closes.
            LaunchedEffect(Unit) { vm.webDavHistory.collect { history.value = it } }
            // Confirm saves the three fields first, then runs EnableFeatureAction at once with
            // this activity and both WebDav flags.
            confirmDialog(
                title = "WebDav", cancelText = "取消", confirmText = "保存",
                onCancel = DisableFeatureAction(webDavDialog, this),
                onConfirm = {
                    vm.saveWebDav(host.value, username.value, password.value)
                    EnableFeatureAction(this, webDavDialog, webDavExpanded)()
                },
            ) {
                // The host field with its saved-config dropdown comes first, then username and
                // password, each writing back through InputChangeAction.
                Column {
                    (DropdownMenuContent(webDavExpanded, host, password, username, history, this@FreedomSettingActivity)
                        as @Composable () -> Unit)()
                    androidx.compose.material3.OutlinedTextField(username.value, InputChangeAction(username), label = { Text("用户名") })
                    androidx.compose.material3.OutlinedTextField(password.value, InputChangeAction(password), label = { Text("密码") })
                }
            }
        }
    }

    /**
     * A dialog that edits a keyword setting: the tip above, the keyword row with its help, the field.
     */
    @Composable
    private fun KeywordsDialog(
        title: String,
        visible: MutableState<Boolean>,
        keywords: String,
        save: (String) -> Unit,
        tip: @Composable () -> Unit,
    ) {
        // Seeded from the keywords passed in when the dialog enters composition; later changes to
        // that argument don't reset it.
        val input = remember { mutableStateOf(keywords) }
        // The help text starts hidden each time the dialog opens and appears once this flag is set
        // to true.
        val helpVisible = remember { mutableStateOf(false) }
        // Confirm hands the edited text to save and closes; cancel goes through ClearStateAction
        // and never passes the input on.
        confirmDialog(
            title = title, cancelText = "取消", confirmText = "确定",
            onCancel = ClearStateAction(visible),
            onConfirm = {
                save(input.value)
                visible.value = false
            },
        ) {
            Column {
                tip()
                (KeywordInputRow(helpVisible) as @Composable () -> Unit)()
                (SearchFieldContent(input, this@FreedomSettingActivity) as @Composable () -> Unit)()
                if (helpVisible.value) Text("含有任一关键字的内容将被过滤, 关键字之间用逗号分开")
            }
        }
    }

    /**
     * A setting's item: its title, the subtitle under it, its switch, and what shows below.
     */
    @Composable
    private fun SwitchItem(
        title: String,
        subtitle: String? = null,
        disabled: Boolean = false,
        checked: State<Boolean>,
        onCheckedChange: (Boolean) -> Unit,
        onClick: (() -> Unit)? = null,
        content: (@Composable () -> Unit)? = null,
    ) {
        // The row is clickable only when onClick is given; otherwise the empty Modifier adds no
        // click handling or ripple.
        ItemContainer(Modifier.padding(vertical = 4.dp).then(onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier)) {
            Column(Modifier.padding(horizontal = 24.dp, vertical = 12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the texts all the width the switch leaves, pushing the
                    // switch to the row's end.
                    Column(Modifier.weight(1f)) {
                        Text(title, style = themeTypography().body)
                        // A null subtitle draws nothing, so the row keeps a single line.
                        subtitle?.let { Text(it, style = themeTypography().caption) }
                    }
                    // disabled only greys out the switch; the row's click still works.
                    Switch(checked = checked.value, onCheckedChange = onCheckedChange, enabled = !disabled)
                }
                // Optional content sits below the title row, inside the same padding.
                content?.invoke()
            }
        }
    }

    companion object {
        /**
         * A setting's item for a caller that passes the composer itself.
         */
        fun SwitchSettingItem(
            activity: FreedomSettingActivity,
            title: String,
            subtitle: String?,
            disabled: Boolean,
            checked: State<Boolean>,
            onCheckedChange: (Boolean) -> Unit,
            onClick: (() -> Unit)?,
            content: (@Composable () -> Unit)?,
            composer: Composer,
            changed: Int,
            default: Int,
        ) {
            // The row is wrapped in a composable lambda and run with the given composer. changed
            // and default are not read, and every argument reaches SwitchItem as given, so its
            // defaults never apply.
            val item: @Composable () -> Unit = {
                activity.SwitchItem(title, subtitle, disabled, checked, onCheckedChange, onClick, content)
            }
            @Suppress("UNCHECKED_CAST")
            (item as (Composer, Int) -> Unit)(composer, 0)
        }

        /**
         * A plain setter; the immersive dialog's confirm closes through it.
         */
        fun setStateValue(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }
    }
}
