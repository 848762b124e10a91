/*
 * Base for list adapters that keep one selected row by index in checkedPosition. Subclasses
 * compare each row's position with it while binding, and selectPosition moves the selection and
 * redraws the rows involved.
 */
package comic.book.afour.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected int checkedPosition;

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Returns false and redraws nothing when the position is already selected or lies past the
     * last item, for example 5 in a 5-item list.
     */
    public boolean selectPosition(int position) {
        if (checkedPosition == position) {
            return false;
        }
        if (position > getItemCount() - 1) {
            return false;
        }
        int lastPos = this.checkedPosition;
        checkedPosition = position;
        // Both rows must be redrawn: the old one so it binds as unchecked, the new one so it binds
        // as checked.
        notifyItemChanged(lastPos);
        notifyItemChanged(checkedPosition);
        return true;
    }
}
