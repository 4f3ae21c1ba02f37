/*
 * An alert dialog whose message and single positive button depend on whether an update check
 * succeeded.
 */
package com.taptap.sdk.update.dialog

import android.app.Activity
import android.app.AlertDialog

class TapUpdateDialog(activity: Activity) : AlertDialog(activity) {

    /**
     * Success offers Download and failure offers Retry, and both buttons run the same onClick.
     */
    fun onDownloadReady(success: Boolean, onClick: () -> Unit) {
        setMessage(if (success) "A new version is available" else "Update check failed")
        setButton(BUTTON_POSITIVE, if (success) "Download" else "Retry") { _, _ -> onClick() }
    }
}
