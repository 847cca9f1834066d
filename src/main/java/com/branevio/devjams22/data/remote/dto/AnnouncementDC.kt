package com.branevio.devjams22.data.remote.dto

/**
 * One document of the Firestore "announce" collection.
 */
data class AnnouncementDC(
    val title: String = "",
    val description: String = ""
)
