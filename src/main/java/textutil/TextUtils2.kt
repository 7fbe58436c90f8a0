package textutil

/** Text checks used by the ad and settings code. */
object TextUtils2 {
    /** True for null, empty or whitespace-only text. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()
}
