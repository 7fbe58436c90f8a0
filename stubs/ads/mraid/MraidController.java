// Stand-in for Geniee SDK's internals (not served by Maven): the MRAID bridge
package ads.mraid;

import ads.placement.PlacementType;

public class MraidController {
    public Object host;
    public Object metrics;
    public Object placementType = PlacementType.NONE;
    public Object logger;
    public Object tag;
    public Object webView;

    /**
     * Throws in this stub, unlike the Geniee SDK's MRAID bridge; refreshState below does the same.
     */
    public void callMraid(String method, String argument) {
        throw new UnsupportedOperationException("Geniee SDK internals are not part of this build");
    }

    public void setPlacementType(PlacementType type) {
        this.placementType = type;
    }

    public void refreshState() {
        throw new UnsupportedOperationException("Geniee SDK internals are not part of this build");
    }
}
