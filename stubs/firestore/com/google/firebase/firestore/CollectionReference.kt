// Stand-in for the Firestore client: a collection read from the JSON data file named by the system property
// firestore.data (default stubs/firestore.json), shaped {"collection": {"documentId": {fields}}}.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class CollectionReference internal constructor(private val path: String) {

    /**
     * Every document of the collection, in document-id order as Firestore gives them; a data file
     * that can't be read fails the task with its message.
     */
    fun get(): Task<QuerySnapshot> = try {
        val root = File(System.getProperty("firestore.data", "stubs/firestore.json"))
            .reader().use { JsonParser.parseReader(it) }.asJsonObject
        val documents = root.getAsJsonObject(path)?.entrySet().orEmpty()
        // Already complete here; Firestore's own tasks finish after an asynchronous read.
        Tasks.forResult(QuerySnapshot(documents.sortedBy { it.key }.map { it.value.asJsonObject }))
    } catch (e: Exception) {
        Tasks.forException(e)
    }
}
