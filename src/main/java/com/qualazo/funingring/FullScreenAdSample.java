/*
 * Splash screen that fills the window with the splash drawable, as the background of an ad view
 * when a connected network is found or of an empty layout otherwise, then after 2500 ms starts
 * Main and finishes itself. The delayed launch is posted on a handler owned by the activity, and
 * onDestroy clears that handler's queue so a destroyed splash never opens Main. The ad listener
 * callbacks only log the status and event codes.
 */
package com.qualazo.funingring;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.RelativeLayout;

import com.qualazo.feichanggeiliring.R;
import com.madhouse.android.ads.AdListener;
import com.madhouse.android.ads.AdView;

public class FullScreenAdSample extends Activity implements AdListener {

	/** Called when the activity is first created. */

	// 设置启动屏显示的时间,2.5秒时切换
	private static final long SPLASH_DISPLAY_LENGTH = 2500;
	private final Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Only the view differs between branches; both show the same drawable and both lead into
		// the same delayed launch.
		if (isNetworkAvailable(this)) {
			System.out.println("isNetworkAvailable ok");
			AdView ad = new AdView(this, null, 0, "YOUR_AD_SPACE_ID", 0, false);
			ad.setListener(this);
			ad.setBackgroundResource(R.drawable.splash);
			setContentView(ad);
		} else {
			System.out.println("isNetworkAvailable nok");
			RelativeLayout relativeLayout = new RelativeLayout(this);
			relativeLayout.setBackgroundResource(R.drawable.splash);
			relativeLayout.layout(0, 0, 0, 0);
			setContentView(relativeLayout);

		}
		// 启动延时执行
		handler.postDelayed(new Runnable() {
			// This fires after 2500 ms whatever the ad's state is, unless the splash is destroyed
			// first.
			@Override
			public void run() {
				// 切换到主界面
				Intent mainIntent = new Intent(FullScreenAdSample.this,
						Main.class);
				startActivity(mainIntent);
				finish();
			}

		}, SPLASH_DISPLAY_LENGTH);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * 判断是否有网路
	 */
	public boolean isNetworkAvailable(Context context) {
		boolean connected = false;
		try {
			NetworkInfo network = ((ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			// getActiveNetworkInfo is null when no network is active, and any exception is
			// printed; both cases leave the result false.
			if (network != null)
				connected = network.isConnected();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return connected;
	}

	@Override
	public void onAdStatus(int status) {
		System.out.println("smartmad onAdStatus-------------" + status);
	}

	@Override
	public void onAdEvent(AdView adView, int event) {
		System.out.println("smartmad onAdEvent-------------" + event);
	}

}
