// Stand-in for Geniee SDK's internals (not served by Maven): a result message posted to the main handler
package app.messaging;

public final class HandlerMessage implements Runnable {
    public final int what;
    public final Object sender;
    public final Object result;

    public HandlerMessage(int what, Object sender, Object result) {
        this.what = what;
        this.sender = sender;
        this.result = result;
    }

    @Override
    public void run() { throw new UnsupportedOperationException("Geniee SDK internals are not part of this build"); }
}
