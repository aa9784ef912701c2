/*
 * Title bar for the flash-sale section, with a colored shape, a title, more-link text and a
 * countdown subtitle. The constructor reads the title, background color and more text from
 * MoreTitleBar attributes, and onFinishInflate applies them. setTimer builds one CountDown and
 * publishes its state to FlashBuyManager. Unless that state is 2, the timer starts ticking every
 * second and its listener rewrites the subtitle on each tick. The attach and detach callbacks
 * restart and cancel the timer.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.model.FlashBuyListResponseModel;
import com.galvalio.o2o.business.flashbuy.FlashBuyManager;
import com.galvalio.o2o.ffcommon.helper.CountDown;
import com.mirero.base.utils.ResourceUtils;

public class FlashBuyTitleBar extends RelativeLayout {
	private View shape;
	private TextView titleView, subtitleView, moreView;
	private CountDown timer;
	private int backgroundColor;
	private String title, moreText;

	public FlashBuyTitleBar(Context context) {
		this(context, null);
	}

	public FlashBuyTitleBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FlashBuyTitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.classic_widget_flash_buy_title_bar_internal, this);
		TypedArray style = context.obtainStyledAttributes(attrs, R.styleable.MoreTitleBar);
		// Attributes are read by index 0, 1 and 2 within MoreTitleBar; a missing color falls back
		// to transparent and missing strings to null.
		backgroundColor = style.getColor(1, context.getResources().getColor(android.R.color.transparent));
		title = style.getString(0);
		moreText = style.getString(2);
		// The TypedArray must be recycled once it has been read.
		style.recycle();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		shape = findViewById(R.id.shape);
		titleView = (TextView) findViewById(R.id.tv_title);
		subtitleView = (TextView) findViewById(R.id.tv_subtitle);
		moreView = (TextView) findViewById(R.id.tv_more);

		shape.setBackgroundColor(backgroundColor);
		titleView.setText(title);
		moreView.setText(moreText);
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

	public TextView getMoreView() {
		return moreView;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Reattaching restarts a timer that hasn't reached state 2; cancel comes first so start
		// begins from a stopped timer.
		if (timer != null && timer.getState() != 2) {
			timer.cancel();
			timer.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the ticks and subtitle updates while the view is detached.
		if (timer != null) {
			timer.cancel();
		}
		super.onDetachedFromWindow();
	}

	public void setTimer(final FlashBuyListResponseModel.AdInfoEntity entity){
	    // Only the first call creates a timer; later calls are ignored, whatever entity they pass.
	    if (timer == null) {
	        timer = new CountDown(entity.getStartTime(), entity.getEndTime(), entity.getServerTime());
            // FlashBuyManager receives the state even when the sale has already ended.
            FlashBuyManager.getInstance().setValue(timer.getState());
            // 状态 2 表示已结束
            if(timer.getState()!= 2){
                timer.setListener(new CountdownListener(timer));
                timer.setTickInterval(1000L);
                FlashBuyManager.getInstance().setValue(timer.getState());
                timer.start();
            }else {
                // A sale that has already ended shows the game-over text, and its timer is never
                // started.
                subtitleView.setText(ResourceUtils.getString(R.string.flash_buy_game_over));
            }
        }
	}

    private class CountdownListener implements CountDown.CountDownListener{

        private CountDown timer;

        CountdownListener(CountDown timer){
            this.timer = timer;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 状态 0 表示尚未开始
            if(timer.getState()== 0){
                subtitleView.setText(ResourceUtils.getString(R.string.flash_buy_time_start, new Object[]{CountDown.formatRemaining(millisUntilFinished)}));
            }else {
                subtitleView.setText(ResourceUtils.getString(R.string.flash_buy_time_end, new Object[]{CountDown.formatRemaining(millisUntilFinished)}));
            }
        }

        @Override
        public void onFinish() {
            // On each finish the new state is published again; unless it is 2 the same timer
            // starts again, otherwise the subtitle switches to the game-over text.
            timer.cancel();
            FlashBuyManager.getInstance().setValue(timer.getState());
            if(timer.getState()!= 2){
                timer.start();
            }else {
                subtitleView.setText(ResourceUtils.getString(R.string.flash_buy_game_over));
            }
        }
    }
}
