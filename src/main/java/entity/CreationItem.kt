package entity

/**
 * One saved animation: a row of the `animations` table. [link] is the GIF's file path, [isGuide] marks an
 * animation drawn over a guide template, [createdAt] is the save time in milliseconds.
 * Java reads and writes the columns as fields (the Room adapters and the list query).
 */
data class CreationItem(
    @JvmField val id: Long,
    @JvmField val createdAt: Long,
    @JvmField var name: String,
    @JvmField val link: String,
    @JvmField val isGuide: Boolean,
)
