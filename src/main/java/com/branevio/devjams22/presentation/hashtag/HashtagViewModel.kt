/*
 * Holds the hashtag feed for the UI. It starts as an empty InstaFeed, and on creation a coroutine
 * in viewModelScope replaces it with the result of hashtagRepo.getImages().
 */
package com.branevio.devjams22.presentation.hashtag

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branevio.devjams22.data.remote.dto.InstaFeed
import com.branevio.devjams22.data.repository.hashtagapi.HashtagRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HashtagViewModel @Inject constructor(private val hashtagRepo: HashtagRepo) : ViewModel() {

    private val _state: MutableStateFlow<InstaFeed> = MutableStateFlow(InstaFeed())

    val state: StateFlow<InstaFeed>
        get() = _state

    init {
        viewModelScope.launch {
            // This fetch runs once per ViewModel instance and is cancelled along with
            // viewModelScope when the ViewModel is cleared.
            _state.value = hashtagRepo.getImages()
        }
    }
}
