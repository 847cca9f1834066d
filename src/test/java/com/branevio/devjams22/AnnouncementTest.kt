/*
 * Checks the announcements tab against the Firestore data file named by firestore.data: one card
 * per document of "announce", or the read's failure message in place of the list.
 */
package com.branevio.devjams22

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.branevio.devjams22.presentation.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AnnouncementTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showsACardForEachDocument() {
        val file = File.createTempFile("announce", ".json")
        // Ids b then a: the read sorts by id, so Check-in comes first, though the assertions only
        // check that all four texts show.
        file.writeText("""{"announce": {"b": {"title": "Lunch", "description": "In the hall"},
            "a": {"title": "Check-in", "description": "At the gate"}}}""")
        // Read on every get, so setting it before launch is enough.
        System.setProperty("firestore.data", file.path)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openTab("Announcements")
            listOf("Check-in", "At the gate", "Lunch", "In the hall").forEach {
                compose.onNodeWithText(it).assertIsDisplayed()
            }
        }
    }

    @Test
    fun showsWhyTheReadFailed() {
        // The timeline reads well; the announcement is no document
        val file = File.createTempFile("announce", ".json")
        // The value 1 isn't an object, so mapping the document throws and the read fails with
        // Gson's message.
        file.writeText("""{"timeline": {}, "announce": {"a": 1}}""")
        System.setProperty("firestore.data", file.path)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openTab("Announcements")
            compose.onNodeWithText("Not a JSON Object: 1").assertIsDisplayed()
        }
    }
}
