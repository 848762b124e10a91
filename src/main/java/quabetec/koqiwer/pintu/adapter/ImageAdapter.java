/*
 * Binds each Integer item, used as a drawable resource id, into the img view of a tab2 row, for
 * example the lists Utils returns.
 */
package quabetec.koqiwer.pintu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import quabetec.koqiwer.pintu.R;

/**
 * A grid of pictures given by their drawable ids.
 */
public class ImageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.tab2);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        // The item must be a valid drawable id, since setImageResource loads it directly.
        holder.setImageResource(R.id.img, item);
    }
}
