/*
 * Sorts saved animations by creation time or by name in one of four orders, chosen by kind.
 */
package sorting

import entity.CreationItem

/**
 * Orders saved animations: kind 2 oldest first, 3 by name A–Z, 5 by name Z–A, 4 and 6 (the adapter's first list)
 * newest first. Names compare without regard to case.
 */
class SortComparator(private val kind: Int) : Comparator<CreationItem> {

    /**
     * Any kind not listed, 4 and 6 included, falls through to newest first.
     */
    override fun compare(a: CreationItem, b: CreationItem): Int = when (kind) {
        2 -> a.createdAt.compareTo(b.createdAt)
        3 -> a.name.compareTo(b.name, ignoreCase = true)
        5 -> b.name.compareTo(a.name, ignoreCase = true)
        else -> b.createdAt.compareTo(a.createdAt)
    }
}
