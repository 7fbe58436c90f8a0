// Stand-in for Google UMP's internals (not served by Maven): an internal consent error
package app.background;

import com.google.android.ump.FormError;

public class ConsentError extends RuntimeException {
    public final int code;

    public ConsentError(int code, String message) {
        super(message);
        this.code = code;
    }

    public FormError toFormError() {
        return new FormError(code, getMessage());
    }
}
