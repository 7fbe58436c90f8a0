// Stand-in for Google Play services's internals (not served by Maven): "Play services need an update"
package playservices;

public class ServicesRepairableException extends RuntimeException {
    public final int errorCode;

    public ServicesRepairableException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
