// Stand-in for Google Play services's internals (not served by Maven): "Play services not available"
package playservices;

public class ServicesNotAvailableException extends RuntimeException {
    public final int errorCode;

    public ServicesNotAvailableException(int errorCode) {
        super("Google Play services not available: " + errorCode);
        this.errorCode = errorCode;
    }
}
