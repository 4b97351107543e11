/*
 * Runs an eight-segment lucky wheel whose win is added to the shared coin balance, while polling
 * connectivity. A Handler re-posts a check every second and, once no active network is reported,
 * replaces this screen with InterFreeFireActivity. Tapping play picks a random index from 1 to 8,
 * spins the wheel to it and disables the button. The wheel's selection listener turns the index
 * into a coin amount, opens SpinFreeFireActivity, shows a toast, adds the amount to "Coins" in the
 * "Rewards" preferences and re-enables play. Back opens MainFreeFireActivity, shows the preloaded
 * interstitial and finishes.
 */
package com.zaldebex.skinfree;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class WheelFreeFireActivity extends AppCompatActivity {
    private Button play;
    /**
     * Holds the last win; an index outside 1 to 8 would leave the previous value in place.
     */
    private int coin;
    List<LuckyItem> data = new ArrayList<>();
    private AppLovinAd loadedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       // A Handler built without a looper argument uses the current thread's, here the main
       // thread, so each check runs on the UI thread.
       final Handler h = new Handler();
        // checks the connection every second and sends the user to the no-internet screen when offline
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                // stop polling once this screen is gone
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                ConnectivityManager cm =
                        (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // A null active network counts as offline; the mobile and wifi branches do
                // nothing, so any connected type keeps this screen open.
                boolean isConnected = activeNetwork != null;
                if (isConnected) {
                    if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE){
                    }
                    else if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI){
                    }
                }
                else {
                    Intent intent = new Intent(WheelFreeFireActivity.this, InterFreeFireActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }
                // This still re-posts after finish(), but the next run sees isFinishing and
                // returns without posting again, so polling ends.
                h.postDelayed(this, 1000);
            }
        }, 1000);


        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard only when it is currently accepting text.
        if (imm.isAcceptingText()) {
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        }


        setContentView(R.layout.activity_wheel_free_fire_skins);
        //AppLovin
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                loadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
            }
        });

        //back button
        ImageView back = findViewById(R.id.imageView11);
        play = findViewById(R.id.play);
        back.setOnClickListener(v -> onBackPressed());

        // Same file and key as MainFreeFireActivity, so wins here show in its balance when it is
        // recreated.
        SharedPreferences coins = getSharedPreferences("Rewards", Context.MODE_PRIVATE);


        LuckyWheelView luckyWheelView = findViewById(R.id.luckyWheel);

        play.setEnabled(true);
        play.setAlpha(1);


        SharedPreferences spinCheck = getSharedPreferences("SPINCHECK", Context.MODE_PRIVATE);


        // Segments alternate between two colors so neighbouring segments differ; the label text is
        // the coin amount the listener pays for that position.
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.text = "0";
        luckyItem1.color = Color.parseColor("#430C0C0C");
        data.add(luckyItem1);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.text = "4";
        luckyItem2.color = Color.parseColor("#200C0C0C");
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.text = "8";
        luckyItem3.color = Color.parseColor("#430C0C0C");
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.text = "12";
        luckyItem4.color = Color.parseColor("#200C0C0C");
        data.add(luckyItem4);


        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.text = "16";
        luckyItem5.color = Color.parseColor("#430C0C0C");
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.text = "20";
        luckyItem6.color = Color.parseColor("#200C0C0C");
        data.add(luckyItem6);


        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.text = "24";
        luckyItem7.color = Color.parseColor("#430C0C0C");
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.text = "30";
        luckyItem8.color = Color.parseColor("#200C0C0C");
        data.add(luckyItem8);


        luckyWheelView.setData(data);
        // getRandomRound supplies a value from 15 to 24, chosen once per screen opening.
        luckyWheelView.setRound(getRandomRound());

        play.setOnClickListener(v -> {


            int index = getRandomIndex();
            luckyWheelView.startLuckyWheelWithTargetIndex(index);
            spinCheck.edit().apply();
            // Disabling play blocks a second spin until the selection listener re-enables it.
            play.setEnabled(false);
            play.setAlpha(0.5f);
        });
        luckyWheelView.setLuckyRoundItemSelectedListener(index -> {
            // Index n pays the label of the nth segment; index 3 gives 8 coins, the text of
            // luckyItem3.
            if (index == 1) coin = 0;
            if (index == 2) coin = 4;
            if (index == 3) coin = 8;
            if (index == 4) coin = 12;
            if (index == 5) coin = 16;
            if (index == 6) coin = 20;
            if (index == 7) coin = 24;
            if (index == 8) coin = 30;

            Intent spinagain = new Intent(getApplicationContext(), SpinFreeFireActivity.class);
            startActivity(spinagain);

            Toast.makeText(getApplicationContext(), "+ " + coin + " Coins", Toast.LENGTH_SHORT).show();
            // Reads the balance fresh from preferences before adding, so a stored "40" plus a win
            // of 16 is written back as "56".
            int mCurrentCoins = Integer.parseInt(coins.getString("Coins", "0"));
            mCurrentCoins = mCurrentCoins + coin;
            SharedPreferences.Editor editor = coins.edit();
            editor.putString("Coins", String.valueOf(mCurrentCoins));
            editor.apply();
            play.setEnabled(true);
            play.setAlpha(1);







        });
    }

    private int getRandomIndex() {
        Random random = new Random();
        int[] rewards = {1, 2, 3, 4, 5, 6, 7, 8};
        // nextInt(8) returns 0 to 7 with equal chance and the array shifts it up by one; x = 2
        // returns index 3.
        int x = random.nextInt(rewards.length);
        return rewards[x];
    }

    private int getRandomRound() {
        Random rand = new Random();
        // nextInt(10) gives 0 to 9, so the result ranges from 15 to 24.
        return rand.nextInt(10) + 15;
    }


    @Override
    public void onBackPressed() {
        Intent main = new Intent(WheelFreeFireActivity.this, MainFreeFireActivity.class);
        startActivity(main);
        // Like the other screens, the ad passed here may still be null if loading has not
        // finished.
        AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), WheelFreeFireActivity.this).showAndRender(loadedAd);
        finish();
    }
}
