/*
 * A RecyclerView adapter that shows Movie objects as poster cards with a title and a favorite
 * button. Binding loads each poster through Glide from a fixed w342 image base URL and reads
 * favorite state from FavoritesDao. Tapping a card shows an interstitial through AdManager and
 * opens the detail activity only after the ad is dismissed. Tapping the favorite button stores the
 * movie and locks the button. Each holder sizes its poster from the screen width when it is
 * created.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.weltatec.videobuddy.activities.CODELAB_MovieDetailActivity;
import com.videobuddy.video.movie.downloader.R;

import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.ShowViewHolder> {
    public List<Movie> items;
    public Activity activity;

    public MovieAdapter(Activity activity, List<Movie> items) {
        this.activity = activity;
        this.items = items;

        // Prepare the ad manager for this activity
        AdManager.getInstance().initAds(activity);
    }

    @Override
    public ShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShowViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_show_small, parent, false));
    }

    @Override
    public void onBindViewHolder(ShowViewHolder viewHolder, int position) {
        // The URL is the fixed w342 base with the movie's poster path appended. The request uses
        // the application context, and the cache strategy keeps fetched images on disk.
        RequestBuilder<Drawable> request = Glide.with(activity.getApplicationContext()).load("https://image.tmdb.org/t/p/w342/" + items.get(position).getPosterPath());
        request.dontAnimate();
        request.diskCacheStrategy(DiskCacheStrategy.ALL);
        request.into(viewHolder.posterView);

        // The title is cleared explicitly when null; otherwise a recycled holder would keep the
        // previous movie's text.
        if (items.get(position).getTitle() != null) {
            viewHolder.titleView.setText(items.get(position).getTitle());
        } else {
            viewHolder.titleView.setText("");
        }

        // Both branches set the icon and enabled state for the same reason. An existing favorite
        // gets a filled icon and a disabled button, so it can't be added again from the card.
        if (FavoritesDao.isMovieFavorite(activity, items.get(position).getId())) {
            viewHolder.favoriteButton.setImageResource(R.mipmap.ic_favorite_black_18dp);
            viewHolder.favoriteButton.setEnabled(false);
        } else {
            viewHolder.favoriteButton.setImageResource(R.mipmap.ic_favorite_border_black_18dp);
            viewHolder.favoriteButton.setEnabled(true);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ShowViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView posterView;
        public TextView titleView;
        public ImageButton favoriteButton;

        public ShowViewHolder(View view) {
            super(view);
            this.cardView = (CardView) view.findViewById(R.id.card_view_show_card);
            this.posterView = (ImageView) view.findViewById(R.id.image_view_show_card);
            this.titleView = (TextView) view.findViewById(R.id.text_view_title_show_card);
            this.favoriteButton = (ImageButton) view.findViewById(R.id.image_button_fav_show_card);

            // Get screen width and set the poster to have the calculated width and height
            ViewGroup.LayoutParams posterParams = this.posterView.getLayoutParams();
            // The width is 31% of the display width, computed once per holder at creation rather
            // than on each bind.
            posterParams.width = (int) (activity.getResources().getDisplayMetrics().widthPixels
                    * 0.31);

            ViewGroup.LayoutParams posterViewParams = this.posterView.getLayoutParams();
            // This is the same LayoutParams object as above, and the height divides the unrounded
            // width. For example, on a 1080-pixel-wide screen the width is (int)(334.8)=334 and
            // the height is (int)(334.8/0.66)=507, roughly a 0.66 width-to-height ratio.
            posterViewParams.height = (int) ((activity.getResources().getDisplayMetrics()
                    .widthPixels * 0.31) / 0.66);

            // Open the movie details through the ad manager when the card is tapped
            this.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdManager.getInstance().showInterstitial(activity, new AdManager.AdCallback() {
                        @Override
                        public void onDismissed() {
                            // The intent is built only inside onDismissed, so navigation waits for
                            // the ad callback. getAdapterPosition is read at dismissal time, and
                            // the id goes out under the "movie_id" extra.
                            Intent intent = new Intent(activity,
                                    CODELAB_MovieDetailActivity.class);
                            intent.putExtra("movie_id", items.get(getAdapterPosition()).getId());
                            activity.startActivity(intent);
                        }
                    });
                }
            });

            // Set a listener for the Favorite Button to handle user favorites
            this.favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    // Saves the id, poster path and title, then sets the filled icon and disables
                    // the button directly. This matches what onBindViewHolder shows for a
                    // favorite, without a rebind.
                    FavoritesDao.addMovieFavorite(activity, items.get(getAdapterPosition()).getId(),
                            items.get(getAdapterPosition()).getPosterPath(), items.get(getAdapterPosition()).getTitle());
                    favoriteButton.setImageResource(R.mipmap.ic_favorite_black_18dp);
                    favoriteButton.setEnabled(false);
                }
            });
        }
    }
}
