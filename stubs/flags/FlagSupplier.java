// Stand-in for Firebase Analytics's internals (not served by Maven): a supplier of one measurement flag value
package flags;

public interface FlagSupplier {
    Object zza();
}
