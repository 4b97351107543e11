/*
 * Lists ten fixed weapon skins in a RecyclerView and answers any item tap with a congratulations
 * dialog. The dialog's only button opens the address held in R.string.urlcong and closes the
 * screen. onCreate preloads one interstitial ad, then builds the views, the data list and the
 * adapter in that order, since the adapter needs both the RecyclerView and a filled mdata. Back,
 * from the system button or the back image, opens MainFreeFireActivity, shows the stored ad and
 * finishes.
 */
package com.zaldebex.skinfree;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.zaldebex.skinfree.model.FreeFire;
import com.zaldebex.skinfree.recyclerview.BookCallback;
import com.zaldebex.skinfree.recyclerview.CustomItemAnimator;
import com.zaldebex.skinfree.recyclerview.FreeFireAdapter;

import java.util.ArrayList;
import java.util.List;

public class WeaponsFreeFireActivity extends AppCompatActivity implements
        BookCallback {

    private FreeFireAdapter bookAdapter;
    private RecyclerView rvBooks;
    private List<FreeFire> mdata;


    private AppLovinAd loadedAd;
    private ImageView back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_fire_weapons);

        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                loadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
            }
        });


        back = findViewById(R.id.back);
        back.setOnClickListener(v -> onBackPressed());


        initViews();
        initmdataBooks();
        setupBookAdapter();
    }




    private void setupBookAdapter() {
        // Passing this as the callback lets the adapter report taps through onBookItemClick;
        // rvBooks and mdata must already be set, which the order in onCreate ensures.
        bookAdapter = new FreeFireAdapter(mdata, this);
        rvBooks.setAdapter(bookAdapter);
    }

    private void initmdataBooks() {
        mdata = new ArrayList<>();


        // Every entry carries the same points300 string, so all skins show one price regardless of
        // weapon.
        mdata.add(new FreeFire(R.drawable.img_1, "XM8", "Lively Beast", getString(R.string.points300)));
        mdata.add(new FreeFire(R.drawable.img_2, "SCAR", "Cupid", getString(R.string.points300)));
        mdata.add(new FreeFire(R.drawable.img_3, "AK-47", "Dragon", getString(R.string.points300)));
        mdata.add(new FreeFire(R.drawable.img_4, "M1014", "Apocalyptic Red", getString(R.string.points300)));
        mdata.add(new FreeFire(R.drawable.img_5, "M1887", "Tropical Parrot", getString(R.string.points300)));
        mdata.add(new FreeFire(R.drawable.img_6, "m1014", "Apocalyptic Green", getString(R.string.points300)));
        mdata.add(new FreeFire(R.drawable.img_7, "MP40", "Flashing Spade", getString(R.string.points300)));
        mdata.add(new FreeFire(R.drawable.img_8, "MP40", "Mechanical", getString(R.string.points300)));
        mdata.add(new FreeFire(R.drawable.img_9, "AWM", "Duke SwallowTail", getString(R.string.points300)));
        mdata.add(new FreeFire(R.drawable.img_10, "Kar98k", "Ice blue", getString(R.string.points300)));

    }

    private void initViews() {
        rvBooks = findViewById(R.id.rv_book);
        rvBooks.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size tells RecyclerView that adapter changes do not resize the list view itself,
        // letting it skip re-measuring.
        rvBooks.setHasFixedSize(true);
        rvBooks.setItemAnimator(new CustomItemAnimator());

    }

    @Override
    public void onBookItemClick(int position,
                                ImageView bookImage,
                                ImageView Rarity,
                                TextView bookTitle,
                                TextView bookSubtitle,
                                TextView tvPrice,
                                RatingBar ratingBar) {

        // Position and all passed views are ignored, so every item opens the same dialog.
        freefire();
    }

    @Override
    public void onBackPressed() {

        Intent main = new Intent(WeaponsFreeFireActivity.this, MainFreeFireActivity.class);
        startActivity(main);
        AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), WeaponsFreeFireActivity.this).showAndRender(loadedAd);
        finish();
    }

    public void freefire() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);

        alertDialog.setTitle(getString(R.string.congratulations));
        alertDialog.setMessage(getString(R.string.description_congratulations));


        // Only a positive button is set; the dialog can still be dismissed by back or an outside
        // tap, since the builder leaves it cancelable by default.
        alertDialog.setPositiveButton(getString(R.string.reedem), (dialog, which) -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.urlcong))));
            dialog.dismiss();
            // Unlike onBackPressed, this closes the list without starting MainFreeFireActivity or
            // showing an ad.
            finish();
        });


        alertDialog.create();
        alertDialog.show();
    }

}
