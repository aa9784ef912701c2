/*
 * Shows a plaza's function buttons as a horizontal icon strip that snaps to item edges, with
 * fading left and right arrows. onFinishInflate finds the strip and arrows and gives the strip a
 * horizontal LinearLayoutManager. setData needs that done first: it reorders the buttons, works
 * out the column count, installs the adapter, and adds a scroll listener that snaps on idle and
 * updates the arrows. With more than five columns, the arrows get the $2 and $3 click listeners,
 * which read this class's package-private fields and use its show and hide animations.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.adapter.PlazaDetailIconAdapter;
import com.galvalio.o2o.business.plaza.model.PlazaDetailButtonModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailIconInfoModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailInfoModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailSummaryDataModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.ViewProvider;

import java.util.List;

public class PlazaDetailIconViewPagerContainer extends LinearLayout implements ViewProvider{
    
    /** RecyclerView*/
    PlazaDetailIconRecyclerView recyclerView;

    /** 左箭头 */
    ImageView leftArrow;

    /** 右箭头 */
    ImageView rightArrow;

    /** icons adapter */
    private PlazaDetailIconAdapter adapter;
    
    /** layout manager */
    LinearLayoutManager layoutManager;
    
    /** icon column count */
    int pageCount = 0;
    
    /** item width. */
    private int itemWidth = 0;
    
    /**
     * Compact-mode flag handed to the adapter in setData, so setMarket only takes effect if called
     * before setData.
     */
    private boolean market;
    
    public PlazaDetailIconViewPagerContainer(Context context) {
        super(context);
    }

    public PlazaDetailIconViewPagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarket(boolean market){
        this.market = market;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * The layout must contain recycler_view, left_arrow and right_arrow; setData and both arrow
     * listeners use the fields set here.
     */
    private void initViews(){
        recyclerView = (PlazaDetailIconRecyclerView) findViewById(R.id.recycler_view);
        leftArrow = (ImageView) findViewById(R.id.left_arrow);
        rightArrow = (ImageView) findViewById(R.id.right_arrow);
        
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        
    }

    /**
     * Binds the plaza's function buttons to the icon list.
     *
     * @param planzDetailInfo original data
     */
    public void setData(PlazaDetailSummaryDataModel.PlazaDetailSummaryModel planzDetailInfo) {
        PlazaDetailInfoModel plazaInfo = planzDetailInfo.getPlazaInfo();
        // Does nothing unless plaza info is present and the support button list is non-empty, so
        // any previous adapter stays in place.
        if (plazaInfo != null && !CollectionUtils.isEmpty(planzDetailInfo.getSupportBtns())) {
            List<PlazaDetailButtonModel> buttons = reorderButtons(planzDetailInfo.getSupportBtns());
            PlazaDetailIconInfoModel originData = new PlazaDetailIconInfoModel();
            originData.setPlazaId(plazaInfo.getPlazaId());
            originData.setBaseUrl(plazaInfo.getBaseUrl());
            originData.setBeaconDeployer(plazaInfo.getBeaconDeployer());
            originData.setBizId(plazaInfo.getBizId());
            originData.setMemberCardIsReg(plazaInfo.getMemberCardIsReg());
            originData.setSupportBtns(buttons);
            // Above four buttons, the column count is half the button count rounded up: 7 buttons
            // give 4 columns, 10 give 5 and 11 give 6.
            pageCount = buttons.size();
            if(pageCount > 4){
                pageCount = (pageCount + 1)/2;
            }
            adapter = new PlazaDetailIconAdapter(getContext(), originData);
            adapter.setCompactMode(market);
            recyclerView.setAdapter(adapter);
            itemWidth = adapter.computeItemWidth();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Left edge of the first attached child, which is negative when that item
                        // is partly scrolled off the start.
                        int hasScrolledX = recyclerView.getChildAt(0).getLeft();
                        int scrolledX = 0;
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        // Example with itemWidth 200: a left edge of -130 hides more than 100, so
                        // scrolledX is 70 and the strip moves on to the next item's edge. A left
                        // edge of -60 gives scrolledX -60, moving back to show the first item
                        // whole. The visible positions are adjusted to match before the arrows are
                        // chosen.
                        if(hasScrolledX != 0) {
                            // snap to the nearer item edge
                            if(-hasScrolledX > (float) itemWidth / 2.0) {
                                scrolledX = hasScrolledX + itemWidth;
                                firstVisibleItemPosition++;
                            }else {
                                scrolledX = hasScrolledX;
                                lastVisibleItemPosition--;
                            }
                        }
                        // 当滚动到非第一屏时,显示左箭头
                        if(firstVisibleItemPosition > 0) {
                            setShowAnimation(leftArrow);
                        } else {
                            setHideAnimation(leftArrow);
                        }
                        // 当滚动到最后一屏时,隐藏右箭头
                        if(lastVisibleItemPosition < (pageCount -1)) {
                            setShowAnimation(rightArrow);                           
                        } else {
                            setHideAnimation(rightArrow);
                        }
                        
                        // The qualified name is needed because the callback's parameter hides the
                        // field; the snap runs after the arrows are updated.
                        PlazaDetailIconViewPagerContainer.this.recyclerView.scrollBy(scrolledX, 0);
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            
            // Only more than five columns, which means eleven or more buttons, get arrow handling;
            // the left arrow starts gone and the right one shown.
            if(pageCount > 5) {
                leftArrow.setVisibility(GONE);
                rightArrow.setVisibility(VISIBLE);
                leftArrow.setOnClickListener(new PlazaDetailIconViewPagerContainer$2(this));
                
                rightArrow.setOnClickListener(new PlazaDetailIconViewPagerContainer$3(this));
            }
           
            
        }
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Fades a view out over 500 ms and sets it GONE at the end. It becomes unclickable at once, so
     * a fading arrow takes no clicks. A null or already GONE view is left alone, but a call during
     * a running fade-out restarts it, because the view is still visible.
     */
    final void setHideAnimation(final View view) {
        if (view == null || view.getVisibility() == GONE) return;
        view.setClickable(false);
        AlphaAnimation anim = new AlphaAnimation(1f, 0f);
        anim.setAnimationListener(new Animation.AnimationListener() {
            
            @Override
            public void onAnimationStart(Animation animation) {              
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {              
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(GONE);
            }
        });
        anim.setDuration(500L);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    /**
     * Fades a view in over 500 ms, making it clickable at once and VISIBLE as the fade starts. A
     * null or already VISIBLE view is left alone, so an INVISIBLE view is also shown.
     */
    final void setShowAnimation(final View view) {
        if (view == null || view.getVisibility() == VISIBLE) return;
        view.setClickable(true);
        AlphaAnimation anim = new AlphaAnimation(0f, 1f);
        anim.setAnimationListener(new Animation.AnimationListener() {
            
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(VISIBLE);
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {              
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {              
            }
        });
        anim.setDuration(500L);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    /**
     * Reorders the given list in place and returns that same list; ten or fewer buttons stay as
     * they are.
     */
    private List<PlazaDetailButtonModel> reorderButtons(List<PlazaDetailButtonModel> buttons) {
        int size = buttons.size();
        if (size > 10) {
            // moves buttons from index 10 on to the places right after the first five
            int moveCount = (size - 9) / 2;
            for (int itemIndex = 0; itemIndex < moveCount; ++itemIndex) {
                buttons.add(itemIndex + 5, buttons.remove(itemIndex + 10));
            }

        }
        return buttons;
    }

    

}
