// Stand-in for Geniee SDK's internals (not served by Maven): the holder of a mediation adapter
package ads.support;

public class AdHolder {
    public Object adapter;
}
