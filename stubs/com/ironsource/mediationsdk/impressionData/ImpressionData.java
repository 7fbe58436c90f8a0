// Stand-in for IronSource (not served by Maven): the revenue data of one impression
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
}
