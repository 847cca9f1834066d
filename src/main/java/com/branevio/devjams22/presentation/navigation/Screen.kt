/*
 * Names the three destinations: route is the nav key, title the tab label that tests click; the
 * bar's order comes from BottomBar's own list, not from the order here.
 */
package com.branevio.devjams22.presentation.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The routes of the nav graph, each with its bottom-bar label and icon.
 */
sealed class Screen(val route: String, val title: String, val icon: ImageVector) {
    object Timeline : Screen("timeline", "Timeline", Icons.Filled.DateRange)
    object Announcements : Screen("announcements", "Announcements", Icons.Filled.Notifications)
    object Hashtag : Screen("hashtag", "Hashtag", Icons.Filled.Favorite)
}
