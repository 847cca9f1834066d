/*
 * Reads the timeline Firestore collection the same way: each collection of the flow runs one query
 * on the IO dispatcher and yields loading, then either success or failed.
 */
package com.branevio.devjams22.data.repository

import com.branevio.devjams22.common.State
import com.branevio.devjams22.data.remote.dto.TimelineDC
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

class TimelineRepository {

    // Firebase Stuff
    private val mTimelineCollection =
        FirebaseFirestore.getInstance().collection("timeline")

    fun getAllPosts(): Flow<State<List<TimelineDC>>> = flow {
        emit(State.loading())
        // await suspends until the query finishes; a failure there, or in mapping documents to
        // TimelineDC, skips success and lands in catch.
        emit(
            State.success(
                mTimelineCollection
                    .get()
                    .await()
                    .toObjects(TimelineDC::class.java)
            )
        )
    }.catch { e ->
        emit(
            State.failed(
                e.message.toString()
            )
        )
    }.flowOn(Dispatchers.IO)
}
