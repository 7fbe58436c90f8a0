// Stand-in for Google Mobile Ads (not served by Maven): a reward (amount and type)
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
