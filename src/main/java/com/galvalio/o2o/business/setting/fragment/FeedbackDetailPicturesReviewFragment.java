/*
 * Shows feedback pictures full-size in a pager, starting at a requested page, with a
 * current-of-total caption. The pictures arrive as one comma-separated string of md5 values, and
 * each value becomes an UploadPictureItemModel; the start page comes from the "currentReview"
 * argument.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.commonUI.widget.CommonViewPager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;
import com.galvalio.o2o.business.setting.mvc.adapter.FeedbackDetailPictureReviewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈图片大图显示
 */
public class FeedbackDetailPicturesReviewFragment extends BaseFragment {
    private FeedbackDetailPictureReviewPagerAdapter pagerAdapter;
    private CommonViewPager pictureViewPager;
    private TextView positionText;

    private List<UploadPictureItemModel> pictures;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        parseArguments();
        findViews();
        setupPager();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_fragment_feedback_detail_review_picture;
    }

    private void parseArguments() {
        // An empty or missing string leaves pictures null, and the adapter is given that null.
        // Example: "a,b,c" yields three items in that order.
        String md5s = getArguments().getString("feelback_detail_pictures");
        if (!TextUtils.isEmpty(md5s)) {
            pictures = new ArrayList<UploadPictureItemModel>();
            String[] split = md5s.split(",");
            for (int i = 0; i < split.length; i++) {
                UploadPictureItemModel item = new UploadPictureItemModel();
                item.setMd5(split[i]);
                pictures.add(item);
            }
        }
    }

    private void findViews() {
        pictureViewPager = (CommonViewPager) mContentView.findViewById(R.id.picture_view_pager);
        positionText = (TextView) mContentView.findViewById(R.id.txt_picture_position);
    }
    
    private int getCurrentPosition() 
    {
        if (getArguments() != null) 
        {
            // Defaults to 0 when the key is absent.
            return getArguments().getInt("currentReview", 0);
        }
        return 0;
    }

    private void setupPager() {
        // 查看大图
        pagerAdapter = new FeedbackDetailPictureReviewPagerAdapter();
        pagerAdapter.setData(pictures);
        pictureViewPager.setAdapter(pagerAdapter);
        // 设置当前显示
        int currentPosition = getCurrentPosition();
        // ViewPager clamps an out-of-range index to the nearest valid page.
        pictureViewPager.setCurrentItem(currentPosition);
        // 选页变化
        pictureViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                updatePositionText(position);
            }
            
            public void onPageScrolled(int arg0, float arg1, int arg2) { }
            public void onPageScrollStateChanged(int arg0) { }
        });
        // The page listener is added after the current item is set, so it does not fire for the
        // first page; the caption is set once here instead.
        updatePositionText(currentPosition);
    }
    
    private void updatePositionText(int position) {
        // Positions are 0-based and shown 1-based, and a position at or past the count shows total
        // of total. Example: with 3 pictures, position 1 shows 2 of 3 and position 5 shows 3 of 3.
        if (position < pagerAdapter.getCount()) {
            positionText.setText(getString(R.string.format_current_total, (position+1), pagerAdapter.getCount()));
        } else {
            positionText.setText(getString(R.string.format_current_total, pagerAdapter.getCount(), pagerAdapter.getCount()));
        }
    }
}
