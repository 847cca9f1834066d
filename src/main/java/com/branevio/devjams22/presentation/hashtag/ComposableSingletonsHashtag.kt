/*
 * Holds one lazy-list item lambda that shows a full-size progress indicator, kept as a single
 * instance for use as a loading row.
 */
package com.branevio.devjams22.presentation.hashtag

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.branevio.devjams22.presentation.components.ProgressBar

object ComposableSingletonsHashtag {
    internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
        ProgressBar(isDisplayed = true)
    }
}
