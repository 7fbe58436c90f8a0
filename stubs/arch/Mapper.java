// Stand-in for AndroidX Arch Core's internals (not served by Maven): its mapping function
package arch;

public interface Mapper {
    Object apply(Object input);
}
