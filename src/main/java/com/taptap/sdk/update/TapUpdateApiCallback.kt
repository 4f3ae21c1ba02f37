/*
 * Reports the outcome of an update check as either a result or a failure.
 */
package com.taptap.sdk.update

import com.taptap.sdk.update.bean.UpdateResult

interface TapUpdateApiCallback {
    fun onSuccess(updateInfo: UpdateResult?)
    fun onError(throwable: Throwable?)
}
