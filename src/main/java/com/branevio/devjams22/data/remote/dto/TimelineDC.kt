package com.branevio.devjams22.data.remote.dto

import com.google.firebase.Timestamp

/**
 * One event of the Firestore "timeline" collection; the defaults give the no-argument constructor
 * that documents are mapped through.
 */
data class TimelineDC(
    val day: Int = 0,
    val eventName: String = "",
    val startTime: Timestamp? = null
)
