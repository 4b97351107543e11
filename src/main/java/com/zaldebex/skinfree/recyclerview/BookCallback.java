package com.zaldebex.skinfree.recyclerview;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Told by FreeFireAdapter when a row is tapped, with the row's position and views.
 */
public interface BookCallback {

    void onBookItemClick(int position,
                         ImageView bookImage,
                         ImageView Rarity,
                         TextView bookTitle,
                         TextView bookSubtitle,
                         TextView tvPrice,
                         RatingBar ratingBar);
}
