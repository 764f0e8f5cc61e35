/*
 * Stand-in for Firebase Realtime Database, which no registry here serves and which needs Google's
 * servers: an in-memory tree on this device. Only what the app calls is here.
 */
package com.google.firebase.database

class FirebaseDatabase private constructor() {
    val reference: DatabaseReference = DatabaseReference(HashMap(), "")

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}
