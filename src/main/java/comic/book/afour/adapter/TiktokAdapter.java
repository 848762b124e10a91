/*
 * Binds TiktokBean items to rows. smallUrl is loaded as the image with ic_empty as the
 * placeholder, and the author name and video time are set after their labels.
 */
package comic.book.afour.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import comic.book.afour.entity.TiktokBean;

import quabetec.koqiwer.pintu.R;

public class TiktokAdapter extends BaseQuickAdapter<TiktokBean,BaseViewHolder> {
    /**
     * Passes layout id 0 and no data; the constructor is protected, so only this package or a
     * subclass can create one.
     */
    protected TiktokAdapter() {
        super(0, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TiktokBean bean) {
        Glide.with(getContext()).load(bean.smallUrl).placeholder(R.mipmap.ic_empty).into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title,"作者："+bean.authorName);
        holder.setText(R.id.time,"时长："+bean.videoTime);
    }
}
