/*
 * Stand-in for Firebase Realtime Database's reference to a place in the tree (see FirebaseDatabase):
 * a child's reference, and writing and reading the value held there, as already completed Tasks.
 */
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference internal constructor(private val tree: MutableMap<String, Any?>, private val path: String) {
    fun child(pathString: String) = DatabaseReference(tree, "$path/$pathString")

    fun setValue(value: Any?): Task<Void> {
        tree[path] = value
        return Tasks.forResult(null)
    }

    fun get(): Task<DataSnapshot> = Tasks.forResult(DataSnapshot(tree[path]))
}
