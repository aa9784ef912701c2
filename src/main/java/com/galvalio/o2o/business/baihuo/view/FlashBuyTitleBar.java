/*
 * Shows a flash-sale header whose subtitle is driven by a CountDown. setTimer builds the countdown
 * once from the ad entity's start, end and server times, publishes its state to FlashBuyManager,
 * and lets SubtitleTimerListener rewrite the subtitle on every tick. When a phase finishes, the
 * listener restarts the countdown until its state reaches 2, then shows the sale-over text.
 * Detaching from the window cancels a live countdown and flags it, so that reattaching restarts it
 * and no ticks update a view that is off screen. Colour and title come from XML attributes read in
 * the constructor and are applied once the child views are bound in onFinishInflate.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.model.FlashBuyListResponseModel;
import com.galvalio.o2o.business.flashbuy.FlashBuyManager;
import com.galvalio.o2o.ffcommon.helper.CountDown;
import com.mirero.base.utils.ResourceUtils;

public class FlashBuyTitleBar extends RelativeLayout {

    
    private View shape;
    
    private TextView titleView;
    
    private String title;
    
    private TextView subtitleView;

    private String subtitle;
    
    private ImageView moreView;
    
    private int color;
    
    /**
     * Created only on the first setTimer call; while it is null the attach and detach hooks do
     * nothing.
     */
    private CountDown timer;
    
    /**
     * Set only when onDetachedFromWindow cancels an unfinished countdown, and cleared when
     * onAttachedToWindow restarts it, so a countdown that had already ended is never restarted.
     */
    private boolean pausedOnDetach;
    
    
    public FlashBuyTitleBar(Context context) {
        this(context, null);
    }
    
    public FlashBuyTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public FlashBuyTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.baihuo_widget_flash_buy_title_bar_internal, this); 
        // Indices 0, 1 and 2 of the styleable array give the title, shape colour and subtitle; a
        // missing colour falls back to transparent and a missing string leaves the field null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoreTitleBar);
        this.color = typedArray.getColor(1 ,context.getResources().getColor(android.R.color.transparent));
        this.title = typedArray.getString(0);
        this.subtitle = typedArray.getString(2);
        typedArray.recycle();
    }
    
    
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children come from the layout inflated in the constructor, but these lookups run
        // only when this bar is itself inflated from XML, so the getters return null before that.
        shape = findViewById(R.id.shape);
        titleView = (TextView)findViewById(R.id.tv_title);
        subtitleView = (TextView)findViewById(R.id.tv_subtitle);
        moreView = (ImageView)findViewById(R.id.tv_more);

        shape.setBackgroundColor(this.color);
        titleView.setText(this.title);
    }
    
    public View getShape() {
        return shape;
    }
    
    public TextView getTitleView() {
        return titleView;
    }
    
    public TextView getSubtitleView() {
        return subtitleView;
    }

    public ImageView getMoreView() {
        return moreView;
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a countdown that this view cancelled itself is restarted here.
        if (pausedOnDetach && timer != null) {
            pausedOnDetach = false;
            timer.start();
        }
    }
    
    @Override
    protected void onDetachedFromWindow() {
        // A countdown already in state 2 is left alone and not flagged, because there is nothing
        // more to count.
        if (timer != null && timer.getState() != 2) {
            timer.cancel();
            pausedOnDetach = true;
        }
        super.onDetachedFromWindow();
    }
    
    /**
     * 设置倒计时
     * @param adinfoEntity 倒计时相关entity
     */
    public void setTimer(FlashBuyListResponseModel.AdInfoEntity adinfoEntity){
        // Once a countdown exists, later calls are ignored even with a different entity;
        // subtitleView must already be bound, since the over case writes to it directly.
        if(null == timer){
            timer = new CountDown(adinfoEntity.getStartTime(), adinfoEntity.getEndTime(), adinfoEntity.getServerTime());
            FlashBuyManager.getInstance().setValue(timer.getState());
            // state 2: the sale is already over
            if(timer.getState() != 2){
                timer.setListener(new SubtitleTimerListener(timer));
                timer.setTickInterval(1000L);
                FlashBuyManager.getInstance().setValue(timer.getState());
                timer.start();
            }else{
                subtitleView.setText(ResourceUtils.getString(R.string.flash_buy_game_over));
            }
        }
    }
    
    private class SubtitleTimerListener implements CountDown.CountDownListener{
        
        private CountDown timer;

        SubtitleTimerListener(CountDown timer){
            this.timer = timer;
        }
        
        @Override
        public void onTick(long leftTime) {
           // state 0: the sale has not started yet
           if(timer.getState() == 0){
               subtitleView.setText(ResourceUtils.getString(R.string.flash_buy_time_start, CountDown.formatRemaining(leftTime)));
           }else
               subtitleView.setText(ResourceUtils.getString(R.string.flash_buy_time_end, CountDown.formatRemaining(leftTime)));
        }

        @Override
        public void onFinish() {
            // After cancelling, the freshly read state is published and decides the next step: any
            // state but 2 restarts the countdown for another phase, and state 2 replaces the
            // subtitle with the over text.
            timer.cancel();
            FlashBuyManager.getInstance().setValue(timer.getState());
            if (timer.getState() != 2) {
                timer.start();
            } else {
                subtitleView.setText(ResourceUtils.getString(R.string.flash_buy_game_over));
            }
        }
        
    }
}
