/*
 * Binds a list of TvShow entries to small RecyclerView cards. Each card gets its poster through
 * Glide, its name, and a favorite button whose state is read from FavoritesDao. Tapping the button
 * stores the show and disables the button, so this adapter can add a favorite but never removes
 * one. The adapter keeps a reference to the caller's list, so the owner must call a notify method
 * after changing it. The constructor also passes the activity to AdManager's initAds before any
 * card is bound.
 */
package unnamed;

import android.app.Activity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.videobuddy.video.movie.downloader.R;

import java.util.List;

/**
 * MovieAdapter's twin for TV shows: poster, name and favorite button on item_show_small cards.
 * There is no TV detail screen, so a card opens nothing.
 */
public class TvShowAdapter extends RecyclerView.Adapter<TvShowAdapter.ShowViewHolder> {
    public List<TvShow> items;
    public Activity activity;

    public TvShowAdapter(Activity activity, List<TvShow> items) {
        this.activity = activity;
        this.items = items;
        AdManager.getInstance().initAds(activity);
    }

    @Override
    public ShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // still passed so the layout's params are applied.
        return new ShowViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_show_small, parent, false));
    }

    @Override
    public void onBindViewHolder(ShowViewHolder viewHolder, int position) {
        TvShow tvShow = items.get(position);
        // Using the application context ties the Glide request to the app's lifecycle, not this
        // activity's. dontAnimate shows the image without a fade, and DiskCacheStrategy.ALL caches
        // both the source and the resized image on disk.
        Glide.with(activity.getApplicationContext()).load("https://image.tmdb.org/t/p/w342/" + tvShow.getPosterPath())
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.posterView);
        // A null name is set as empty text so that a recycled card never keeps the previous show's
        // title.
        viewHolder.titleView.setText(tvShow.getName() != null ? tvShow.getName() : "");
        boolean favorite = FavoritesDao.isTvShowFavorite(activity, tvShow.getId());
        // The icon and the enabled state are both set on every bind because holders are reused: a
        // favorite gets the filled icon and a disabled button, and any other show gets the border
        // icon and an enabled button.
        viewHolder.favoriteButton.setImageResource(favorite ? R.mipmap.ic_favorite_black_18dp : R.mipmap.ic_favorite_border_black_18dp);
        viewHolder.favoriteButton.setEnabled(!favorite);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ShowViewHolder extends RecyclerView.ViewHolder {
        public ImageView posterView;
        public TextView titleView;
        public ImageButton favoriteButton;

        public ShowViewHolder(View view) {
            super(view);
            this.posterView = (ImageView) view.findViewById(R.id.image_view_show_card);
            this.titleView = (TextView) view.findViewById(R.id.text_view_title_show_card);
            this.favoriteButton = (ImageButton) view.findViewById(R.id.image_button_fav_show_card);

            // Same poster size as MovieAdapter's: 31% of the screen width, portrait ratio.
            ViewGroup.LayoutParams posterParams = this.posterView.getLayoutParams();
            // The layout params are changed in place. Example: on a 1080-pixel-wide screen the
            // width is (int) 334.8 = 334, and the height uses the unrounded width, (int) (334.8 /
            // 0.66) = (int) 507.27 = 507.
            posterParams.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.31);
            posterParams.height = (int) ((activity.getResources().getDisplayMetrics().widthPixels * 0.31) / 0.66);

            this.favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    // getAdapterPosition gives the item's position at click time, not at bind
                    // time. It returns -1 (NO_POSITION) while the item is removed or layout is
                    // pending, and items.get needs a valid index.
                    TvShow tvShow = items.get(getAdapterPosition());
                    FavoritesDao.addTvShowFavorite(activity, tvShow.getId(), tvShow.getPosterPath(), tvShow.getName());
                    // The button is updated directly instead of rebinding, and it ends in the same
                    // state onBindViewHolder gives a favorite.
                    favoriteButton.setImageResource(R.mipmap.ic_favorite_black_18dp);
                    favoriteButton.setEnabled(false);
                }
            });
        }
    }
}
