/*
 * Shows trial pictures passed in the fragment arguments in a swipeable pager, with a label showing
 * the current page and the total, and a button that removes the shown picture. onInflated finds
 * the views first and then builds the pager, because initPager uses all three views. The pager and
 * adapter stay package-private because the remove listener, TrialReportReviewFragment$2, reads the
 * current item, edits the adapter and calls updatePositionText after each deletion. Page changes
 * and deletions both refresh the label through updatePositionText.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.commonUI.widget.CommonViewPager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.model.TrialPictureItemModel;
import com.galvalio.o2o.business.shopping.mvc.adapter.TrialPictureReviewPagerAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class TrialReportReviewFragment extends BaseFragment {

    /**
     * Package-private, like pictureAdapter, so the remove listener can read the current page
     * directly.
     */
    CommonViewPager viewPager;

    private TextView positionText;
    private ImageView removeButton;

    TrialPictureReviewPagerAdapter pictureAdapter;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
        initPager();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_fragment_review_upload_picture;
    }

    private void initViews() {
        viewPager = (CommonViewPager) mContentView.findViewById(R.id.picture_view_pager);
        positionText = (TextView) mContentView.findViewById(R.id.txt_picture_position);
        removeButton = (ImageView) mContentView.findViewById(R.id.btn_remove);
    }

    /**
     * Starting page from the "current_view" argument; 0 when there are no arguments or the key is
     * absent.
     */
    private int getInitialPosition(){
        return getArguments() != null ? getArguments().getInt("current_view", 0) : 0;
    }

    /**
     * The "pic_list" argument cast unchecked to a list; null when the fragment has no arguments.
     */
    @SuppressWarnings("unchecked")
    private List<TrialPictureItemModel> getPictureList(){
        return getArguments() == null ? null : (List<TrialPictureItemModel>)getArguments().getSerializable("pic_list");
    }

    private void initPager() {
        // Pictures are given to the adapter before it is attached to the pager.
        pictureAdapter = new TrialPictureReviewPagerAdapter();
        List<TrialPictureItemModel> pictureList = getPictureList();
        pictureAdapter.setPictures(pictureList);
        viewPager.setAdapter(pictureAdapter);
        int currentPosition = getInitialPosition();
        viewPager.setCurrentItem(currentPosition);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                NBSEventTraceEngine.onPageSelectedEnter(i, this);
                updatePositionText(i);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The page listener is added after setCurrentItem, so the starting page's label is set
        // explicitly here.
        updatePositionText(currentPosition);

        // A new listener instance holding this fragment, which it needs to reach the pager and
        // adapter.
        removeButton.setOnClickListener(new TrialReportReviewFragment$2(this));
    }

    /**
     * Shows the 1-based position over the total. An index at or past the end, e.g. 2 after the
     * last of 3 pictures is deleted, leaves 2 pictures and shows 2 over 2.
     */
    final void updatePositionText(int i) {
        if(i < pictureAdapter.getCount()) {
            positionText.setText(getString(R.string.format_current_total, i + 1, pictureAdapter.getCount()));
        } else {
            positionText.setText(getString(R.string.format_current_total, pictureAdapter.getCount(), pictureAdapter.getCount()));
        }
    }
}
