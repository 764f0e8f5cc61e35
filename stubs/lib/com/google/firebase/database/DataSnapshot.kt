/*
 * Stand-in for Firebase Realtime Database's snapshot of a place in the tree (see FirebaseDatabase): its value.
 */
package com.google.firebase.database

class DataSnapshot internal constructor(val value: Any?)
