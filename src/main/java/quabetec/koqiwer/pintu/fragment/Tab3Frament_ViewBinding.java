/*
 * Assigns the required RecyclerView with id list to the fragment's list field.
 */
package quabetec.koqiwer.pintu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import quabetec.koqiwer.pintu.R;

public class Tab3Frament_ViewBinding implements Unbinder {
    public Tab3Frament_ViewBinding(Tab3Frament frament, View view) {
        // Throws if the view is missing or is not a RecyclerView.
        frament.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
