package com.nortaza.rafalemaxtvtvboxapp.activity

/**
 * Sorts pairs ascending by their second value, the time a favourite was added.
 */
internal class FavouriteTimeComparator : Comparator<Pair<String, Long>> {
    override fun compare(lhs: Pair<String, Long>, rhs: Pair<String, Long>): Int {
        return compareValues(lhs.second, rhs.second)
    }
}
