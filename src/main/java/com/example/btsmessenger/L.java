/*
 * Launcher hook whose onMain opens the MainBegain screen with an explicit intent.
 */
package com.example.btsmessenger;

import android.content.Intent;

import com.melmeria.abcui.ABCLauncherActivity;

public class L extends ABCLauncherActivity {
	@Override
	public void onMain() {
		startActivity(new Intent(L.this, MainBegain.class));
	}
}
