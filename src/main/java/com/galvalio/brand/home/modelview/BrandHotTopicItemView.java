/*
 * One hot topic cell: a picture plus a praise icon and count, all looked up after inflation, and
 * an int position that callers store and read back. inflate builds the cell under a parent, and
 * the class itself fills no content.
 */
package com.galvalio.brand.home.modelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/***
 * hot topic item view
 *
 */
public class BrandHotTopicItemView extends RelativeLayout implements ViewProvider {
    private GalvalioImageView hotTopicPic;
    private ImageView praiseIcon;
    private TextView praiseNum;
    /**
     * Only setPosition writes this and only getPosition reads it. It starts at 0, and nothing in
     * this class changes it on its own.
     */
    private int position;

    public BrandHotTopicItemView(Context context, AttributeSet attrs,
                                 int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public BrandHotTopicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHotTopicItemView(Context context) {
        super(context);
    }

    /**
     * The cast requires the root of brand_hot_topic_item_view to be this class.
     */
    public static BrandHotTopicItemView inflate(ViewGroup parent) {
        return (BrandHotTopicItemView) ViewInflater.inflate(parent, R.layout.brand_hot_topic_item_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        hotTopicPic = (GalvalioImageView) findViewById(R.id.iv_hot_topic_pic);
        // The praise icon is a plain ImageView, while the topic picture uses GalvalioImageView.
        praiseIcon = (ImageView) findViewById(R.id.iv_praise_icon);
        praiseNum = (TextView) findViewById(R.id.tv_praise_num);
    }

    public GalvalioImageView getHotTopicPic() {
        return hotTopicPic;
    }

    public ImageView getPraiseIcon() {
        return praiseIcon;
    }

    public TextView getPraiseNum() {
        return praiseNum;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
