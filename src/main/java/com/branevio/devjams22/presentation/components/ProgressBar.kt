/*
 * Draws a circular progress indicator centered in all the space it is given when isDisplayed is
 * true, and draws nothing when it is false.
 */
package com.branevio.devjams22.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.branevio.devjams22.R

@Composable
fun ProgressBar(isDisplayed: Boolean) {
    if (isDisplayed) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxSize()
        ) {
            CircularProgressIndicator(
                color = colorResource(id = R.color.timelineColor),
            )
        }
    }
}
