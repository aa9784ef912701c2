/*
 * Lays out home feed items in a two-column vertical staggered grid. Each constructor runs
 * initView, which sets spacing, the layout manager and an adapter. The adapter is a
 * HomeFeedsAdapter inside a HeaderFooterAdapter, with a CommonBottomView footer. showLoading,
 * showNoMore and stopLoading switch that footer between its loading tip, its no-more tip and
 * hidden. Detaching from the window releases the adapter's like-event subscriptions.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.CommonBottomView;
import com.galvalio.o2o.business.home2.adapter.HeaderFooterAdapter;
import com.galvalio.o2o.business.home2.adapter.HomeFeedsAdapter;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;

public class WaterfallRecycleView extends RecyclerView implements ViewProvider {

    private HomeFeedsAdapter adapter;
    private CommonBottomView bottomView;

    public WaterfallRecycleView(Context context) {
        super(context);
        initView();
    }

    public WaterfallRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WaterfallRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Example: if 2.5dp is 5px, each column edge gets 5px of view padding plus a 5px item
        // offset, and two neighbouring items give 5+5 between them. Both gaps are 10px, and the
        // top offset is also 10px.
        final int padding = ScreenUtils.dipToPx(2.5f, getContext());
        setPadding(padding, 0, padding, 0);
        this.addItemDecoration( new RecyclerView.ItemDecoration() {
            
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = outRect.right = padding;
                outRect.top = padding * 2;
            }
        });
        this.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        this.setAdapter(getRecyclerViewAdapter());
        
    }

    @Override
    public View getView() {
        return null;
    }
    
    /**
     * Called from the constructor through initView, before any subclass fields are set. An
     * override must still assign adapter and bottomView, which the footer methods and
     * onDetachedFromWindow dereference.
     */
    protected HeaderFooterAdapter getRecyclerViewAdapter() {
        ArrayList<HomeFeedsItemModel> data = new ArrayList<HomeFeedsItemModel>();
        adapter = new HomeFeedsAdapter(data);
        adapter.setItemClickListener(new HomeFeedsAdapter.ItemClickListener() {

            @Override
            public void onClick(HomeFeedsItemModel model) {
            }
        });
        HeaderFooterAdapter frameAdapter = new HeaderFooterAdapter(adapter);

        bottomView = CommonBottomView.inflate(getContext());
        // bottomView must be assigned before this call, because setupTips reads the field as well
        // as its argument.
        setupTips(bottomView.getBottomView());
        // The footer starts hidden until showLoading or showNoMore makes it visible.
        bottomView.setVisibility(View.GONE);
        
        frameAdapter.addFooter(bottomView);
        return frameAdapter;
    }

    protected void setupTips(View tipsView) {
        TipsViewHelper.createTipsView(tipsView, TipsType.LOADING_MORE);
        TipsViewHelper.removeTips(bottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);
    }
    
    public void showLoading() {
        bottomView.setVisibility(VISIBLE);
        // Removes the no-more tip before adding the loading tip, so only one tip shows; showNoMore
        // does the reverse.
        TipsViewHelper.removeTips(bottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);
        TipsViewHelper.createTipsView(bottomView.getBottomView(), TipsType.LOADING_MORE);
    }
    
    /**
     * Hides the footer once a page load has finished.
     */
    public void stopLoading() {
        bottomView.setVisibility(GONE);
    }

    public void showNoMore() {
        bottomView.setVisibility(VISIBLE);
        TipsViewHelper.createTipsView(bottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);
        TipsViewHelper.removeTips(bottomView.getBottomView(), TipsType.LOADING_MORE);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        adapter.unsubscribeLikeEvents();
    }
}
