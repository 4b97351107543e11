/*
 * Shows the no-internet screen; tapping button3 opens SplashFreeFireScreenActivity and finishes
 * this one, so back does not return here.
 */
package com.zaldebex.skinfree;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class InterFreeFireActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_free_fire_weapon);


        findViewById(R.id.button3).setOnClickListener(v -> {
            startActivity(new Intent(InterFreeFireActivity.this, SplashFreeFireScreenActivity.class));

            finish();
        });

    }
}
