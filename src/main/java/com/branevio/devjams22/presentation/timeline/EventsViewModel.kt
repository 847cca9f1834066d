/*
 * Exposes the timeline events as a StateFlow of State, starting at Loading and fed from the
 * repository's flow while the screen collects it.
 */
package com.branevio.devjams22.presentation.timeline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branevio.devjams22.common.State
import com.branevio.devjams22.data.remote.dto.TimelineDC
import com.branevio.devjams22.data.repository.TimelineRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class EventsViewModel : ViewModel() {

    /**
     * Must stay above postState: initializers run top to bottom, and postState calls getAllPosts,
     * which reads this field.
     */
    private val repository = TimelineRepository()

    val postState: StateFlow<State<List<TimelineDC>>> = getAllPosts().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        State.loading()
    )

    fun getAllPosts(): Flow<State<List<TimelineDC>>> {
        return repository.getAllPosts()
    }
}
