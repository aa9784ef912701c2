/*
 * Presents one parking recommendation card. After inflation it caches its text and image children,
 * and callers fill them through the setters or the returned views. The hosting list passes a
 * RecommendIndexCallback through setIndexCallback and the item's index through onItemChanged. When
 * feedback is confirmed in the icon's popup, that stored index is reported back, so both calls
 * should happen before the user can tap.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.contract.RecommendIndexCallback;
import com.galvalio.o2o.business.home.contract.RecommendItemListener;
import com.galvalio.o2o.business.home.model.recommend.RecommendItemModel;
import com.galvalio.o2o.business.home.view.FeedbackPopup;
import com.galvalio.o2o.business.home.view.ParkingCountView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class RecommendParkingItemView extends RelativeLayout implements RecommendItemListener, ViewProvider {
    private TextView plazaName;
    private TextView distance;
    private TextView remainSpace;
    private TextView totalSpace;
    private TextView price;
    private ImageView feedbackIcon;
    /**
     * Set through setIndexCallback and null until then; in that case confirming feedback only
     * closes the popup.
     */
    RecommendIndexCallback listener;
    /**
     * Index from the most recent onItemChanged call, and 0 before the first one. It is read when
     * feedback is confirmed, so a reused view reports its latest index.
     */
    int position;

    private TextView carNumber;
    private TextView payButton;
    private ImageView carIcon;
    private TextView totalPrice;
    private ParkingCountView countDownView;

    public RecommendParkingItemView(Context context) {
        super(context);
    }

    public RecommendParkingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendParkingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Casts the inflated root of layout_recommend_parking_item, so that layout's root must be this
     * class. onFinishInflate has run by the time this returns, so the child fields are ready.
     */
    public static RecommendParkingItemView inflate(Context context) {
        return (RecommendParkingItemView) ViewInflater.inflate(context, R.layout.layout_recommend_parking_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        plazaName = (TextView) findViewById(R.id.plaza_name);
        distance = (TextView) findViewById(R.id.tv_distance);
        remainSpace = (TextView) findViewById(R.id.tv_remain_space);
        totalSpace = (TextView) findViewById(R.id.tv_total_space);
        price = (TextView) findViewById(R.id.tv_price);
        feedbackIcon = (ImageView) findViewById(R.id.iv_feedback_parking);

        carNumber = (TextView) findViewById(R.id.tv_car_number);
        payButton = (TextView) findViewById(R.id.tv_pay_btn);
        carIcon = (ImageView) findViewById(R.id.iv_car);
        totalPrice = (TextView) findViewById(R.id.tv_total_price);
        countDownView = (ParkingCountView) findViewById(R.id.parking_countdown);
        // Shows the feedback popup; confirming it reports this item's position to the callback
        feedbackIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is made for each tap and anchored to the tapped icon. The confirm
                // handler closes over this instance so it can dismiss it.
                final FeedbackPopup popup = new FeedbackPopup(v.getContext());
                popup.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onIndexSelected(position);
                        }
                        popup.dismiss();
                    }
                });
                popup.showAnchoredTo(v);
            }
        });
    }

    public TextView getPlazaName() {
        return plazaName;
    }

    public TextView getTvDistance() {
        return distance;
    }

    public TextView getTvRemainSpace() {
        return remainSpace;
    }

    public TextView getTvTotalSpace() {
        return totalSpace;
    }

    public TextView getTvPrice() {
        return price;
    }
    
    public TextView getTvCarNumber() {
        return carNumber;
    }
    
    public TextView getTvPayBtn() {
        return payButton;
    }
    
    public ImageView getIvCar() {
        return carIcon;
    }
    
    public TextView getTotalPrice() {
        return totalPrice;
    }
    
    public ParkingCountView getCountDownView() {
        return countDownView;
    }

    /**
     * Each setter writes straight to a cached TextView. The pay button, car icon and countdown
     * have no setter and are reached through their getters.
     */
    public void setPlazaName(String str) {
        plazaName.setText(str);
    }
    
    public void setDistance(String str) {
        distance.setText(str);
    }
    
    public void setTotalSpace(String str) {
        totalSpace.setText(str);
    }
    
    public void setRemainSpace(String str) {
        remainSpace.setText(str);
    }
    
    public void setPrice(String str) {
        price.setText(str);
    }
    
    public void setCarNumber(String str) {
        carNumber.setText(str);
    }
    
    public void setTotalPrice(String str) {
        totalPrice.setText(str);
    }

    @Override
    public View getView() {
        return this;
    }
    
    @Override
    public void setIndexCallback(RecommendIndexCallback listener) {
        this.listener = listener;
    }
    
    /**
     * Only the index is kept and the model argument is ignored here, so the card's content comes
     * from the caller through the setters.
     */
    @Override
    public void onItemChanged(int position, RecommendItemModel model) {
        this.position = position;
    }
    
    /**
     * Applies the same visibility to every view passed; with no arguments it does nothing.
     */
    private void setViewVisible(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }
    
    private void setViewGone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }
}
