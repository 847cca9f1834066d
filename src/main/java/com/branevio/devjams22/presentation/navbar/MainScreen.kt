/*
 * Frames the app around one nav controller, shared by the bottom bar and the nav graph inside the
 * scaffold's content; the bar switches among three screens and marks the tab whose route is
 * current.
 */
package com.branevio.devjams22.presentation.navbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.branevio.devjams22.presentation.navigation.Screen
import com.branevio.devjams22.presentation.navigation.SetupNavGraph

@Composable
fun MainScreen() {
    val navController = rememberNavController()
    Scaffold(bottomBar = { BottomBar(navController) }) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // The scaffold's padding keeps each screen clear of the bar.
            SetupNavGraph(navController = navController)
        }
    }
}

@Composable
fun BottomBar(navController: NavHostController) {
    // Read as state, the entry recomposes the bar on every navigation; before the graph has an
    // entry it is null and no tab is selected.
    val backStackEntry by navController.currentBackStackEntryAsState()
    BottomNavigation {
        listOf(Screen.Timeline, Screen.Announcements, Screen.Hashtag).forEach { screen ->
            BottomNavigationItem(
                selected = backStackEntry?.destination?.route == screen.route,
                onClick = {
                    // One copy of each screen: back to the start, then the tab, unless it is on top
                    navController.navigate(screen.route) {
                        // Example: Timeline, then Announcements, then Hashtag leaves the stack as
                        // Timeline, Hashtag, so Back returns to Timeline; tapping Timeline then
                        // pops back to it and reuses it.
                        popUpTo(navController.graph.findStartDestination().id)
                        launchSingleTop = true
                    }
                },
                icon = { Icon(screen.icon, contentDescription = null) },
                label = { Text(screen.title) }
            )
        }
    }
}
