package com.melmeria.abcui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: hands over to the app's onMain and closes itself.
 */
public abstract class ABCLauncherActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMain();
        finish();
    }

    public abstract void onMain();
}
