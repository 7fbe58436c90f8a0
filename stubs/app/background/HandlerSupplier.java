// Stand-in for Google Play services's internals (not served by Maven): a supplier of its main-thread handler
package app.background;

public interface HandlerSupplier {
    Object zza();
}
