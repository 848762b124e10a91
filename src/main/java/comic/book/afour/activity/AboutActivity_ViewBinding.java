package comic.book.afour.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import quabetec.koqiwer.pintu.R;

public class AboutActivity_ViewBinding implements Unbinder {
    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'",
                QMUITopBarLayout.class);
        target.version = c.c(source, R.id.version, "field 'version'",
                TextView.class);
    }

    }
