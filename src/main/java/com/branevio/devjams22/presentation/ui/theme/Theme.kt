package com.branevio.devjams22.presentation.ui.theme

import android.app.Activity
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

// Background of the screens
val GreyBackground = Color(0xFFF1F3F4)

@Composable
fun DevJams22Theme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}

/**
 * Holds the activity in the given orientation while the caller is shown, and gives back the one
 * it had when the caller leaves.
 */
@Composable
fun LockScreenOrientation(orientation: Int) {
    // A context that is not an Activity locks nothing.
    val activity = LocalContext.current as? Activity ?: return
    // Keyed on orientation: a new value first restores the old one, then locks again.
    DisposableEffect(orientation) {
        // Read before setting, so leaving gives back what the activity had asked for.
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = orientation
        onDispose { activity.requestedOrientation = originalOrientation }
    }
}
