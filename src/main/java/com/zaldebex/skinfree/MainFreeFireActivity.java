/*
 * Shows the stored coin balance, preloads one interstitial ad, and opens either the wheel or the
 * weapons list, showing that ad on each tap. The balance is a decimal string under "Coins" in the
 * private "Rewards" preferences, which WheelFreeFireActivity also reads and writes. On back, the
 * "rate" value read at creation decides between going to the home screen and showing the rating
 * dialog. The dialog's three buttons record "rated" or "remind", may add coins, and then close
 * this activity.
 */
package com.zaldebex.skinfree;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class MainFreeFireActivity extends AppCompatActivity {

    private TextView textViewCoins;

    CardView spin, wepons;

    public SharedPreferences coins;
    private String currentCoins;

    private String check;
    private boolean connected;


    private AppLovinAd loadedAd;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_free_fire_weapon);


        textViewCoins = findViewById(R.id.textViewCoins);
        spin = findViewById(R.id.spin);
        wepons = findViewById(R.id.wepons);

        //create shared preference
        coins = getSharedPreferences("Rewards", Context.MODE_PRIVATE);
        //get coin data if exist
        currentCoins = coins.getString("Coins", "0");
        // check is read only here, so onBackPressed sees the value from when the activity was
        // created; any value other than "rated", including the default "0" and "remind", leads to
        // the dialog.
        check = coins.getString("rate", "0");

        textViewCoins.setText(currentCoins);

        AppLovinSdk.initializeSdk(this);
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                // loadedAd stays null until this callback runs and failures are ignored, so the
                // click handlers pass whatever is stored, possibly still null, to showAndRender.
                loadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
            }
        });


        spin.setOnClickListener(v -> {
            Intent spin = new Intent(getApplicationContext(), WheelFreeFireActivity.class);
            startActivity(spin);
            // The next activity is started before the ad is rendered, and this activity is not
            // finished, so it stays beneath in the back stack.
            AppLovinInterstitialAd.create(AppLovinSdk.getInstance(MainFreeFireActivity.this), MainFreeFireActivity.this).showAndRender(loadedAd);

        });


        wepons.setOnClickListener(v -> {
            Intent wepon = new Intent(getApplicationContext(), WeaponsFreeFireActivity.class);
            startActivity(wepon);
            AppLovinInterstitialAd.create(AppLovinSdk.getInstance(MainFreeFireActivity.this), MainFreeFireActivity.this).showAndRender(loadedAd);
        });
    }



    public void rateUs() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);

        alertDialog.setTitle(getString(R.string.rate_dialog_title));
        alertDialog.setMessage(getString(R.string.rate_dialog_message));

        // user clicked Rate Now button
        // add coins for rating in the store and remember that the user has rated
        alertDialog.setPositiveButton(getString(R.string.rate_dialog_ok), (dialog, which) -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            // The balance is read again from preferences rather than from currentCoins, so coins
            // the wheel added since creation are counted; a stored "40" becomes "65".
            int mCurrentCoins = Integer.parseInt(coins.getString("Coins", "0"));
            mCurrentCoins = mCurrentCoins + 25;
            SharedPreferences.Editor editor = coins.edit();
            editor.putString("Coins", String.valueOf(mCurrentCoins));
            editor.apply();
            textViewCoins.setText(String.valueOf(mCurrentCoins));
            coins.edit().putString("rate", "rated").apply();
            dialog.dismiss();
            finish();
        });

        //  user clicked no thanks button
        //  add coins and remember that the user has selected no thanks
        alertDialog.setNegativeButton(getString(R.string.rate_dialog_no), (dialog, which) -> {
            dialog.dismiss();
            finish();

            // finish() above does not end this lambda, so these writes still run; declining adds
            // 50, so "40" becomes "90", and also marks the dialog as answered.
            coins.edit().putString("rate", "rated").apply();
            int mCurrentCoins = Integer.parseInt(coins.getString("Coins", "0"));
            mCurrentCoins = mCurrentCoins + 50;
            SharedPreferences.Editor editor = coins.edit();
            editor.putString("Coins", String.valueOf(mCurrentCoins));
            editor.apply();
            textViewCoins.setText(String.valueOf(mCurrentCoins));

        });

        // user clicked remind me later button
        alertDialog.setNeutralButton(getString(R.string.rate_dialog_cancel), (dialog, which) -> {
            dialog.dismiss();
            finish();
            // Only "rated" skips the dialog, so "remind" makes it appear again on a later back
            // press after the activity is recreated.
            coins.edit().putString("rate", "remind").apply();
        });

        alertDialog.create();
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        if (check.equals("rated")) {
            // Sends the user to the launcher instead of closing this activity; NEW_TASK is set on
            // the home intent.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(home);
        } else rateUs();
    }

}
