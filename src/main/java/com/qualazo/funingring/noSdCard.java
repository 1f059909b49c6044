/*
 * Builds its whole screen in code, as a single TextView holding the nosdcard string, with no
 * layout file.
 */
package com.qualazo.funingring;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.qualazo.feichanggeiliring.R;

/**
 * Shown by Main when external storage is not mounted.
 */
public class noSdCard extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView message = new TextView(this);
		message.setText(R.string.nosdcard);
		setContentView(message);
	}
}
