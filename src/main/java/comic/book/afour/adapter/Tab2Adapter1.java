package comic.book.afour.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quabetec.koqiwer.pintu.R;

/**
 * Each string is used as an image source and loaded into img, with quesheng as the placeholder.
 */
public class Tab2Adapter1 extends BaseQuickAdapter<String, BaseViewHolder> {
    public Tab2Adapter1(List<String> list) {
        super(R.layout.tab2, list);
    }
    @Override
    protected void convert(BaseViewHolder helper, String s) {
        Glide.with(getContext()).load(s).placeholder(R.mipmap.quesheng).into((ImageView) helper.findView(R.id.img));
    }
}
