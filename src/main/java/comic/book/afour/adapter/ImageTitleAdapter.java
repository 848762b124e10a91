/*
 * Feeds manhuamodel items to a banner. onCreateHolder inflates banner_image_title for each page
 * and wraps it in ImageTitleHolder, which finds the image and title views once. onBindView then
 * fills those views with the item's image and title.
 */
package comic.book.afour.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.adapter.BannerAdapter;

import comic.book.afour.entity.manhuamodel;

import java.util.List;

import quabetec.koqiwer.pintu.R;

public class ImageTitleAdapter extends BannerAdapter<manhuamodel, ImageTitleAdapter.ImageTitleHolder> {

    public ImageTitleAdapter(List<manhuamodel> datas) {
        super(datas);
    }

    @Override
    public void onBindView(ImageTitleHolder holder, manhuamodel data, int position, int size) {
        // Glide is tied to the row's view and skips the memory cache. It keeps both the source and
        // the decoded image on disk, so each bind reads from disk or the network rather than from
        // memory.
        Glide.with(holder.itemView)
                .load(data.getImg())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.image);
        holder.title.setText(data.getTitle());
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the page the parent's layout
        // params and leaves attaching to the banner.
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.banner_image_title, parent, false));
    }

    class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public ImageTitleHolder(@NonNull View view) {
            super(view);
            // Looking the views up once per holder spares onBindView a search of the view tree on
            // every bind.
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.bannerTitle);
        }
    }

}
