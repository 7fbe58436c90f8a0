/*
 * Declaration order fixes the ordinals 0 to 3, so reordering the entries changes which comparator
 * each one gets.
 */
package app.adapters

/** The orders of the creations list; MediaAdapter.filter maps each ordinal to its SortComparator. */
enum class SortOrder {
    NEWEST,
    OLDEST,
    AZ,
    ZA,
}
