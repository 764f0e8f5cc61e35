package com.nortaza.rafalemaxtvtvboxapp.activity

/**
 * Sorts Pair elements ascending by their second value read as a Long. Any other element type
 * throws ClassCastException.
 */
internal class FavouriteTimeComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        return compareValues(((lhs as Pair<*, *>).second as Number).toLong(), ((rhs as Pair<*, *>).second as Number).toLong())
    }
}
