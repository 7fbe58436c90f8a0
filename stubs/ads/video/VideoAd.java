// Stand-in for Geniee SDK's internals (not served by Maven): a rewarded video ad
package ads.video;

public class VideoAd {
    public void show() { throw new UnsupportedOperationException("Geniee SDK internals are not part of this build"); }
}
