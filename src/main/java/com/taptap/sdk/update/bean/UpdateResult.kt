/*
 * Carries the app id and download URL parsed from an update response.
 */
package com.taptap.sdk.update.bean

data class UpdateResult(val appId: Long, val downloadUrl: String) {
    /**
     * A field that is missing from the response parses as 0 or an empty string, which makes this
     * false.
     */
    fun isDataValid() = appId > 0 && downloadUrl.isNotEmpty()
}
