/*
 * Shows the announcements screen: a heading, then, by the view model's state, a spinner, one card
 * per announcement, or the failure's message. The screen holds portrait while shown and redraws
 * each time postState emits.
 */
package com.branevio.devjams22.presentation.announcements

import android.content.pm.ActivityInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.branevio.devjams22.common.State
import com.branevio.devjams22.data.remote.dto.AnnouncementDC
import com.branevio.devjams22.presentation.components.ProgressBar
import com.branevio.devjams22.presentation.ui.theme.GreyBackground
import com.branevio.devjams22.presentation.ui.theme.LockScreenOrientation

@Composable
fun Announcement(model: AnnouncementViewModel = viewModel()) {
    // The effect gives back the previous orientation when this screen leaves composition, for
    // example on switching tabs.
    LockScreenOrientation(orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    val postsState = model.postState.collectAsState().value
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(GreyBackground)
            .padding(bottom = 10.dp)
    ) {
        Text(
            text = "Announcements",
            modifier = Modifier.padding(start = 20.dp, top = 16.dp, bottom = 20.dp),
            fontSize = 25.sp,
            fontWeight = FontWeight.Bold
        )
        // Loading is the initial state; Failed shows the raw message, such as "Not a JSON Object:
        // 1" for a document that isn't an object.
        when (postsState) {
            is State.Loading -> ProgressBar(true)
            is State.Success -> {
                // Built once per successful state; each index of the list is handed to it together
                // with the item scope of its lazy row.
                val rows = AnnouncementItemContent(postsState.data)
                LazyColumn {
                    // The item count equals the data size, so an empty list shows just the
                    // heading.
                    items(postsState.data.size) { rows(this, it) }
                }
            }
            is State.Failed -> Text(text = postsState.message)
        }
    }
}

@Composable
fun AnnouncementsCard(item: AnnouncementDC) {
    // Padding comes first so the 16 dp sides and 10 dp gap lie outside the card; clip precedes
    // background so the white fill gets the rounded corners.
    Box(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 10.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = item.title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text(text = item.description, modifier = Modifier.padding(top = 4.dp), fontSize = 15.sp)
        }
    }
}
