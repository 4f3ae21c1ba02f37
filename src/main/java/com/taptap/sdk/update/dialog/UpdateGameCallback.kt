/*
 * Handles the result of an update-info request for one Activity. On either outcome it first hides
 * the loading dialog. Valid info is then stored in TapUpdateDialogManager and the download
 * confirmation is shown. Otherwise the update dialog is shown in a not-ready state whose button
 * retries through startUpdateGame. Errors are also reported to UpdateTracker with code -1.
 */
package com.taptap.sdk.update.dialog

import android.app.Activity
import com.taptap.sdk.update.TapUpdateApiCallback
import com.taptap.sdk.update.bean.UpdateResult
import com.taptap.sdk.update.internal.UpdateTracker
import com.taptap.sdk.update.internal.logInfo

internal class UpdateGameCallback(private val activity: Activity) : TapUpdateApiCallback {

    override fun onSuccess(updateInfo: UpdateResult?) {
        logInfo("requestUpdateInfo success: result=$updateInfo")
        // 请求完成后关闭加载框
        TapUpdateDialogManager.hideLoadingDialog()
        // A null result, or one failing isDataValid, takes the same retry path as a request error.
        if (updateInfo != null && updateInfo.isDataValid()) {
            // 更新信息有效，显示确认下载弹窗
            TapUpdateDialogManager.updateInfo = updateInfo
            // The result is stored on the shared manager before showConfirmDownloadDialog runs.
            UpdateTracker.setGameId(updateInfo.appId.toString())
            TapUpdateDialogManager.showConfirmDownloadDialog(activity)
        } else {
            // 更新信息无效，显示可重试的弹窗
            val updateDialog = TapUpdateDialogManager.getUpdateDialog(activity)
            // Passing false marks the download as not ready. The lambda runs on the positive
            // button, logging the click and calling startUpdateGame again.
            updateDialog.onDownloadReady(false) {
                UpdateTracker.trackRequestFailedPositiveButtonClick()
                TapUpdateDialogManager.startUpdateGame(activity)
            }
            TapUpdateDialogManager.showUpdateDialog()
        }
    }

    override fun onError(throwable: Throwable?) {
        // A null throwable is logged and tracked as the text "null", because Kotlin's toString on
        // a nullable returns that.
        logInfo("requestUpdateInfo failed: cause=$throwable")
        // 上报请求失败的埋点
        UpdateTracker.trackUpdateGameFail(-1, throwable.toString())
        // 请求完成后关闭加载框
        TapUpdateDialogManager.hideLoadingDialog()
        // This builds the same retry dialog as the invalid-data branch of onSuccess.
        val updateDialog = TapUpdateDialogManager.getUpdateDialog(activity)
        updateDialog.onDownloadReady(false) {
            UpdateTracker.trackRequestFailedPositiveButtonClick()
            TapUpdateDialogManager.startUpdateGame(activity)
        }
        TapUpdateDialogManager.showUpdateDialog()
    }
}
