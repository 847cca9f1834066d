package com.branevio.devjams22

import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.branevio.devjams22.presentation.MainActivity
import instagram.InstagramGraphStub
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command's host (README), not a test: runs MainActivity under Robolectric through the
 * Hilt application, with stubs/' Firestore data and the Instagram stand-in, opens the bottom-bar
 * tab that the setting "tab" names (default Timeline), then prints every text on the settled screen
 * and writes a PNG of it under target/.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // Must match a tab's title exactly.
        val tab = System.getProperty("tab", "Timeline")
        // Port 0 picks any free port; the default posts file is served.
        InstagramGraphStub(0).use { instagram ->
            System.setProperty("hashtag.api.url", instagram.url)
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                compose.openTab(tab)
                // Unmerged tree, so texts inside merged nodes print one by one.
                compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
                    .fetchSemanticsNodes().forEach { println(it.config[SemanticsProperties.Text].joinToString()) }
                // target/ must already exist, or opening the output stream throws.
                scenario.onActivity { activity ->
                    File("target/$tab.png").outputStream().use { activity.screen().compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("Screen written to target/$tab.png")
                }
            }
        }
    }
}
