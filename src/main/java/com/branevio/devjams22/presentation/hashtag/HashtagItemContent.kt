package com.branevio.devjams22.presentation.hashtag

import android.util.Log
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.branevio.devjams22.data.remote.dto.Data
import java.util.concurrent.atomic.AtomicReference

/**
 * The count starts null, so it must be set before any image item is shown.
 */
class HashtagItemContent(
    private val items: List<*>,
    private val count: AtomicReference<Int?>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // Any element that is not a Data fails this cast with an exception.
        val item = items[index] as Data
        // Only image posts get a card; each is numbered from the count by the image posts before it,
        // so a card composed again keeps its number
        if (item.media_type == "IMAGE") {
            // A null count throws here.
            val element = count.get()!! + items.subList(0, index).count { (it as Data).media_type == "IMAGE" }
            Cards(item, element)
            Spacer(modifier = Modifier.height(10.dp))
        }
        // Every item is logged, including ones that show no card.
        Log.d("hashtag", item.toString())
    }
}
