package comic.book.afour.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import quabetec.koqiwer.pintu.R;

public class ChoiceAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {

    protected ChoiceAdapter() {
        super(0, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.title, item);
        // A row counts as checked when checkedPosition equals getItemPosition(item). The title's selected state
        // and the check icon's visibility both follow this one flag.
        boolean isChecked = checkedPosition == getItemPosition(item);
        holder.getView(R.id.title).setSelected(isChecked);
        holder.setVisible(R.id.check, isChecked);
    }
}
