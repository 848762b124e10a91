/*
 * Fills item_types rows from manhuamodel items: image, title, author with popularity, content text
 * and a background that alternates between rows.
 */
package comic.book.afour.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import comic.book.afour.entity.manhuamodel;

import java.util.List;

import quabetec.koqiwer.pintu.R;

public class TypesAdapter extends BaseQuickAdapter<manhuamodel, BaseViewHolder> {

    public TypesAdapter(List<manhuamodel> dataBeans) {
        super(R.layout.item_types, dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, manhuamodel item) {
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title,item.getTitle());
        holder.setText(R.id.title2,"作者："+item.getAuthor()+"  "+item.getRenqi());
        holder.setText(R.id.content,item.getContent());

        // Positions 0, 2 and 4 get bg_b1, and 1, 3 and 5 get bg_b2. A position of -1, meaning none
        // yet, gives -1 % 2 = -1, which selects bg_b2.
        holder.setImageResource(R.id.bgv, holder.getAdapterPosition()%2==0?R.mipmap.bg_b1:R.mipmap.bg_b2);
    }
}
