/*
 * Gives Hilt the Retrofit client for the hashtag feed: a builder pointed at the base URL setting,
 * with Gson mapping the JSON answer onto InstaFeed.
 */
package com.branevio.devjams22.di

import com.branevio.devjams22.data.repository.hashtagapi.HashtagApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object HashtagApiModule {

    /**
     * The base URL is the setting hashtag.api.url (a system property), ending in "/".
     */
    @Provides
    fun provideRetrofit(): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(System.getProperty("hashtag.api.url", "https://graph.facebook.com/"))
        .addConverterFactory(GsonConverterFactory.create())

    /**
     * Neither provider is scoped, so each HashtagApi built reads hashtag.api.url afresh, and a
     * value set before launch takes effect.
     */
    @Provides
    fun provideApi(builder: Retrofit.Builder): HashtagApi =
        builder.build().create(HashtagApi::class.java)
}
