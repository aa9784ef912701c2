/*
 * Shows one recommended-activity card and wires up its two tap targets. After inflation, initViews
 * looks up the child views and sets the label's text and colour. It then makes
 * RecommendActivityView$1 the click listener for the whole card and RecommendActivityView$2 the
 * listener for the feedback control. Those listener classes read the package-private fields
 * directly. The card tap takes its model from activityLayout's tag, while the feedback path uses
 * the presenter from setIndexCallback and the model and position stored by onItemChanged.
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
import com.galvalio.o2o.business.home.model.recommend.RecommendActivityModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendItemModel;
import com.galvalio.o2o.business.home.view.LabelTextView;
import com.mirero.base.utils.ViewInflater;

public class RecommendActivityView extends LinearLayout implements RecommendItemListener {
    /**
     * Null until setIndexCallback is called; while it is null, a feedback tap only closes the
     * popup.
     */
    RecommendIndexCallback presenter;
    int position;
    RecommendActivityModel model;
    private GalvalioImageView image;
    private TextView title;
    private TextView subTitle;
    private TextView time;
    private LabelTextView label;
    /**
     * The card tap reads this layout's tag as the RecommendActivityModel to open, instead of using
     * the model field.
     */
    RelativeLayout activityLayout;

    public RecommendActivityView(Context context) {
        super(context);
    }

    public RecommendActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast succeeds only if the root of layout_recommend_activity_item is this class.
     */
    public static RecommendActivityView inflate(Context context){
        RecommendActivityView view = (RecommendActivityView) ViewInflater.inflate(
                context, R.layout.layout_recommend_activity_item);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * This must run after the children exist, and the getters return null until it has.
     * mClickListener is already assigned at this point: field initializers run inside the
     * constructor, and the constructor finishes before inflation calls onFinishInflate.
     */
    private void initViews() {
        image = (GalvalioImageView) findViewById(R.id.recommend_activity_image);
        title = (TextView) findViewById(R.id.recommend_activity_title);
        subTitle = (TextView) findViewById(R.id.recommend_activity_subtitle);
        time = (TextView) findViewById(R.id.recommend_activity_time);
        label = (LabelTextView)findViewById(R.id.recommend_activity_lable);
        label.setLabelColor(getResources().getColor(R.color.recommend_tag_color));
        activityLayout = (RelativeLayout)findViewById(R.id.rl_activity);
        label.setText(getResources().getString(R.string.home_recommend_activity));
        setOnClickListener(mClickListener);
        this.findViewById(R.id.recommend_activity_feedback).setOnClickListener(new RecommendActivityView$2(this));
    }


    public RelativeLayout getmRlActivity() {
        return activityLayout;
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

    public TextView getTime() {
        return time;
    }

    public LabelTextView getLable() {
        return label;
    }
    @Override
    public void setIndexCallback(RecommendIndexCallback callback) {
        this.presenter = callback;
    }

    /**
     * The index stored here is what the feedback path passes to onIndexSelected. The model must be
     * a RecommendActivityModel, or the cast throws ClassCastException; a null model is stored as
     * null.
     */
    @Override
    public void onItemChanged(int index, RecommendItemModel model) {
        this.position = index;
        this.model = (RecommendActivityModel) model;
    }

    /**
     * Each card builds its own listener, bound to this card so the listener can read
     * activityLayout's tag.
     */
    private OnClickListener mClickListener = new RecommendActivityView$1(this);
}
