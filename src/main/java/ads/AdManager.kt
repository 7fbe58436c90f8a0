package ads

/** The app has one ad manager; this older package name of it is kept for the callers that still use it. */
typealias AdManager = app.ads2.AdManager
