/*
 * Builds the suggested-stores block of a plaza detail page: a fixed header set once in
 * onFinishInflate and a row of icon cells. setData converts the model list through toSuggestItems
 * into SuggestItem values, each paired with a MyListener. It then inflates one cell per item and
 * adds it with equal weight. Tapping a cell opens that model's URL in H5Activity.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.PlazaDetailSuggestModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailSummaryDataModel;
import com.galvalio.o2o.ffcommon.view.ModelAndMoreView;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.stat.StatExecuteTrace;
import com.mirero.base.utils.CollectionUtils;

import java.util.Arrays;
import java.util.List;

//LinearLayout.LayoutParams 如果需要 宽高百分比的 可以通过他来设置 weight属性
public class PlazaDetailSuggestContainer extends LinearLayout {
    private ViewGroup rowContainer;
    private TextView leftTitle;
    private TextView leftSubTitle;
    private TextView rightTitle;
    private ModelAndMoreView moreView;

    public PlazaDetailSuggestContainer(Context context) {
        super(context);
    }

    public PlazaDetailSuggestContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        rowContainer = (ViewGroup) findViewById(R.id.ll_row);
        leftTitle = (TextView) findViewById(R.id.tv_left_model_and_more);
        leftSubTitle = (TextView) findViewById(R.id.tv_sub_left_model_and_more);
        rightTitle = (TextView) findViewById(R.id.tv_right_model_and_more);
        moreView = (ModelAndMoreView) findViewById(R.id.mmv_model_and_more);

        bindHeader();
    }

    //绑定标题部分
    private void  bindHeader(){
        // Header text comes from string resources; the subtitle is made visible and the right-hand
        // title is hidden.
        leftTitle.setText(R.string.plaza_detail_suggest_title);
        leftSubTitle.setVisibility(VISIBLE);
        leftSubTitle.setText(R.string.plaza_detail_suggest_find);
        rightTitle.setVisibility(GONE);
    }

    public void setData(final PlazaDetailSummaryDataModel.PlazaDetailSummaryModel datamodel){
        // datamodel must not be null; its suggestion list may be null or empty.
        List<PlazaDetailSuggestModel> datalist = datamodel.getSuggestStore();
        // An empty or missing list hides the header and clears rows from an earlier call
        // before returning.
        if (CollectionUtils.isEmpty(datalist)) {
            moreView.setVisibility(GONE);
            rowContainer.removeAllViews();
            return;
        }
        // Arrays.asList only wraps the array, giving a fixed-size list in model order.
        List<SuggestItem> items = Arrays.asList(toSuggestItems(datalist));
        // Rows from an earlier call are removed so that repeated calls replace the cells instead
        // of appending to them.
        rowContainer.removeAllViews();
        Context context = getContext();
        for (int i=0; i< items.size();i++) {
            SuggestItem item = items.get(i);
            // Each cell is a fresh view from plaza_icon_suggest_item, whose root must be a
            // LinearLayout holding iv_icon and tv_title.
            LinearLayout iconItem = (LinearLayout)ViewUtils.newInstance(context, R.layout.plaza_icon_suggest_item);
            GalvalioImageView iconView = (GalvalioImageView)iconItem.findViewById(R.id.iv_icon);
            TextView titleView = (TextView)iconItem.findViewById(R.id.tv_title);
            iconView.loadImage(item.iconUrl, R.drawable.home_image_default);
            titleView.setText(item.title);
            iconItem.setOnClickListener(item.clickListener);
            // Width 0 with weight 1 gives every cell an equal share, so in a horizontal row four
            // suggestions each get a quarter of the width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1F);
            rowContainer.addView(iconItem, lp);
        }
    }

    private SuggestItem[] toSuggestItems(List<PlazaDetailSuggestModel> suggestModels){
        SuggestItem[] items = new SuggestItem[suggestModels.size()];
        for (int i=0; i<suggestModels.size(); i++){
            // The listener slot is filled on the next line, so every item ends up with a
            // MyListener for its own model.
            items[i] = new SuggestItem(suggestModels.get(i).getIcon(), suggestModels.get(i).getTitle(), null);
            items[i].clickListener = new MyListener(suggestModels.get(i));
        }
        return items;
    }

    /**
     * Holds one suggestion model and reads its URL only when the cell is clicked.
     */
    private class MyListener implements OnClickListener {
        private PlazaDetailSuggestModel suggestModel;

        public MyListener(PlazaDetailSuggestModel suggestModel) {
            this.suggestModel = suggestModel;
        }

        @StatExecuteTrace
        @Override
        public void onClick(View v) {
            H5Activity.startFromView(v, suggestModel.getUrl());
        }
    }

    /**
     * Plain holder pairing a cell's icon URL and title with its click listener.
     */
    private static class SuggestItem{
        public String iconUrl;
        public String title;
        public OnClickListener clickListener;
        public SuggestItem(String url, String title, OnClickListener listener){
            this.iconUrl = url;
            this.title = title;
            this.clickListener = listener;
        }
    }

}
