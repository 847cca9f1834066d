// Stand-in for the Firestore client: the documents of one read, mapped onto a class field by field.
package com.google.firebase.firestore

import com.google.gson.Gson
import com.google.gson.JsonObject

class QuerySnapshot internal constructor(private val documents: List<JsonObject>) {

    fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { Gson().fromJson(it, clazz) }
}
