package com.branevio.devjams22.data.repository.hashtagapi

import android.util.Log
import com.branevio.devjams22.data.remote.dto.InstaFeed
import javax.inject.Inject

class HashtagRepo @Inject constructor(private val hashtagApi: HashtagApi) {

    /**
     * A failed call is logged and gives an empty feed, so the screen keeps its loading row.
     */
    suspend fun getImages(): InstaFeed = try {
        hashtagApi.getRecentMedia()
    } catch (e: Exception) {
        Log.e("hashtag", "Reading the hashtag feed failed", e)
        // An empty data list, the same as a hashtag with no recent posts.
        InstaFeed()
    }
}
