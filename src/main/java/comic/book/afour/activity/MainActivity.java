/*
 * Builds a bottom bar whose four tab views each switch one shared container to a screen. Each
 * screen's fragment is made on its first visit and after that is only hidden and shown, so it
 * keeps its state. tabIds and tabs run in parallel by index, and current holds the index on show,
 * or -1 before the first.
 */
package comic.book.afour.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import comic.book.afour.base.BaseActivity;
import comic.book.afour.fragment.HomeFrament;
import comic.book.afour.fragment.SettingFragment;
import comic.book.afour.fragment.TabFrament;
import comic.book.afour.fragment.VideoFrament;

import quabetec.koqiwer.pintu.R;

/**
 * The start: a bottom bar of four tabs, each hosting one screen.
 */
public class MainActivity extends BaseActivity {
    private final int[] tabIds = {R.id.tab_home, R.id.tab_type, R.id.tab_video, R.id.tab_setting};
    /**
     * Filled lazily; a null slot means that screen was never added to the container.
     */
    private final Fragment[] tabs = new Fragment[tabIds.length];
    /**
     * -1 means nothing is shown yet, so the first showTab hides nothing.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        for (int i = 0; i < tabIds.length; i++) {
            int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(tabs[current]);
        }
        if (tabs[index] == null) {
            // Indexes 0 to 2 pick one screen each, and any other index falls through to the
            // settings screen.
            tabs[index] = index == 0 ? new HomeFrament() : index == 1 ? new TabFrament()
                    : index == 2 ? new VideoFrament() : new SettingFragment();
            transaction.add(R.id.container, tabs[index]);
        } else {
            transaction.show(tabs[index]);
        }
        transaction.commitNow();
        // Only the tapped tab is marked selected; the other three are cleared.
        for (int i = 0; i < tabIds.length; i++) {
            findViewById(tabIds[i]).setSelected(i == index);
        }
        current = index;
    }
}
