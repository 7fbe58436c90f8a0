// Stand-in for Geniee SDK's internals (not served by Maven): the in-view listener
package ads.inview;

public interface InViewListener {
    boolean onVisibilityChanged(boolean visible);
}
