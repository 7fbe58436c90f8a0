package app.model

/** One language of the language screen: its flag drawable, its name (string resource) and its BCP 47 tag. */
data class Language(val icon: Int, val text: Int, val code: String)
