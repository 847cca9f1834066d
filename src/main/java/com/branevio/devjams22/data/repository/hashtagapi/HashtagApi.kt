package com.branevio.devjams22.data.repository.hashtagapi

import com.branevio.devjams22.data.remote.dto.InstaFeed
import retrofit2.http.GET

/**
 * The path has no leading slash, so Retrofit resolves it below the base URL's own path.
 */
interface HashtagApi {

    /**
     * The hashtag's recent posts, relative to the base URL of the hashtag's node.
     */
    @GET("recent_media?fields=media_type,media_url")
    suspend fun getRecentMedia(): InstaFeed
}
