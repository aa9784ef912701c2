/*
 * Lays out advertising plans as rows of two images, pairing the plans at indices 0 and 1, 2 and 3,
 * and so on, with each row being a BrandHotTopicItemView. Tapping an image hands that plan's url
 * sort and content to AdvertiseProcessor and logs a hot-topic click. A divider is appended after
 * the last row.
 */
package com.galvalio.o2o.business.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.statistics.BrandDetailsStatistics;
import com.galvalio.o2o.ffcommon.mvc.controller.AdvertiseProcessor;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

public class BrandHotTopicContainer extends LinearLayout {
    
    public BrandHotTopicContainer(Context context) {
        super(context);
    }

    public BrandHotTopicContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandHotTopicContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Set here so that the rows added by bindTopics stack vertically.
        setOrientation(VERTICAL);
    }

    public void bindTopics(List<AdvertisePlanModel> plans) {
        // An empty list leaves any rows already shown untouched; otherwise the old rows are
        // removed before the rebuild.
        if (!CollectionUtils.isEmpty(plans)) {
            this.removeAllViews();
            AdvertisePlanModel leftPlan = null;
            for (int i = 0; i < plans.size(); i++) {
                final AdvertisePlanModel plan = plans.get(i);
                // Even indices are only remembered; a row is built when the odd partner arrives.
                // With five plans, rows hold plans 0 and 1 and plans 2 and 3, and plan 4 gets no
                // row.
                if (i % 2 == 0) {
                    leftPlan = plan;
                }
                if (i%2 == 1) {
                    BrandHotTopicItemView itemView = new BrandHotTopicItemView(getContext());
                    addView(itemView);
                    GalvalioImageView leftImageView = itemView.getHotTopicImageLeft();
                    // A missing plan or image hides the left half of the row instead of loading
                    // it.
                    if (leftPlan == null || leftPlan.getImage() == null) {
                        leftImageView.setVisibility(View.GONE);
                    } else {
                        leftImageView.loadImage(leftPlan.getImage());
                    }
                    // Copied into a final local because leftPlan changes on later iterations, and
                    // the anonymous listener needs this row's value.
                    final AdvertisePlanModel clickedLeftPlan = leftPlan;
                    
                    leftImageView.setOnClickListener(new OnClickListener() {
                        
                        @Override
                        public void onClick(View v) {
                            AdvertiseProcessor.getInstance().processUrlSort(v.getContext(), clickedLeftPlan.getUrlSort(),
                                    clickedLeftPlan.getUrlContent());
                            //点击热门话题【统计】
                            BrandDetailsStatistics.onHotTopicClick("3C0259E61476786A912E8A16AB029C37");
                        }
                    });
                    
                    GalvalioImageView rightImageView = itemView.getHotTopicImageRight();
                    // The right half uses the plan at the odd index itself, which the listener can
                    // capture directly because that loop variable is final.
                    if (plan == null || plan.getImage() == null) {
                        rightImageView.setVisibility(View.GONE);
                    } else {
                        rightImageView.loadImage(plan.getImage());
                    }
                    rightImageView.setOnClickListener(new OnClickListener() {
                        
                        @Override
                        public void onClick(View v) {
                            AdvertiseProcessor.getInstance().processUrlSort(v.getContext(), plan.getUrlSort(),
                                    plan.getUrlContent());
                            //点击热门话题【统计】
                            BrandDetailsStatistics.onHotTopicClick("3C0259E61476786A912E8A16AB029C37");
                        }
                    });
                }
            }
            // The divider follows the last row and is added only when the list is non-empty.
            addView(ViewInflater.inflate(this, R.layout.brand_hot_topic_divider));
        }
    }
}
