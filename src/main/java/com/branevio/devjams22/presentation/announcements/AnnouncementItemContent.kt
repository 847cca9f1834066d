/*
 * Renders one announcement row of a lazy list by taking the item at the index, casting it to
 * AnnouncementDC and passing it to AnnouncementsCard.
 */
package com.branevio.devjams22.presentation.announcements

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.branevio.devjams22.data.remote.dto.AnnouncementDC

class AnnouncementItemContent(
    private val items: List<*>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val item = items[index] as AnnouncementDC
        AnnouncementsCard(item)
    }
}
