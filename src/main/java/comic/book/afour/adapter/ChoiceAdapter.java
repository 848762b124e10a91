package comic.book.afour.adapter;

import android.widget.ImageView;

import androidx.media.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ChoiceAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {

    protected ChoiceAdapter() {
        super(0, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.title, item);
        ImageView checkView = holder.getView(quabetec.koqiwer.pintu.R.id.check);
        // A row counts as checked when checkedPosition equals getItemPosition(item). The title's selected state
        // and the check icon's visibility both follow this one flag.
        boolean isChecked = checkedPosition == getItemPosition(item);
        holder.getView(R.id.title).setSelected(isChecked);
        holder.setVisible(quabetec.koqiwer.pintu.R.id.check, isChecked);
    }
}
