/*
 * The points section of the member pages: an icon, the points number, its label and a detail
 * entry. There is no factory, so the view is built by inflating a layout whose root is this class.
 * onFinishInflate then binds the four children, which callers fill through the getters.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

/**
 * 我的积分 页面
 */
public class MemberPointsView  extends LinearLayout implements ViewProvider {

    private ImageView pointImg;
    private TextView pointText;
    private TextView pointLabel;
    private TextView pointDetail;

    public MemberPointsView(Context context) {
        super(context);
    }

    public MemberPointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Before this runs, each getter returns null.
        bindViews();
    }

    private void bindViews() {
        this.pointImg = (ImageView) findViewById(R.id.point_img);
        pointDetail = (TextView) findViewById(R.id.point_detail);
        pointText = (TextView) findViewById(R.id.point);
        pointLabel = (TextView) findViewById(R.id.point_label);
    }

    public ImageView getPointImg() {
        return pointImg;
    }

    public TextView getPointText() {
        return pointText;
    }

    public TextView getPointLabel() {
        return pointLabel;
    }

    public TextView getPointDetail() {
        return pointDetail;
    }

    @Override
    public View getView() {
        return this;
    }
}
