/*
 * Gives every show outcome an empty default, so subclasses override only the outcomes they need.
 */
package app.ads

/** Callback of a full-screen ad show: shown, closed, failed to show, or not shown at all (error). */
abstract class AdShowCallback : AdCallback() {
    open fun onAdShowed() {}

    open fun onAdClosed() {}

    open fun onAdFailed(message: String) {}

    open fun onError(message: String) {}
}
