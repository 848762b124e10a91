/*
 * Binds manhuamodel items to list rows. Each row loads the item's image with Glide, showing
 * ic_empty until it arrives, and sets the title and the author after a label.
 */
package comic.book.afour.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import comic.book.afour.entity.manhuamodel;

import quabetec.koqiwer.pintu.R;

public class ArticleAdapter extends BaseQuickAdapter<manhuamodel, BaseViewHolder> {

    protected ArticleAdapter(){
        // Passes layout id 0 and no data to BaseQuickAdapter. The constructor is protected, so
        // only this package or a subclass can create one.
        super(0, null);
    }
    @Override
    protected void convert(BaseViewHolder holder, manhuamodel item) {
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title,item.getTitle());
        holder.setText(R.id.title2,"作者:"+item.getAuthor());
    }
}
