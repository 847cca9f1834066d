/*
 * Fetches the announce Firestore collection and reports the read as State values through a cold
 * flow, so every new collector triggers a fresh query on the IO dispatcher.
 */
package com.branevio.devjams22.data.repository

import com.branevio.devjams22.common.State
import com.branevio.devjams22.data.remote.dto.AnnouncementDC
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

class AnnouncementRepository {

    private val mAnnouncementCollection =
        FirebaseFirestore.getInstance().collection("announce")

    fun getAllPosts(): Flow<State<List<AnnouncementDC>>> = flow {
        emit(State.loading())
        // If the query or the mapping to AnnouncementDC throws, catch emits failed after loading;
        // a null message becomes the text null.
        emit(
            State.success(
                mAnnouncementCollection
                    .get()
                    .await()
                    .toObjects(AnnouncementDC::class.java)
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
