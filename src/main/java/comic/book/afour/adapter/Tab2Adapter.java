/*
 * Shows strings as tab labels in tab2_item. The label at checkedPosition gets blue text on the
 * selected background, and every other label gets white text on the normal background.
 */
package comic.book.afour.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import quabetec.koqiwer.pintu.R;

public class Tab2Adapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {
    public Tab2Adapter(List<String> list) {
        super(R.layout.tab2_item, list);
        // Starting at 0 highlights the first tab before any call to selectPosition.
        checkedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        boolean isCheckItem = getItemPosition(s) == checkedPosition;
        if (isCheckItem){
            helper.setTextColor(R.id.tvname, Color.parseColor("#2542C4"));
            helper.setBackgroundResource(R.id.tvname,R.mipmap.tab2_itemsel);
        }else {
            helper.setTextColor(R.id.tvname,Color.parseColor("#FFFFFF"));
            helper.setBackgroundResource(R.id.tvname,R.mipmap.tab1_itemnor);
        }
        helper.setText(R.id.tvname, s);
    }
}
