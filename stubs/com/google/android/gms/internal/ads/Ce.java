// Stand-in for Google Mobile Ads's internals (not served by Maven): a scheduled ad task
package com.google.android.gms.internal.ads;

public class Ce {
}
