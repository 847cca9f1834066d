/*
 * Checks the start: the application is the Hilt root, the bottom bar offers each of the three tabs
 * once, the timeline is the screen shown, and the activity asks for portrait.
 */
package com.branevio.devjams22

import android.content.Context
import android.content.pm.ActivityInfo
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.assertIsDisplayed
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.branevio.devjams22.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AppTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsThroughHiltOnTheTimelineWithThreeTabsInPortrait() {
        assertTrue(ApplicationProvider.getApplicationContext<Context>() is DevJams22App)
        listOf("Timeline", "Announcements", "Hashtag").forEach {
            // Exactly one clickable node per title, the tab; a second clickable match would mean a
            // duplicate bar item.
            compose.onAllNodes(hasText(it) and hasClickAction()).assertCountEquals(1)
        }
        // A Timeline text that isn't clickable lies outside the bar, so the start destination
        // itself is on screen.
        compose.onAllNodes(hasText("Timeline") and !hasClickAction()).onFirst().assertIsDisplayed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, compose.activity.requestedOrientation)
    }
}
