/*
 * A strip of hot topic images under a clickable title. After inflation the title and the strip
 * layout are looked up, and the title gets a listener that records a click statistic and starts
 * BrandTopicListActivity. setAlbums rebuilds the strip with one rounded image per album. Clicking
 * an image records the album id and opens that album's H5 topic page.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.galvalio.brand.brand.activity.BrandTopicListActivity;
import com.galvalio.o2o.business.brand.model.BrandHomeBaseInfoResultModel;
import com.galvalio.o2o.business.brand.statistics.BrandDetailsStatistics;
import com.galvalio.o2o.ffcommon.view.image.roundedcorner.RoundedCornerImageView;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public class BrandHomeHotsContainer extends LinearLayout {
    private RelativeLayout titleLayout;
    private LinearLayout hotsLayout;
    public BrandHomeHotsContainer(Context context) {
        super(context);
    }

    public BrandHomeHotsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHomeHotsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initViews must run before bindListeners, which reads titleLayout and would throw
        // NullPointerException if it were still unset.
        initViews();
        bindListeners();
    }
    private void initViews(){
        titleLayout = (RelativeLayout) findViewById(R.id.rl_hots_title);

        hotsLayout = (LinearLayout) findViewById(R.id.brand_home_hots_container);
    }

    private void bindListeners() {
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandDetailsStatistics.onHotsTitleClick();
                BrandTopicListActivity.start(v.getContext());
            }
        });
    }

    public void setAlbums(List<BrandHomeBaseInfoResultModel.BaseInfoDataResultModel.AlbumUrlsModel> albums) {

        // A null or empty list returns before removeAllViews, so the images from an earlier call
        // stay on screen.
        if (!CollectionUtils.isEmpty(albums)) {
            hotsLayout.removeAllViews();
            int itemWidth = getResources().getDimensionPixelSize(R.dimen.home_brand_hots_item_width);
            int itemHeight = getResources().getDimensionPixelSize(R.dimen.home_brand_hots_item_height);
            // One LayoutParams instance, item width by item height with a right margin, is passed
            // for every image, so all images share the same size and spacing.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.home_brand_hots_item_margin);
            for (int i = 0; i < albums.size(); i++) {
                // Declared final so the click listener below can capture it; each listener keeps
                // its own album.
                final BrandHomeBaseInfoResultModel.BaseInfoDataResultModel.AlbumUrlsModel albumUrlsModel = albums.get(i);
                // Null entries are skipped and leave no gap, so three albums with one null give
                // two images.
                if (albumUrlsModel != null) {
                    RoundedCornerImageView cornerImageView = new RoundedCornerImageView(getContext());
                    cornerImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    cornerImageView.loadImage(albumUrlsModel.getBigPic());
                    hotsLayout.addView(cornerImageView, layoutParams);
                    cornerImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BrandDetailsStatistics.onHotTopicClick(albumUrlsModel.getId());

                            // The page URL is built from the same album id that was just sent to
                            // the statistics.
                            H5Activity.startFromView(v, H5Pages.BRAND_TOPIC.getUrl(albumUrlsModel.getId()));
                        }

                    });
                }
            }
        }
    }
}
