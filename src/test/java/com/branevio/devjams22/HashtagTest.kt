/*
 * Runs the hashtag tab against a local HTTP server answering recent_media from a posts file: image
 * posts become cards, other types are dropped, and with no server the screen keeps its heading and
 * spinner without crashing.
 */
package com.branevio.devjams22

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.branevio.devjams22.presentation.MainActivity
import instagram.InstagramGraphStub
import java.io.File
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp")
class HashtagTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showsACardForEachImagePostOnly() {
        val posts = File.createTempFile("posts", ".json")
        // Three posts, one a video; the pictures named aren't beside the file, so the server
        // answers them 404 and only the cards' text is checked.
        posts.writeText("""[{"media_type": "IMAGE", "media_url": "a.png"}, {"media_type": "VIDEO", "media_url": "b.mp4"},
            {"media_type": "IMAGE", "media_url": "c.png"}]""")
        InstagramGraphStub(0, posts).use { instagram ->
            System.setProperty("hashtag.api.url", instagram.url)
            ActivityScenario.launch(MainActivity::class.java).use {
                compose.openTab("Hashtag")
                compose.onAllNodesWithText("@campusdevclub").assertCountEquals(2)
                // No spinner left means the feed arrived and loading ended.
                compose.onAllNodes(spinner).assertCountEquals(0)
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun coloursEachCardByItsPlaceWhenScrolled() {
        val posts = File.createTempFile("posts", ".json")
        posts.writeText((1..5).joinToString(",", "[", "]") { """{"media_type": "IMAGE", "media_url": "$it.png"}""" })
        InstagramGraphStub(0, posts).use { instagram ->
            System.setProperty("hashtag.api.url", instagram.url)
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                compose.openTab("Hashtag")
                // The scrollable node holding a card text is the cards' lazy list.
                val list = compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("@campusdevclub")))
                list.performScrollToIndex(4)
                // The fifth card, lowest on screen, is red like the first; its colour shows just left of its text
                val text = compose.onAllNodesWithText("@campusdevclub").fetchSemanticsNodes().maxBy { it.boundsInWindow.top }.boundsInWindow
                // The pixel comes from the drawn window, 2 px left of the text's left edge at its
                // vertical centre; native graphics give the drawing real pixels.
                scenario.onActivity { activity ->
                    assertEquals(activity.getColor(R.color.GoogleRed_Light), activity.screen().getPixel(text.left.toInt() - 2, text.center.y.toInt()))
                }
            }
        }
    }

    @Test
    fun keepsLoadingWhenNothingAnswers() {
        // Binding port 0 yields a free port; closing the socket leaves nothing listening there, so
        // the request is refused.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("hashtag.api.url", "http://127.0.0.1:$port/")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.openTab("Hashtag")
            compose.onNodeWithText("#PeanutButterandDevJams").assertIsDisplayed()
            // HashtagRepo turns the failure into an empty feed, so the spinner stays; openTab
            // stops waiting after five seconds.
            compose.onAllNodes(spinner).assertCountEquals(1)
            // Still resumed: the failed request didn't crash the activity.
            assertEquals(Lifecycle.State.RESUMED, scenario.state)
        }
    }
}
