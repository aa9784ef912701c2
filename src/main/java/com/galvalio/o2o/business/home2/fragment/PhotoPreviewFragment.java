/*
 * Shows a swipeable preview of a folder's images and lets the user mark which ones are picked. The
 * data arrives in the arguments as a serialized TransportPhotoModel under "trans_data". onCreate
 * stores it along with the start position, then initViews binds the pager, the count label and the
 * back, complete and select buttons. The listener classes read and write selectIv, transportData
 * and currentPos directly, so those fields stay package-visible. The pager listener writes
 * currentPos, and the select listener reads it.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.PicPreviewAdapter;
import com.galvalio.o2o.business.home2.model.TransportPhotoModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class PhotoPreviewFragment extends BaseFragment {

    private ViewPager viewPager;
    ImageView selectIv;
    TransportPhotoModel transportData;
    int currentPos;
    private ImageView backIv;
    private TextView selectNumView;
    private TextView completeView;
    private PicPreviewAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
    }

    private void loadArguments() {
        Bundle arguments = getArguments();
        if(arguments != null) {
            transportData = (TransportPhotoModel) arguments.getSerializable("trans_data");
            // currentPos starts at the page the caller opened, so a select tap before any swipe
            // acts on that image.
            currentPos = transportData.getPos();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home2_photo_preview_layout;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // initViews reads transportData, so it relies on the arguments having been loaded in
        // onCreate first.
        initViews();
    }

    private void initViews() {
        backIv = (ImageView) mContentView.findViewById(R.id.back_iv);
        backIv.setOnClickListener(new PhotoPreviewFragment$1(this));
        selectNumView = (TextView) mContentView.findViewById(R.id.select_num_tv);
        // Must come after selectNumView is found; called any earlier, updateSelectNum would skip
        // the update and the label would stay unset.
        updateSelectNum(transportData.getSelectedImgsPath().size());
        completeView = (TextView) mContentView.findViewById(R.id.complete_tv);
        completeView.setOnClickListener(new PhotoPreviewFragment$2(this));
        selectIv = (ImageView) mContentView.findViewById(R.id.select_iv);
        selectIv.setOnClickListener(new PhotoPreviewFragment$3(this));
        viewPager = (ViewPager) mContentView.findViewById(R.id.view_pager);
        adapter = new PicPreviewAdapter();
        adapter.setData(transportData.getSelectedFolderImgs());
        viewPager.setAdapter(adapter);
        // The icon for the opening page is set here by hand because the page listener is attached
        // only after setCurrentItem, so that listener never hears about the first page.
        if(transportData.getSelectedImgsPath().contains(
                transportData.getSelectedFolderImgs().get(transportData.getPos()).path)) {
            selectIv.setImageResource(R.drawable.pic_selected);
        } else {
            selectIv.setImageResource(R.drawable.pic_unselect);
        }
        viewPager.setCurrentItem(transportData.getPos());

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // Keeps the select listener pointed at the visible image; without it, a toggle
                // would act on whichever page was shown first.
                currentPos = position;
                if(transportData.getSelectedImgsPath().contains(
                        transportData.getSelectedFolderImgs().get(position).path)) {
                    selectIv.setImageResource(R.drawable.pic_selected);
                } else {
                    selectIv.setImageResource(R.drawable.pic_unselect);
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }



    final void updateSelectNum(int num){
        // selectNumView stays null until initViews finds the label, so a count pushed before
        // inflation is dropped instead of failing.
        if(selectNumView != null) {
            selectNumView.setText(String.valueOf(num));
        }
    }

}
