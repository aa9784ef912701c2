/*
 * A topic list cell with a square cover, a title, the author's name and avatar, and a like button
 * with its count. inflate builds it from topic_group_item_view, and onFinishInflate finds the
 * children and sizes the cover. The cover size comes from a screen width that getScreenWidth reads
 * once and caches in a static field shared by every cell.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.like.LikeButton;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;

/**
 * 话题列表项，包含封面、标题、作者和点赞
 */
public class TopicGroupItemView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView cover;
    private TextView title;
    private TextView nameText;
    private CircleAsyncImageView avatar;
    private LikeButton praiseIcon;
    private TextView praiseNum;

    /**
     * Zero means not read yet; once non-zero it is kept for the life of the process.
     */
    private static int screenWidth = 0;

    public TopicGroupItemView(Context context) {
        super(context);
    }

    public TopicGroupItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicGroupItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static TopicGroupItemView inflate(Context context) {
        return (TopicGroupItemView) ViewInflater.inflate(context, R.layout.topic_group_item_view);
    }

    @Override
    protected void onFinishInflate() {
        initViews();
        super.onFinishInflate();
    }

    private void initViews() {
        cover = (GalvalioImageView) findViewById(R.id.iv_cover);
        title = (TextView) findViewById(R.id.tv_title);
        nameText = (TextView) findViewById(R.id.tv_name);
        praiseNum = (TextView) findViewById(R.id.tv_praise_num);
        avatar = (CircleAsyncImageView) findViewById(R.id.iv_avatar);
        praiseIcon = (LikeButton) findViewById(R.id.iv_praise_icon);
        //内容图片是正方形的
        if (getScreenWidth(getContext()) > 0) {
            ViewGroup.LayoutParams params = cover.getLayoutParams();
            // Reads the static field directly, which getScreenWidth has just filled.
            params.width = (screenWidth - ScreenUtils.dip2px(getContext(), 25.0F)) / 2;
            params.height = params.width;
            cover.setLayoutParams(params);
        }
    }

    public static synchronized int getScreenWidth(Context context) {
        // synchronized so that concurrent first calls cannot interleave the read. A 0 from the
        // display leaves the field at 0, so the next call reads it again.
        if (screenWidth == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            screenWidth = wm.getDefaultDisplay().getWidth();
        }
        return screenWidth;
    }
    public GalvalioImageView getCover() {
        return cover;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getName(){
        return nameText;
    }

    public TextView getPraiseNum(){
        return praiseNum;
    }

    public CircleAsyncImageView getAvatar(){
        return avatar;
    }

    public LikeButton getPraiseIcon(){
        return praiseIcon;
    }

    @Override
    public View getView() {
        return this;
    }
}
