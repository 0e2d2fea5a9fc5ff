/*
 * RecyclerView adapter that shows movies as large cards with backdrop, title, rating, genres and a
 * favourite button. Each bind reads the favourite state from FavoritesDao, so recycled rows
 * reflect the database. Tapping a card shows an AdManager interstitial and opens the movie detail
 * activity only in the ad's onDismissed callback. Tapping the favourite button writes through
 * FavoritesDao and switches the button to its filled, disabled state.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.weltatec.videobuddy.activities.CODELAB_MovieDetailActivity;
import com.videobuddy.video.movie.downloader.R;

import java.util.List;

public class ShowListAdapter extends RecyclerView.Adapter<ShowListAdapter.ShowViewHolder> {
    public Activity activity;
    public List<Movie> shows;

    public ShowListAdapter(Activity activity, List<Movie> shows) {
        this.activity = activity;
        this.shows = shows;
        // Ads are initialised when the adapter is built, before any card tap can request an
        // interstitial.
        AdManager.getInstance().initAds(activity);
    }

    @Override
    public ShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; the parent only
        // supplies layout params.
        return new ShowViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_show_large, parent, false));
    }

    @Override
    public void onBindViewHolder(final ShowViewHolder showViewHolder, final int position) {
        // Loads the backdrop rather than the poster, at the w780 size, through the application
        // context so the request is not tied to this activity's lifecycle.
        RequestBuilder<Drawable> request = Glide.with(this.activity.getApplicationContext()).load("https://image.tmdb.org/t/p/w780/" + this.shows.get(position).getBackdropPath());
        request.dontAnimate();
        // DiskCacheStrategy.ALL keeps both the source image and the transformed result on disk.
        request.diskCacheStrategy(DiskCacheStrategy.ALL);
        request.into(showViewHolder.posterImage);
        if (this.shows.get(position).getTitle() != null) {
            showViewHolder.titleText.setText(this.shows.get(position).getTitle());
        } else {
            // Cleared explicitly so a recycled holder never keeps the previous row's title.
            showViewHolder.titleText.setText("");
        }
        // Missing or non-positive ratings hide the label rather than showing 0.0.
        if (this.shows.get(position).getRating() == null || this.shows.get(position).getRating().doubleValue() <= 0.0d) {
            showViewHolder.ratingText.setVisibility(View.GONE);
        } else {
            showViewHolder.ratingText.setVisibility(View.VISIBLE);
            // %.1f rounds to one decimal using the default locale, so a rating of 6.84 shows as
            // 6.8★.
            showViewHolder.ratingText.setText(String.format("%.1f", this.shows.get(position).getRating()) + "★");
        }
        bindGenres(showViewHolder, this.shows.get(position));
        // A saved favourite shows the filled icon with the button disabled, so it cannot be added
        // again from this row.
        if (FavoritesDao.isMovieFavorite(this.activity, this.shows.get(position).getId())) {
            showViewHolder.favoriteButton.setImageResource(R.mipmap.ic_favorite_black_18dp);
            showViewHolder.favoriteButton.setEnabled(false);
            // Returns early so the not-favourite branch below does not overwrite that state.
            return;
        }
        showViewHolder.favoriteButton.setImageResource(R.mipmap.ic_favorite_border_black_18dp);
        // Re-enabled here because a recycled holder may have been disabled by an earlier favourite
        // row.
        showViewHolder.favoriteButton.setEnabled(true);
    }

    @Override
    public int getItemCount() {
        return this.shows.size();
    }

    /**
     * Finds the card's views once, sizes the image area from the screen width, and attaches click
     * listeners that read the adapter position at click time.
     */
    public class ShowViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageButton favoriteButton;
        public RelativeLayout imageLayout;
        public TextView genreText;
        public ImageView posterImage;
        public TextView ratingText;
        public TextView titleText;

        public ShowViewHolder(View view) {
            super(view);
            this.cardView = (CardView) view.findViewById(R.id.card_view_show_card);
            this.imageLayout = (RelativeLayout) view.findViewById(R.id.image_layout_show_card);
            this.posterImage = (ImageView) view.findViewById(R.id.image_view_show_card);
            this.titleText = (TextView) view.findViewById(R.id.text_view_title_show_card);
            this.ratingText = (TextView) view.findViewById(R.id.text_view_rating_show_card);
            this.genreText = (TextView) view.findViewById(R.id.text_view_genre_show_card);
            this.favoriteButton = (ImageButton) view.findViewById(R.id.image_button_fav_show_card);
            ViewGroup.LayoutParams layoutParams = this.imageLayout.getLayoutParams();
            // Width is 90% of the screen, and height is that width divided by 1.77; on a
            // 1080-pixel screen that is 972 wide and 549 high after truncation.
            layoutParams.width = (int) (ShowListAdapter.this.activity.getResources().getDisplayMetrics().widthPixels * 0.9d);
            ViewGroup.LayoutParams layoutParams2 = this.imageLayout.getLayoutParams();
            layoutParams2.height = (int) ((ShowListAdapter.this.activity.getResources().getDisplayMetrics().widthPixels * 0.9d) / 1.77d);
            this.cardView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Navigation is placed inside onDismissed, so the detail screen opens only
                    // once the interstitial flow ends.
                    AdManager.getInstance().showInterstitial(ShowListAdapter.this.activity, new AdManager.AdCallback() {
                        @Override
                        public void onDismissed() {
                            Intent intent = new Intent(ShowListAdapter.this.activity, CODELAB_MovieDetailActivity.class);
                            // The position is read when the ad is dismissed, not captured when the
                            // card was tapped.
                            intent.putExtra("movie_id", ShowListAdapter.this.shows.get(ShowViewHolder.this.getAdapterPosition()).getId());
                            ShowListAdapter.this.activity.startActivity(intent);
                        }
                    });
                }
            });
            this.favoriteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Haptic feedback fires before the database write.
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    // Saves the current row's id, poster path and title; addMovieFavorite does
                    // nothing if the id is null or already stored.
                    FavoritesDao.addMovieFavorite(ShowListAdapter.this.activity, ShowListAdapter.this.shows.get(ShowViewHolder.this.getAdapterPosition()).getId(), ShowListAdapter.this.shows.get(ShowViewHolder.this.getAdapterPosition()).getPosterPath(), ShowListAdapter.this.shows.get(ShowViewHolder.this.getAdapterPosition()).getTitle());
                    // Updates the button directly instead of rebinding the row, matching what
                    // onBindViewHolder shows for a favourite.
                    ShowViewHolder.this.favoriteButton.setImageResource(R.mipmap.ic_favorite_black_18dp);
                    ShowViewHolder.this.favoriteButton.setEnabled(false);
                }
            });
        }
    }

    /**
     * Joins the resolvable genre names with comma-space, skipping null ids and ids for which
     * LookupTable returns no name.
     */
    public final void bindGenres(ShowViewHolder showViewHolder, Movie show) {
        String genres = "";
        for (int i = 0; i < show.getGenreIds().size(); i++) {
            if (!(show.getGenreIds().get(i) == null || LookupTable.nameOf(show.getGenreIds().get(i)) == null)) {
                genres = genres + LookupTable.nameOf(show.getGenreIds().get(i)) + ", ";
            }
        }
        if (!genres.isEmpty()) {
            // Drops the trailing separator, so Action and Drama build "Action, Drama, " and become
            // "Action, Drama".
            showViewHolder.genreText.setText(genres.substring(0, genres.length() - 2));
        } else {
            // Cleared when no genre resolves, so recycled rows lose their old text.
            showViewHolder.genreText.setText("");
        }
    }
}
