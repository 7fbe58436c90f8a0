// Stand-in for Geniee SDK's internals (not served by Maven): one unprocessed ad
package ads.tmpad;

public class AdItem {
    public String id;
    public String tag;
}
