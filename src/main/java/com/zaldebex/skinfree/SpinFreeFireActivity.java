/*
 * Result screen after a wheel spin. It preloads an interstitial ad, and both spin again and back
 * start another activity, show the stored ad, then finish this one, so this screen never stays in
 * the back stack. Spin again reopens WheelFreeFireActivity; back, from the system button or
 * imageView11, opens MainFreeFireActivity.
 */
package com.zaldebex.skinfree;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class SpinFreeFireActivity extends AppCompatActivity {
    private Button spinagain;
    private AppLovinAd loadedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin_free_fire_weapon);


        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                loadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
            }
        });

        ImageView back = findViewById(R.id.imageView11);
        back.setOnClickListener(v -> onBackPressed());

        spinagain = findViewById(R.id.spin);

        spinagain.setOnClickListener(v -> {


            Intent spin = new Intent(SpinFreeFireActivity.this, WheelFreeFireActivity.class);
            startActivity(spin);
            // loadedAd holds whatever the load callback has stored so far, which is null if the ad
            // has not arrived or failed to load.
            AppLovinInterstitialAd.create(AppLovinSdk.getInstance(SpinFreeFireActivity.this), SpinFreeFireActivity.this).showAndRender(loadedAd);

            finish();
        });
    }

    @Override
    public void onBackPressed() {
        Intent main = new Intent(SpinFreeFireActivity.this, MainFreeFireActivity.class);
        startActivity(main);
        AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), SpinFreeFireActivity.this).showAndRender(loadedAd);
        finish();
    }
}
