/*
 * Stand-in for Firebase Realtime Database's reference to a place in the tree (see FirebaseDatabase).
 */
package com.google.firebase.database

class DatabaseReference internal constructor()
