package com.guohead.sdk;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for the Guohe ad SDK's banner layout: an empty view group that fetches and shows no ad
 * and never calls its listener.
 */
public class GuoheAdLayout extends RelativeLayout {

	public GuoheAdLayout(Context context) {
		super(context);
	}

	/** No ad comes, so the listener is never called. */
	public void setListener(GuoheAdStateListener listener) {
	}
}
