/*
 * Shows the event timeline screen: Timeline reads the view model's post state and, once loading
 * succeeds, draws each TimelineDC as one row. It uses EachEventWithHead for the first event of a
 * day and EachEvent for the rest. Both row composables format startTime the same way. They set
 * node and text colours by comparing the formatted start with the formatted current time, so
 * started events get the active colours and future or undated ones the inactive colour. The header
 * choice depends on the list being ordered by day, since only a rise in day starts a new header.
 */
package com.branevio.devjams22.presentation.timeline

import android.content.pm.ActivityInfo
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.branevio.devjams22.R
import com.branevio.devjams22.common.State
import com.branevio.devjams22.data.remote.dto.TimelineDC
import com.branevio.devjams22.presentation.components.ProgressBar
import com.branevio.devjams22.presentation.ui.theme.GreyBackground
import com.branevio.devjams22.presentation.ui.theme.LockScreenOrientation
import com.bravifen.timelineview.TimelineView
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Locks the screen to portrait, then shows a title above a body that switches on the collected
 * State; any other State variant draws nothing below the title.
 */
@Composable
fun Timeline(
    model: EventsViewModel = viewModel(),
) {
    LockScreenOrientation(orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    // collectAsState yields the latest emitted value, so the when below recomposes whenever the
    // view model publishes a new state.
    val postsState = model.postState.collectAsState().value
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(GreyBackground)
            .padding(bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Timeline",
            modifier = Modifier.padding(start = 20.dp, top = 16.dp, bottom = 20.dp),
            fontSize = 25.sp,
            fontWeight = FontWeight.Bold
        )
        when (postsState) {
            is State.Loading -> ProgressBar(true)
            is State.Success -> {
                LazyColumn {
                    // A row gets a header when it is the first row or its day is greater than the
                    // previous row's day; with days 1,1,2,2 headers appear at indexes 0 and 2, and
                    // a drop back to a lower day gets no header.
                    items(postsState.data.size) { i ->
                        if (i == 0) {
                            EachEventWithHead(timelineDC = postsState.data[i])
                        } else if (i != 0 && postsState.data[i].day > postsState.data[i - 1].day) {
                            EachEventWithHead(timelineDC = postsState.data[i])
                        } else {
                            EachEvent(timelineDC = postsState.data[i])
                        }
                    }
                }
            }
            is State.Failed -> {
                Text(text = postsState.message)
                // This log runs during composition, so it repeats on every recomposition while the
                // state stays Failed.
                Log.d("Failed", postsState.message)
            }
            else -> {}
        }
    }
}

/**
 * Draws one event without a day heading; its colour logic matches EachEventWithHead.
 */
@Composable
fun EachEvent(timelineDC: TimelineDC) {
    val date = timelineDC.startTime?.toDate()?.let { SimpleDateFormat("d MMM").format(it) }
    Log.d("date: ", date.toString())
    // The "ha" pattern gives the hour and marker, such as 9AM; if startTime is null, time is null
    // and the text below reads "null - " followed by the event name.
    val time = timelineDC.startTime?.toDate()?.let { SimpleDateFormat("ha").format(it) }
    // Both timestamps share this pattern, so comparing the strings orders them by year, month, day
    // and then time; for example, a current "2022.03.04 AD at 09:00:00" sorts before a 10:00:00
    // start on the same day, which marks the event inactive.
    val currentDate = SimpleDateFormat("yyyy.MM.dd G 'at' HH:mm:ss z").format(Date())
    // It is null when startTime is null; such an event is drawn as not yet started.
    val startDate = timelineDC.startTime?.toDate()?.let { SimpleDateFormat("yyyy.MM.dd G 'at' HH:mm:ss z").format(it) }
    // Events that haven't started yet are drawn in the inactive colour
    val color = if(startDate == null || currentDate.compareTo(startDate) < 0)  colorResource(
        id = R.color.timeLineInactive
    ) else  colorResource(
        id = R.color.timelineColor
    )
    // Same condition as color, but kept as a resource id because the Text below resolves it with
    // colorResource.
    val textColor = if(startDate == null || currentDate.compareTo(startDate) < 0) R.color.timeLineInactive else R.color.timelineColor
    // The Row takes its height from its children's minimum intrinsic heights, and the Box below
    // fixes that at 120dp, so every row has the same height.
    Row(
        modifier = Modifier
            .padding(start = 32.dp)
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Every row, first or last, uses the MIDDLE node type, coloured by whether the event has
        // started.
        TimelineView.SingleNode(
            color,
            TimelineView.NodeType.MIDDLE,
            40f,
            null,
            false,
            false
        )
        Box(
            modifier = Modifier
                .height(120.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 47dp top padding pushes this single line down inside the 120dp box, since no
                // day heading sits above it.
                Text(
                    text = "$time - ${timelineDC.eventName}",
                    modifier = Modifier.padding(start = 16.dp, top = 47.dp, end = 8.dp),
                    color = colorResource(id = textColor),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}

/**
 * Draws the first event of a day with an extra "Day n - date" heading above the event line; if
 * startTime is null, both date and time render as "null".
 */
@Composable
fun EachEventWithHead(timelineDC: TimelineDC) {
    val date = timelineDC.startTime?.toDate()?.let { SimpleDateFormat("d MMM").format(it) }
    Log.d("date: ", date.toString())
    val time = timelineDC.startTime?.toDate()?.let { SimpleDateFormat("ha").format(it) }
    val currentDate = SimpleDateFormat("yyyy.MM.dd G 'at' HH:mm:ss z").format(Date())
    val startDate = timelineDC.startTime?.toDate()?.let { SimpleDateFormat("yyyy.MM.dd G 'at' HH:mm:ss z").format(it) }
    // Events that haven't started yet are drawn in the inactive colour
    val color = if(startDate == null || currentDate.compareTo(startDate) < 0)  colorResource(
        id = R.color.timeLineInactive
    ) else  colorResource(
        id = R.color.timelineColor
    )
    val textColor = if(startDate == null || currentDate.compareTo(startDate) < 0) R.color.timeLineInactive else R.color.timelineColor
    // Once the event has started, the day heading uses timelineDayColor, while the event line uses
    // timelineColor.
    val textColorDay = if(startDate == null || currentDate.compareTo(startDate) < 0) R.color.timeLineInactive else R.color.timelineDayColor
    Row(
        modifier = Modifier
            .padding(start = 32.dp)
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        TimelineView.SingleNode(
            color,
            TimelineView.NodeType.MIDDLE,
            40f,
            null,
            false,
            false
        )
        Box(
            modifier = Modifier
                .height(120.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // date comes from the "d MMM" pattern, for example "4 Mar", which gives "Day 2 - 4
                // Mar".
                Text(
                    text = "Day ${timelineDC.day} - $date",
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 10.dp),
                    color = colorResource(id = textColorDay),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // This line has no top padding because the day heading's bottom padding already
                // separates the two lines.
                Text(
                    text = "$time - ${timelineDC.eventName}",
                    modifier = Modifier.padding(start = 16.dp, end = 8.dp),
                    color = colorResource(id = textColor),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
