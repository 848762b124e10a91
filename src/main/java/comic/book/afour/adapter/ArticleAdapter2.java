/*
 * Shows manhuamodel items in the item_article2 layout. Each row loads the item's image through
 * Glide, with ic_empty as the placeholder, and sets the item's title.
 */
package comic.book.afour.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import comic.book.afour.entity.manhuamodel;

import java.util.List;

import quabetec.koqiwer.pintu.R;

public class ArticleAdapter2 extends BaseQuickAdapter<manhuamodel, BaseViewHolder> {

    public ArticleAdapter2(List<manhuamodel> dataBeans){
        super(R.layout.item_article2, dataBeans);
    }
    @Override
    protected void convert(BaseViewHolder holder, manhuamodel item) {
        // The placeholder fills img while Glide loads the image from getImg.
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title,item.getTitle());
    }
}
