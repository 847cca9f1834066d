package com.branevio.devjams22.data.remote.dto

/**
 * The hashtag's recent media, as the Instagram Graph API answers it.
 */
data class InstaFeed(
    val data: List<Data> = emptyList()
)

/**
 * One post: media_type is IMAGE, VIDEO or CAROUSEL_ALBUM.
 */
data class Data(
    val media_type: String = "",
    val media_url: String = ""
)
