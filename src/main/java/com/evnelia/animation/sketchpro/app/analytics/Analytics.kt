package com.evnelia.animation.sketchpro.app.analytics

/** The app has one event log; this package name of it is kept for the callers that still use it. */
typealias Analytics = app.analytics.Analytics
