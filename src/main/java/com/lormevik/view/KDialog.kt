package com.lormevik.view

import android.app.Dialog
import android.content.Context

/**
 * The app's plain dialog.
 */
open class KDialog(context: Context) : Dialog(context)
