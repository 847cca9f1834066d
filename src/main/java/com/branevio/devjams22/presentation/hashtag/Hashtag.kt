/*
 * Renders a portrait-locked screen that shows the entries in HashtagViewModel's state as coloured
 * cards. Hashtag collects the view model's state and shows a bold heading. Below it, a LazyColumn
 * shows a single loading item while the data list is empty, or one row per entry built through
 * HashtagItemContent. Cards draws one entry as a fixed-size rounded card: its background comes
 * from getCardColor by position, and Coil loads its picture from the entry's media_url. Data only
 * flows downward, from the view model's state into these composables.
 */
package com.branevio.devjams22.presentation.hashtag

import android.content.pm.ActivityInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.branevio.devjams22.R
import com.branevio.devjams22.data.remote.dto.Data
import com.branevio.devjams22.presentation.ui.theme.LockScreenOrientation
import com.branevio.devjams22.presentation.ui.theme.GreyBackground
import java.util.concurrent.atomic.AtomicReference

@Composable
fun Hashtag(hashtagViewModel: HashtagViewModel = viewModel()){
    LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    // collectAsState with no initial value reads the flow's current value, so state is always set,
    // and each new emission recomposes this screen.
    val state by hashtagViewModel.state.collectAsState()
    Column(modifier = Modifier
        .fillMaxSize()
        .background(GreyBackground)) {
        Text(
            text = "#PeanutButterandDevJams",
            modifier = Modifier.padding(
                start = 20.dp,
                top = 20.dp,
                bottom = 20.dp
            ),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(GreyBackground),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            LazyColumn() {
                // With an empty list, this adds the lone loading item, and items(0) below adds
                // nothing. Once data arrives, the loading item is no longer emitted.
                if (state.data.isEmpty()) {
                    item(content = ComposableSingletonsHashtag.loadingItem)
                }
                // First position used to pick the cards' colours
                val pos = 0
                // rows is rebuilt on every recomposition from the current data, with a fresh
                // holder starting at 0. It is then called once per index with the item scope, so
                // index 2 runs rows(scope, 2).
                val rows = HashtagItemContent(state.data, AtomicReference(pos))
                items(state.data.size) { rows(this, it) }

            }
        }

    }
}

@Composable
fun getCardColor(i: Int): Color {
    // Cycles four colours by position: 0 gives red, 5 gives 1 (yellow) and 7 gives 3 (green). A
    // negative i yields a negative remainder in Kotlin, which falls through to the else branch,
    // green.
    return when (i % 4) {
        0 -> colorResource(id = R.color.GoogleRed_Light)
        1 -> colorResource(id = R.color.GoogleYellow_Light)
        2 -> colorResource(id = R.color.GoogleBlue_Light)
        else -> colorResource(id = R.color.GoogleGreen_Light)
    }
}

@Composable
fun Cards(hashtagDC: Data, pos: Int) {
    val context = LocalContext.current
    val painter = rememberImagePainter(
        request = ImageRequest.Builder(context)
            .data(hashtagDC.media_url)
            // The Image has no size until the picture is in, so the picture's own size is loaded
            .size(Size.ORIGINAL)
            .build()
    )
    // The card is a fixed 420 by 380 dp. Clipping before the background makes the colour follow
    // the 10 dp rounded corners.
    Box(
        modifier = Modifier
            .height(420.dp)
            .width(380.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(getCardColor(pos)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = "@campusdevclub",
                modifier = Modifier.padding(start = 12.dp, top = 8.dp),
                color = Color.White,
                fontSize = 15.sp
            )
            Text(
                text = "VIT VELLORE",
                modifier = Modifier.padding(start = 12.dp),
                color = Color.White,
                fontSize = 10.sp
            )
            Spacer(modifier = Modifier.height(5.dp))
            Box(modifier = Modifier
                .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.TopStart) {
                // Padding comes before clip, so the 5 dp rounded corners sit on the picture
                // itself, inset from the card's sides and bottom. Crop keeps the aspect ratio and
                // trims the overflow. With a null contentDescription, accessibility services skip
                // the picture.
                Image(
                    painter = painter, contentDescription = null,
                    modifier = Modifier
                        .padding(
                            start = 5.dp,
                            end = 5.dp,
                            bottom = 5.dp
                        )
                        .clip(RoundedCornerShape(5.dp)),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }

}
