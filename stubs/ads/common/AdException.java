// Stand-in for Geniee SDK's internals (not served by Maven): its error with a numeric code
package ads.common;

public class AdException extends RuntimeException {
    public final int code;

    public AdException(int code) {
        super("Geniee error " + code);
        this.code = code;
    }

    public AdException(String adId, int code, String tag, int unused) {
        super("Geniee error " + code + " for " + adId + " (" + tag + ")");
        this.code = code;
    }
}
