/*
 * Maps each Screen route to its composable, starting on the timeline; these are the routes the
 * bottom bar navigates to and compares against.
 */
package com.branevio.devjams22.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.branevio.devjams22.presentation.announcements.Announcement
import com.branevio.devjams22.presentation.hashtag.Hashtag
import com.branevio.devjams22.presentation.timeline.Timeline

@Composable
fun SetupNavGraph(navController: NavHostController) {
    NavHost(navController = navController, startDestination = Screen.Timeline.route) {
        composable(Screen.Timeline.route) { Timeline() }
        // Announcement takes its view model from its default argument, which is scoped to this
        // back stack entry.
        composable(Screen.Announcements.route) { Announcement() }
        // Inside a nav entry only Hilt can build the @HiltViewModel
        composable(Screen.Hashtag.route) { Hashtag(hiltViewModel()) }
    }
}
