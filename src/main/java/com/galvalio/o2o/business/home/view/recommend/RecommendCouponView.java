/*
 * A coupon card in the recommend list. Once inflation finishes it finds its child views, sets the
 * label's color and text, and installs two tap handlers: one on the whole card that opens the
 * coupon detail, and one on the feedback button that opens a feedback popup. The list owner passes
 * in the item position and model through onItemChanged, and the index callback through
 * setIndexCallback. The detail handler reads the model from rlCoupon's tag rather than from the
 * model field, so that tag must be set before the card is tapped.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.contract.RecommendIndexCallback;
import com.galvalio.o2o.business.home.contract.RecommendItemListener;
import com.galvalio.o2o.business.home.model.recommend.RecommendCouponModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendItemModel;
import com.galvalio.o2o.business.home.view.LabelTextView;
import com.mirero.base.utils.ViewInflater;

public class RecommendCouponView extends LinearLayout implements RecommendItemListener {

    private GalvalioImageView image;
    private TextView title;
    private TextView subTitle;
    private TextView amount;
    private LabelTextView label;
    /**
     * rlCoupon, model, position and listener are package-private because the card's listener
     * classes read them directly.
     */
    RelativeLayout rlCoupon;
    RecommendCouponModel model;
    int position;
    RecommendIndexCallback listener;

    public RecommendCouponView(Context context) {
        super(context);
    }

    public RecommendCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The root of layout_recommend_coupon_item must be this class, or the cast throws
     * ClassCastException.
     */
    public static RecommendCouponView inflate(Context context) {
        return (RecommendCouponView) ViewInflater.inflate(context, R.layout.layout_recommend_coupon_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation finishes, so all lookups and listener setup wait
        // until this point.
        initViews();
    }

    private void initViews() {
        image = (GalvalioImageView) findViewById(R.id.recommend_coupon_image);
        title = (TextView) findViewById(R.id.recommend_coupon_title);
        subTitle = (TextView) findViewById(R.id.recommend_coupon_subtitle);
        amount = (TextView) findViewById(R.id.recommend_coupon_amount);
        label = (LabelTextView) findViewById(R.id.recommend_coupon_lable);
        // Label color and text are fixed here once per view and never change for different items.
        label.setLabelColor(getResources().getColor(R.color.recommend_tag_color));
        rlCoupon = (RelativeLayout) findViewById(R.id.rl_coupon);
        label.setText(getResources().getString(R.string.home_recommend_coupon));
        // Field initializers run during construction, before onFinishInflate, so onClickListener
        // is already non-null here.
        setOnClickListener(onClickListener);
        // Each card gets its own feedback listener tied to this view.
        findViewById(R.id.recommend_coupon_feedback).setOnClickListener(new RecommendCouponView$2(this));
    }

    public RelativeLayout getmRlCoupon() {
        return rlCoupon;
    }

    public GalvalioImageView getImage() {
        return image;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getSubTitle() {
        return subTitle;
    }

    public TextView getAmout() {
        return amount;
    }

    @Override
    public void setIndexCallback(RecommendIndexCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onItemChanged(int position, RecommendItemModel model) {
        this.position = position;
        // Only coupon models are accepted; any other RecommendItemModel subtype throws
        // ClassCastException here.
        this.model = (RecommendCouponModel) model;
    }

    /**
     * One detail listener per card, created with the view and shared by every later bind.
     */
    private OnClickListener onClickListener = new RecommendCouponView$1(this);
}
