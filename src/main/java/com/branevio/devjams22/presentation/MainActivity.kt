/*
 * Hosts the app's Compose UI in a Hilt-enabled activity, which sets themed content composing a
 * navigation graph and then the main screen.
 */
package com.branevio.devjams22.presentation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import com.branevio.devjams22.presentation.navbar.MainScreen
import com.branevio.devjams22.presentation.navigation.SetupNavGraph
import com.branevio.devjams22.presentation.ui.theme.DevJams22Theme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_MainActivity base, which extends ComponentActivity and performs
 * injection.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            DevJams22Theme {
                // This controller is remembered here and passed only to SetupNavGraph; MainScreen
                // does not receive it.
                SetupNavGraph(navController = rememberNavController())
                MainScreen()
            }
        }
    }
}
