/*
 * Exposes announcements as a StateFlow that starts at State.loading() and then mirrors the
 * repository's flow while the UI collects it.
 */
package com.branevio.devjams22.presentation.announcements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branevio.devjams22.common.State
import com.branevio.devjams22.data.remote.dto.AnnouncementDC
import com.branevio.devjams22.data.repository.AnnouncementRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class AnnouncementViewModel : ViewModel() {

    /**
     * Must stay declared above postState, because property initializers run in order and postState
     * calls getAllPosts() at construction.
     */
    private val repository = AnnouncementRepository()

    val postState: StateFlow<State<List<AnnouncementDC>>> = getAllPosts().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        State.loading()
    )

    fun getAllPosts(): Flow<State<List<AnnouncementDC>>> {
        return repository.getAllPosts()
    }
}
