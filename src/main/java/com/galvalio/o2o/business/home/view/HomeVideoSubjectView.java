/*
 * Shows three square picture-and-title tiles in a row and opens each tile's detail link on tap.
 * onFinishInflate looks up the child views and sizes the tiles, so it must run before setData.
 * setData fills the tiles from the first three list items and wires their clicks. A tap goes
 * through openDetail, which chooses a web page or an in-app route from the link's scheme and then
 * records the click.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.FoodVideSubjectModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.base.utils.ScreenUtils;

import java.util.List;

public class HomeVideoSubjectView extends LinearLayout {
    private GalvalioImageView picture1;
    private GalvalioImageView picture2;
    private GalvalioImageView picture3;
    private TextView title1;
    private TextView title2;
    private TextView title3;
    /**
     * Tile containers: they receive the click listeners and the computed square size.
     */
    private View subjectLayout1;
    private View subjectLayout2;
    private View subjectLayout3;

    public HomeVideoSubjectView(Context context) {
        super(context);
        init(context);
    }

    public HomeVideoSubjectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeVideoSubjectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        picture1 = (GalvalioImageView) findViewById(R.id.iv_recommend1);
        picture2 = (GalvalioImageView) findViewById(R.id.iv_recommend2);
        picture3 = (GalvalioImageView) findViewById(R.id.iv_recommend3);

        title1 = (TextView) findViewById(R.id.tv_recommend1);
        title2 = (TextView) findViewById(R.id.tv_recommend2);
        title3 = (TextView) findViewById(R.id.tv_recommend3);

        subjectLayout1 = findViewById(R.id.layout_subject1);
        subjectLayout2 = findViewById(R.id.layout_subject2);
        subjectLayout3 = findViewById(R.id.layout_subject3);

        // Each tile gets a third of the screen width minus 48dp, in pixels. For example, a 1080px
        // screen at density 3 gives (1080 - 144) / 3 = 312px, and integer division drops any
        // remainder.
        int itemSize = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(48.0F, getContext())) / 3;
        // LayoutParams here is LinearLayout's, so each tile's parent must be a LinearLayout or the
        // cast throws. Width and height both take itemSize to keep the tiles square.
        LayoutParams lp1 = (LayoutParams) subjectLayout1.getLayoutParams();
        lp1.width = itemSize;
        lp1.height = itemSize;
        subjectLayout1.setLayoutParams(lp1);
        LayoutParams  lp2  = (LayoutParams) subjectLayout2.getLayoutParams();
        lp2.width = itemSize;
        lp2.height = itemSize;
        subjectLayout2.setLayoutParams(lp2);
        LayoutParams lp3 = (LayoutParams) subjectLayout3.getLayoutParams();
        lp3.width = itemSize;
        lp3.height = itemSize;
        subjectLayout3.setLayoutParams(lp3);
    }

    public void setData(final List<FoodVideSubjectModel.Item> items) {
        // A null list or one with fewer than three items hides the whole view, and items past the
        // third are ignored.
        if (items != null && items.size() >= 3) {
            picture1.loadImage(items.get(0).getPic());
            picture2.loadImage(items.get(1).getPic());
            picture3.loadImage(items.get(2).getPic());

            title1.setText(items.get(0).getTitle());
            title2.setText(items.get(1).getTitle());
            title3.setText(items.get(2).getTitle());

            // The listeners keep the list passed in and read from it at tap time. The position
            // handed on is 1-based, for tracking.
            subjectLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail(v, items.get(0), 1);

                }
            });

            subjectLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail(v, items.get(1), 2);
                }
            });

           subjectLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail(v, items.get(2), 3);
                }
            });

            // Exposure is recorded once per successful setData call.
            HomeTrackUtils.trackCatePointExposure();
        } else {
            setVisibility(GONE);
        }
    }

    final void openDetail(View view, FoodVideSubjectModel.Item item, int position) {
        if(item.getDetailUrl().startsWith("http://") || item.getDetailUrl().startsWith("https://")){
            H5Service.getInstance().with(view.getContext()).target(ShadowH5Activity.class)
                    .url(item.getDetailUrl()).start();
        }else{
            FFanRouter.route(view.getContext(), item.getDetailUrl());
        }

        HomeTrackUtils.trackCatePointClick(item.getId(), item.getType(), position);
    }
}
