package com.madhouse.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for the Madhouse ad SDK's full-screen ad view: a plain view group that shows only its
 * own background, fetches no ad and never calls its listener.
 */
public class AdView extends RelativeLayout {

	public AdView(Context context, AttributeSet attrs, int defStyle, String adSpaceId,
			int refreshInterval, boolean testMode) {
		super(context, attrs, defStyle);
	}

	/** No ad comes, so the listener is never called. */
	public void setListener(AdListener listener) {
	}
}
