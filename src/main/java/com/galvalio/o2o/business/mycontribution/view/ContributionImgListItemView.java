package com.galvalio.o2o.business.mycontribution.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * Row of the uploaded-images list: the upload date, a grid of the images, the "more" toggle with
 * the image count and the load-more view. Its fields are bound only when built through inflate.
 */
public class ContributionImgListItemView extends LinearLayout implements ViewProvider {

    private TextView imgUpTime;
    private GridView imgContainer;
    private TextView imgMoreView;
    private View loadMoreImgsView;
    private int viewPaddingTop;

    public ContributionImgListItemView(Context context) {
        super(context);
    }

    public ContributionImgListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContributionImgListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static ContributionImgListItemView inflate(ViewGroup parent) {
        return (ContributionImgListItemView) ViewInflater.inflate(parent, R.layout.contribution_upload_img_list_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imgUpTime = (TextView) findViewById(R.id.tv_contribution_img_up_time);
        imgContainer = (GridView) findViewById(R.id.gv_contribution_img_container);
        imgMoreView = (TextView) findViewById(R.id.tv_contribution_img_more);
        loadMoreImgsView = findViewById(R.id.tv_contribution_load_more_imgs);
    }

    public void setImgUpTime(String time) {
        imgUpTime.setText(time);
    }

    public GridView getImgContainer() {
        return imgContainer;
    }

    public TextView getImgMoreView() {
        return imgMoreView;
    }

    public View getLoadMoreImgsView() {
        return loadMoreImgsView;
    }

    /** Collapsed: shows the image count, the toggle points down. */
    public void setImgMoreNum(int count) {
        imgMoreView.setText(String.valueOf(count));
        imgMoreView.setSelected(false);
    }

    /** Expanded: shows the image count, the toggle points up. */
    public void setImgMoreUp(int count) {
        imgMoreView.setText(String.valueOf(count));
        imgMoreView.setSelected(true);
    }

    /**
     * The row position, which the adapter stores as the tag of the more view; -1 before the
     * adapter has tagged it.
     */
    public int getPosition() {
        Object tag = imgMoreView.getTag(R.id.tv_contribution_img_more);
        return tag instanceof Integer ? ((Integer) tag).intValue() : -1;
    }

    public int getViewPaddingTop() {
        return viewPaddingTop;
    }

    public void setViewPaddingTop(int viewPaddingTop) {
        this.viewPaddingTop = viewPaddingTop;
    }

    @Override
    public View getView() {
        return this;
    }
}
