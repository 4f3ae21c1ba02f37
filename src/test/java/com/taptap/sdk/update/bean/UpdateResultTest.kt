/*
 * Checks that UpdateResult is valid only when both appId and downloadUrl are set.
 */
package com.taptap.sdk.update.bean

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UpdateResultTest {

    @Test
    fun validOnlyWithAppIdAndDownloadUrl() {
        assertTrue(UpdateResult(1, "game.apk").isDataValid())
        // An appId of zero counts as missing.
        assertFalse(UpdateResult(0, "game.apk").isDataValid())
        assertFalse(UpdateResult(1, "").isDataValid())
    }
}
