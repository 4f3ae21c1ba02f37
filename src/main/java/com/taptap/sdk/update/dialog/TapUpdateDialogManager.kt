/*
 * Runs the update check: a loading dialog appears, a background thread fetches JSON from
 * updateUrl, and the parsed result or error reaches the callback on the UI thread. The singleton
 * keeps its dialog references so that later calls can dismiss or show them. showUpdateDialog shows
 * nothing until getUpdateDialog has stored a dialog.
 */
package com.taptap.sdk.update.dialog

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import com.taptap.sdk.update.bean.UpdateResult
import org.json.JSONObject
import java.net.URL
import kotlin.concurrent.thread

object TapUpdateDialogManager {

    var updateUrl = ""
    var updateInfo: UpdateResult? = null
    private var loadingDialog: ProgressDialog? = null
    private var updateDialog: TapUpdateDialog? = null

    fun startUpdateGame(activity: Activity) {
        loadingDialog = ProgressDialog.show(activity, null, "Checking for updates")
        val callback = UpdateGameCallback(activity)
        thread {
            val result = runCatching {
                // Any exception, such as a network error or malformed JSON, becomes a failure
                // result.
                val json = JSONObject(URL(updateUrl).readText())
                UpdateResult(json.optLong("appId"), json.optString("downloadUrl"))
            }
            activity.runOnUiThread { result.fold(callback::onSuccess, callback::onError) }
        }
    }

    fun hideLoadingDialog() { loadingDialog?.dismiss() }

    fun getUpdateDialog(activity: Activity) = TapUpdateDialog(activity).also { updateDialog = it }

    fun showUpdateDialog() { updateDialog?.show() }

    fun showConfirmDownloadDialog(activity: Activity) {
        getUpdateDialog(activity).onDownloadReady(true) {
            // Reads updateInfo when the button is clicked, not when the dialog is built.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo?.downloadUrl)))
        }
        showUpdateDialog()
    }
}
