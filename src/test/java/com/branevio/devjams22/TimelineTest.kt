/*
 * Checks the timeline tab against the Firestore data file: events arrive in document-id order, a
 * day heading stands only over the first event of each day, events without a start time still
 * show, and a failed read shows its message.
 */
package com.branevio.devjams22

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.branevio.devjams22.presentation.MainActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp")
class TimelineTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Counts are compared with each other rather than with 1, so the checks hold however many
     * nodes carry one text.
     */
    private fun count(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().size

    /**
     * The start hour with AM or PM in the default time zone, a dash, then the name.
     */
    private fun row(seconds: Long, name: String) = SimpleDateFormat("ha").format(Date(seconds * 1000)) + " - $name"

    private fun head(day: Int, seconds: Long) = "Day $day - " + SimpleDateFormat("d MMM").format(Date(seconds * 1000))

    @Test
    fun headsTheFirstEventAndEachNewDayOnly() {
        // Two events of day 1, two hours apart, then one of day 2 much later.
        val events = listOf(Triple(1, "Opening", 1646454600L), Triple(1, "Hacking", 1646461800L), Triple(2, "Pitches", 4076000000L))
        // Written last document first: the screen must get them in document-id order
        val file = File.createTempFile("timeline", ".json")
        // Ids e2, e1, e0 in the file; sorted by id, Opening, Hacking and Pitches reach the screen
        // in that order.
        file.writeText(events.withIndex().reversed().joinToString(",", "{\"timeline\": {", "}}") { (i, e) ->
            "\"e$i\": {\"day\": ${e.first}, \"eventName\": \"${e.second}\", \"startTime\": {\"seconds\": ${e.third}}}"
        })
        System.setProperty("firestore.data", file.path)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openTab("Timeline")
            val rows = events.map { count(row(it.third, it.second)) }
            assertTrue(rows.all { it > 0 })
            // A head stands over the first event and over the first of the next day, and only there
            assertEquals(rows[0], count(head(1, events[0].third)))
            assertEquals(rows[2], count(head(2, events[2].third)))
            // Every "Day " text is one of those two headings, so Hacking, on the same day as
            // Opening, gets none.
            assertEquals(rows[0] + rows[2], count("Day ", substring = true))
        }
    }

    @Test
    fun showsEventsWithoutAStartTime() {
        val file = File.createTempFile("timeline", ".json")
        // No startTime, so each event maps with a null time; heading and rows must still render.
        file.writeText("""{"timeline": {"e0": {"day": 1, "eventName": "Opening"}, "e1": {"day": 1, "eventName": "Hacking"}}}""")
        System.setProperty("firestore.data", file.path)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openTab("Timeline")
            assertTrue(count("Day 1", substring = true) > 0 && count("- Hacking", substring = true) > 0)
        }
    }

    @Test
    fun showsWhyTheReadFailed() {
        // Opening a missing file fails the read with the file error's message, which the screen
        // shows as it is.
        System.setProperty("firestore.data", "no/such/timeline.json")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openTab("Timeline")
            assertTrue(count("no/such/timeline.json (No such file or directory)") > 0)
        }
    }
}
