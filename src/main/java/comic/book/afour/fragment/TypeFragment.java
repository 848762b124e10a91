/*
 * A list of comics for one category. The index comes from the "type" argument and picks one of
 * nine fixed tag names. ComicDatabase.queryByTag fills a vertical list with the comics for that
 * tag. A tap records the comic and hands it to the listener, which opens its detail page.
 */
package comic.book.afour.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import comic.book.afour.activity.ArticleDetailActivity;
import comic.book.afour.ad.AdFragment;
import comic.book.afour.adapter.TypesAdapter;
import comic.book.afour.data.ComicCallback;
import comic.book.afour.data.ComicDatabase;
import comic.book.afour.entity.manhuamodel;

import java.util.Arrays;

import quabetec.koqiwer.pintu.R;

public class TypeFragment extends AdFragment {
    private String[] typeNames = {"恋爱", "热血", "冒险", "修真", "搞笑", "生活", "玄幻", "校园", "动作"};
    private TypesAdapter adapter;
    @BindView(R.id.list1)
    RecyclerView list1;
    private manhuamodel selectedComic;

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedComic = this.adapter.getItem(position);
        // The pick is passed on to the listener, which opens the comic's detail page.
        if (listener != null) {
            listener.onComic(selectedComic);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type;
    }

    @Override
    protected void initViews() {
        // getArguments() must be non-null and "type" must be 0 to 8. For example, 2 selects "冒险",
        // and any value past 8 throws an index exception.
        int tabIndex = getArguments().getInt("type");
        list1.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TypesAdapter(null);
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        adapter.setList(ComicDatabase.queryByTag(Arrays.asList(typeNames).get(tabIndex)));
    }

    /**
     * The field initializer runs at construction, so the listener is set before initViews can
     * trigger a tap.
     */
    private ComicCallback listener = comic -> ArticleDetailActivity.start(getContext(), comic);
}
