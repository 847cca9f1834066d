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
 * The first position is read for every image item, so it must not be null.
 */
class HashtagItemContent(
    private val items: List<*>,
    private val firstPosition: AtomicReference<Int?>
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * The count casts every earlier element too, so any earlier non-Data also throws.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // Any element that is not a Data fails this cast with an exception.
        val item = items[index] as Data
        // Only image posts get a card; each is numbered from the first position by the image posts
        // before it, so a card composed again keeps its number
        if (item.media_type == "IMAGE") {
            // A null first position throws here.
            val position = firstPosition.get()!! + items.subList(0, index).count { (it as Data).media_type == "IMAGE" }
            // With first position 0 and posts IMAGE, VIDEO, IMAGE, the cards get 0 and 1.
            Cards(item, position)
            // Only image posts add a spacer, so other items take no height.
            Spacer(modifier = Modifier.height(10.dp))
        }
        // Every item is logged, including ones that show no card.
        Log.d("hashtag", item.toString())
    }
}
