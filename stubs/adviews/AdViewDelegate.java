// Stand-in for Unity Ads's internals (not served by Maven): the SCAR banner view delegate
package adviews;

public class AdViewDelegate {
}
