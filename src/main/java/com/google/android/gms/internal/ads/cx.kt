package com.google.android.gms.internal.ads

import app.lazy.LazyValue

/** The app's lazy-value factory. */
object cx {
    @JvmStatic
    fun z(initializer: () -> Any?): LazyValue = LazyValue(initializer)
}
