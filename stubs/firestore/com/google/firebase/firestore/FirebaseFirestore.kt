// Stand-in for the Firestore client (com.google.firebase:firebase-firestore is not served here): just the
// members that the repositories call. Documents come from a JSON data file, see CollectionReference.
package com.google.firebase.firestore

class FirebaseFirestore private constructor() {

    fun collection(collectionPath: String): CollectionReference = CollectionReference(collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}
