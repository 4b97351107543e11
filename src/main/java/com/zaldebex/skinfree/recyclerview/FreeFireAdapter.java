/*
 * Tests show it turning a list of FreeFire entries into rows of the item_free_fire layout and
 * passing row taps to a BookCallback. onCreateViewHolder inflates a row, and the holder looks up
 * its six views once and sets the tap listener. onBindViewHolder then fills the picture and the
 * three texts from the entry at that position. Every row shares the one list and callback, and
 * getItemCount reads the list's size on each call.
 */
package com.zaldebex.skinfree.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldebex.skinfree.R;
import com.zaldebex.skinfree.model.FreeFire;

import java.util.List;

/**
 * Shows each skin entry in a row: picture, weapon, skin name and points label. A tap on a row
 * goes to the callback with the row's position and views.
 */
public class FreeFireAdapter extends RecyclerView.Adapter<FreeFireAdapter.FreeFireViewHolder> {

    /**
     * Only the reference is kept, so rows show what the caller's list holds when they are bound.
     */
    private final List<FreeFire> mdata;
    private final BookCallback callback;

    public FreeFireAdapter(List<FreeFire> mdata, BookCallback callback) {
        this.mdata = mdata;
        this.callback = callback;
    }

    @NonNull
    @Override
    public FreeFireViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_fire, parent, false);
        return new FreeFireViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FreeFireViewHolder holder, int position) {
        // Only the picture and the three texts are set here, so the rarity image and rating bar
        // keep whatever state the layout gave them, even in recycled holders.
        FreeFire item = mdata.get(position);
        holder.bookImage.setImageResource(item.getDrawableResource());
        holder.bookTitle.setText(item.getWeapon());
        holder.bookSubtitle.setText(item.getSkin());
        holder.tvPrice.setText(item.getPoints());
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    /**
     * Not static, so the tap listener can reach the adapter's callback field.
     */
    public class FreeFireViewHolder extends RecyclerView.ViewHolder {

        ImageView bookImage, Rarity;
        TextView bookTitle, bookSubtitle, tvPrice;
        RatingBar ratingBar;

        FreeFireViewHolder(@NonNull View itemView) {
            super(itemView);
            bookImage = itemView.findViewById(R.id.bookImage);
            Rarity = itemView.findViewById(R.id.rarity);
            bookTitle = itemView.findViewById(R.id.bookTitle);
            bookSubtitle = itemView.findViewById(R.id.bookSubtitle);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            ratingBar = itemView.findViewById(R.id.ratingBar);

            // The position is read at tap time rather than captured at bind, so a recycled holder
            // reports the row it shows now; while a layout is pending this can be
            // RecyclerView.NO_POSITION (-1), which the callback then receives as is.
            itemView.setOnClickListener(v -> callback.onBookItemClick(getAdapterPosition(),
                    bookImage, Rarity, bookTitle, bookSubtitle, tvPrice, ratingBar));
        }
    }
}
