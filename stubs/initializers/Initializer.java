// Stand-in for Google Play services's internals (not served by Maven): a component initializer (no members are called)
package initializers;

public interface Initializer {
}
