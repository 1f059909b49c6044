package com.madhouse.android.ads;

/**
 * Stand-in for the Madhouse ad SDK's listener: the callbacks that FullScreenAdSample implements.
 */
public interface AdListener {

	void onAdStatus(int status);

	void onAdEvent(AdView adView, int event);
}
