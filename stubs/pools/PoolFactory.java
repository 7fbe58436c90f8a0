// Stand-in for Glide's internals (not served by Maven): a pool's object factory
package pools;

public interface PoolFactory {
    Object create();
}
