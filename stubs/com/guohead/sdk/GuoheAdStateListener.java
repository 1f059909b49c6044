package com.guohead.sdk;

/**
 * Stand-in for the Guohe ad SDK's listener: the callbacks that Main implements.
 */
public interface GuoheAdStateListener {

	void onFail();

	void onClick();

	void onReceiveAd();

	void onRefreshAd();
}
