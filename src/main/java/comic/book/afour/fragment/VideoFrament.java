/*
 * Shows one character card at a time from beans read out of a bundled JSON asset, along with a
 * horizontal strip of fixed preview images and a banner in fl. Vertical swipes on hd move index
 * through the list, and updateCards refreshes both images and the three text rows. Taps never open
 * anything directly: they record currentBean, pendingAction and, for strip images, pendingIndex,
 * then call showAd(). The recorded work is run later by runPendingAction, which onPostResume posts
 * onto rv, so these fields are the state shared between the tap handlers and the resume path.
 */
package comic.book.afour.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import comic.book.afour.activity.AudioActivity;
import comic.book.afour.activity.SimplePlayer;
import comic.book.afour.ad.AdFragment;
import comic.book.afour.adapter.Tab2Adapter1;
import comic.book.afour.data.AssetReader;
import comic.book.afour.entity.TiktokBean;

import java.util.ArrayList;
import java.util.List;

import quabetec.koqiwer.pintu.R;

public class VideoFrament extends AdFragment {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.img1)
    QMUIRadiusImageView2 img1;
    @BindView(R.id.img2)
    QMUIRadiusImageView2 img2;
    @BindView(R.id.bg2)
    ImageView bg2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.hd)
    View hd;
    @BindView(R.id.fl)
    FrameLayout fl;

    Tab2Adapter1 adapter;
    /**
     * downY is where the current gesture began and lastY is the latest position seen, both in hd's
     * coordinates; they are only compared on ACTION_UP.
     */
    float downY, lastY;
    private List<TiktokBean> beans;
    private TiktokBean currentBean;
    private int pendingAction = -1;  // -1=无操作 1=播放视频 2=打开音频页 3=预览图片
    /**
     * Position within getDemoUrls() where the preview opens; it is only read for action 3.
     */
    private int pendingIndex = -1;
    /**
     * Position of the shown card in beans, kept within 0..beans.size()-1 by the swipe handler.
     */
    private int index = 0;

    /**
     * Puts the current bean in img2 and the following one in img1, wrapping to the first bean when
     * index is last. With 3 beans and index 2, img2 gets bean 2 and img1 gets bean 0. Expects
     * beans to hold at least one entry; with a single bean, both images show it.
     */
    private void updateCards() {
        if (index == beans.size() - 1) {
            Glide.with(context).load(beans.get(index).smallUrl).into(img2);
            Glide.with(context).load(beans.get(0).smallUrl).into(img1);
        } else {
            Glide.with(context).load(beans.get(index).smallUrl).into(img2);
            Glide.with(context).load(beans.get(index + 1).smallUrl).into(img1);
        }
        tv1.setText(beans.get(index).authorName);
        tv2.setText("身份：" + beans.get(index).statDataTypeKey);
        tv3.setText("特点：" + beans.get(index).gettagsstr());
    }

    /**
     * Builds a new list of seven fixed image addresses on each call. The strip adapter and the
     * preview both use it, so a position tapped in the strip matches the same image in the
     * preview.
     */
    public static List<String> getDemoUrls() {
        List<String> urls = new ArrayList<>();
        urls.add("https://pics6.baidu.com/feed/9f2f070828381f305948946b34b6ed0e6c06f0d9.jpeg?token=81ec71b22ce825d2afd5638c35626fa9");
        urls.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic3.zhimg.com%2F50%2Fv2-874ab4d73f6a17358d614dce64075793_hd.jpg&refer=http%3A%2F%2Fpic3.zhimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1642150428&t=805b51cb3105afe57efea53b63861dac");
        urls.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201802%2F11%2F20180211232357_MU4Uc.jpeg&refer=http%3A%2F%2Fb-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1642150428&t=958453f49d89cdd237762905dfd454f3");
        urls.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fnimg.ws.126.net%2F%3Furl%3Dhttp%3A%2F%2Fdingyue.ws.126.net%2F2021%2F0703%2Fa206f4adj00qvmt660040c000hs012hc.jpg%26thumbnail%3D650x2147483647%26quality%3D80%26type%3Djpg&refer=http%3A%2F%2Fnimg.ws.126.net&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1642150428&t=c9d3212277c27a8627b2d7bb78d14bf2");
        urls.add("https://pics7.baidu.com/feed/ac4bd11373f0820260a493bf499587ebaa641beb.jpeg?token=f693639daabbe01cc43fd0c8e879ef6a");
        urls.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic1.win4000.com%2Fmobile%2F2018-01-30%2F5a703244a0a8d.png&refer=http%3A%2F%2Fpic1.win4000.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1642150618&t=10de370d0da21090a57a5fc8a348652c");
        urls.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic2.zhimg.com%2F50%2Fv2-c56011174440717d4b13c8f4eb398823_hd.jpg&refer=http%3A%2F%2Fpic2.zhimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1642150618&t=9f72846b0e286c176977ce28dd57eb72");
        return urls;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initData() {
        loadBannerAd(fl);

        // Beans must be loaded before updateCards, which reads them immediately.
        beans = AssetReader.loadBeans(activity, "json/动漫.json");
        updateCards();
        adapter = new Tab2Adapter1(getDemoUrls());

        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped strip position becomes the preview's starting image; currentBean is
                // filled only so that runPendingAction's null check passes.
                pendingIndex = position;
                pendingAction = 3;
                currentBean = beans.get(index);
                showAd();
            }
        });

        // Returning true from onTouch keeps hd as the receiver of the whole gesture, so the MOVE
        // and UP events arrive here.
        hd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = downY = event.getY();//记录开始滑动位置
                        break;
                    case MotionEvent.ACTION_MOVE:
                        lastY = event.getY();//记录滑动结束时位置
                        break;
                    // A move must exceed 30 px to count, and a plain tap leaves lastY equal to
                    // downY and changes nothing. Swiping down advances and wraps from the last
                    // bean to the first (with 5 beans, index 4 becomes 0). Swiping up stops at
                    // index 0 and shows a toast instead of wrapping.
                    case MotionEvent.ACTION_UP:
                        //手指抬起时计算差值 这里为纵坐标差值
                        if ((lastY - downY) > 0 && Math.abs(lastY - downY) > 30) {//判断向下滑动
                            if (index < beans.size() - 1) index++;
                            else index = 0;
                            updateCards();
                        } else if ((lastY - downY) < 0 && Math.abs(lastY - downY) > 30) {//判断向上滑动
                            if (index > 0) {
                                index--;
                                updateCards();
                            } else {
                                Toast.makeText(context, "已经是第一个", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                }
                return true;
            }
        });
    }

    @Override
    protected void onPostResume() {
        // Runs the recorded action on return to this screen; posting onto rv queues it on the main
        // thread behind the current resume work.
        rv.post(() -> runPendingAction());
    }

    /**
     * Acts only when both a bean and an action were recorded, and clears both afterwards in every
     * case. Each tap's action therefore runs at most once, and a later resume with no new tap does
     * nothing. pendingIndex is not cleared, but every strip tap rewrites it.
     */
    private void runPendingAction() {
        if (currentBean != null && pendingAction != -1) {
            switch (pendingAction) {
                case 1:
                    SimplePlayer.play(getContext(), currentBean.authorName, currentBean.movUrl);
                    break;
                case 2:
                    AudioActivity.Launcher.launch(activity, currentBean);
                    break;
                case 3:
                    // Opens the same list the strip shows, starting at the tapped position.
                    ImagePreview.getInstance()
                            .setContext(getContext())
                            .setImageList(getDemoUrls())
                            .setIndex(pendingIndex)
                            .I(true)
                            .J(true)
                            .start();
                    break;
            }
        }
        pendingAction = -1;
        currentBean = null;
    }

    /**
     * Both clickable views take a snapshot of the card shown now, so a swipe before the action
     * runs does not change which bean is used. qib1 queues the video and bg2 queues the audio
     * page.
     */
    @OnClick({R.id.bg2, R.id.qib1})
    public void onViewClick(View view) {
        currentBean = beans.get(index);
        switch (view.getId()) {
            case R.id.qib1:
                pendingAction = 1;
                showAd();
                break;
            case R.id.bg2:
                pendingAction = 2;
                showAd();
                break;
        }
    }
}
