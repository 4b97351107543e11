package com.zaldebex.skinfree;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher. After a short delay it opens the home screen when there is an active network, else
 * the no-internet screen, and finishes so Back cannot return to it.
 */
public class SplashFreeFireScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_free_fire_screen);

        new Handler().postDelayed(() -> {
            ConnectivityManager cm =
                    (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            Class<?> next = cm.getActiveNetworkInfo() != null ? MainFreeFireActivity.class : InterFreeFireActivity.class;
            startActivity(new Intent(SplashFreeFireScreenActivity.this, next));
            finish();
        }, 2000);
    }
}
