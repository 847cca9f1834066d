package com.branevio.devjams22

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick

/**
 * How an indeterminate progress indicator appears in semantics.
 */
val spinner = SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate)

/**
 * Taps the bottom-bar tab, then waits for the screen to settle: its spinner gone (or still there
 * after a few seconds) and the pictures that load on other threads in.
 */
fun ComposeTestRule.openTab(title: String) {
    // onFirst, in case the open screen also shows the title as text.
    onAllNodes(hasText(title) and hasClickAction()).onFirst().performClick()
    // A spinner that stays past 5 s ends the wait without failing the test.
    runCatching { waitUntil(5_000) { onAllNodes(spinner).fetchSemanticsNodes().isEmpty() } }
    // Twenty 50 ms pauses, about a second, let loads on other threads post their results.
    repeat(20) {
        Thread.sleep(50)
        waitForIdle()
    }
}

/** Draws the activity's whole window into a bitmap (native graphics only). */
fun Activity.screen(): Bitmap {
    val view = window.decorView
    // The view must be laid out; a zero width or height makes createBitmap throw.
    return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}
