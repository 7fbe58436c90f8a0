// Stand-in for Geniee SDK's internals (not served by Maven): the temporary-ad generator
package ads.tmpad;

import java.util.ArrayList;
import java.util.List;

import ads.common.AdException;
import ads.common.Logger;

public class TmpAdGenerator {
    public Logger logger = new Logger();
    public final List<AdItem> unprocessedAds = new ArrayList<>();
    public final Queue queue = new Queue();
    private boolean loading;

    /**
     * Every method here throws UnsupportedOperationException except finish, reportError and
     * setLoading; the Geniee SDK's generator does not throw on these.
     */
    public boolean isInBackground() { throw new UnsupportedOperationException("Geniee SDK internals are not part of this build"); }

    public boolean hasHighPriorityAd() { throw new UnsupportedOperationException("Geniee SDK internals are not part of this build"); }

    public void finish() { loading = false; }

    public void prepareAd() { throw new UnsupportedOperationException("Geniee SDK internals are not part of this build"); }

    public void commitAd() { throw new UnsupportedOperationException("Geniee SDK internals are not part of this build"); }

    public void createTmpAd(AdItem item) { throw new UnsupportedOperationException("Geniee SDK internals are not part of this build"); }

    public boolean shouldRetry(AdItem item) { throw new UnsupportedOperationException("Geniee SDK internals are not part of this build"); }

    public void reportError(AdException error) {
        logger.log(5, "Imt", error.toString());
    }

    public void setLoading(boolean loading) { this.loading = loading; }

    public void startGeneration() { throw new UnsupportedOperationException("Geniee SDK internals are not part of this build"); }

    public void finishGeneration() { throw new UnsupportedOperationException("Geniee SDK internals are not part of this build"); }

    public static class Queue {
        public Object items = new ArrayList<AdItem>();
    }
}
