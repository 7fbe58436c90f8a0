// Stand-in for Geniee SDK's internals (not served by Maven): the MRAID placement type
package ads.placement;

public enum PlacementType { NONE, DEFAULT, INLINE, INTERSTITIAL }
