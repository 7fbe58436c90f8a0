package app.utils

/** Same helper as [textutil.TextUtils2], under the package the settings code imports. */
typealias TextUtils2 = textutil.TextUtils2
