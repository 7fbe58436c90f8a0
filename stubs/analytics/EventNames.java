// Stand-in for Firebase Analytics's internals (not served by Maven): the internal/public event name tables
package analytics;

public final class EventNames {
    private EventNames() {
    }

    public static final String[] internalNames = {
        "_e", "_s", "_f", "_v", "_in", "_au", "_cmp", "_err", "_ab", "_iap", "_ou", "_nr", "_no", "_nf", "_nd", "_cd", "_ui", "_vs"
    };
    public static final String[] publicNames = {
        "user_engagement", "session_start", "first_open", "first_visit", "app_install", "app_update", "campaign_details",
        "error", "app_background", "in_app_purchase", "os_update", "notification_receive", "notification_open",
        "notification_foreground", "notification_dismiss", "app_clear_data", "app_remove", "screen_view"
    };
}
