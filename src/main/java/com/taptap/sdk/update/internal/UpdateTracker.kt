/*
 * Logs update events under the TapUpdate tag, and each event carries the stored game id.
 */
package com.taptap.sdk.update.internal

import android.util.Log

internal fun logInfo(message: String) = Log.i("TapUpdate", message)

internal object UpdateTracker {
    // Stays empty until setGameId runs, so events logged before then show an empty id.
    private var gameId = ""

    fun setGameId(gameId: String) { this.gameId = gameId }

    fun trackRequestFailedPositiveButtonClick() = track("request_failed_positive_button_click")

    fun trackUpdateGameFail(code: Int, message: String) = track("update_game_fail $code $message")

    private fun track(event: String) = logInfo("gameId=$gameId event=$event")
}
