/*
 * Shows a card with a header image, a title, a more entry and a three-column grid of goods. After
 * inflation, the caller fills the grid with setGvWhaleChoiceItemAdapter and wires clicks through
 * the exposed getters and setters. onFinishInflate binds every child and installs the grid layout
 * manager, so it must run before any of them is used. onItemSelected passes a selected value on to
 * listener when one is stored, and otherwise does nothing.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.view.CouponTrackable;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class HomeSelectionWhaleChoiceItemView extends LinearLayout implements CouponTrackable , ViewProvider {
    private GalvalioImageView headPic;
    private RecyclerView goodsList;
    private GridLayoutManager layoutManager;
    private TextView title;
    private ImageView moreIcon;
    private LinearLayout moreLayout;
    /**
     * Target for values passed to onItemSelected; while it is null, selections are dropped.
     */
    private OnItemSelectedListener listener;

    public HomeSelectionWhaleChoiceItemView(Context context) {
        super(context);
    }

    public HomeSelectionWhaleChoiceItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSelectionWhaleChoiceItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeSelectionWhaleChoiceItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    public static HomeSelectionWhaleChoiceItemView inflate(Context context){
        return (HomeSelectionWhaleChoiceItemView) ViewInflater.inflate(context, R.layout.home_selection_whale_choice_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        title = (TextView) findViewById(R.id.tv_whale_choice_title);
        headPic = (GalvalioImageView) findViewById(R.id.iv_whale_choice_head);
        // The ImageView is read from the ll_ id and the LinearLayout from the tv_ id; the casts
        // follow the real view types in the layout, so swapping the ids would throw
        // ClassCastException.
        moreIcon= (ImageView) findViewById(R.id.ll_whale_choice_more);
        goodsList = (RecyclerView) findViewById(R.id.gv_whale_choice_item);
        moreLayout = (LinearLayout) findViewById(R.id.tv_whale_choice_more);
        // Uses three columns, so an adapter with seven goods fills two full rows and leaves one
        // item alone on the third.
        layoutManager = new GridLayoutManager(getContext(),3);
        // The layout manager has to be set before an adapter can lay anything out, so
        // setGvWhaleChoiceItemAdapter relies on this step having run.
        goodsList.setLayoutManager(layoutManager);
    }
    public void setIvWhaleChoiceHead(String url){
        headPic.loadImage(url);
    }

    public ImageView getLlWhaleChoiceMore() {
        return moreIcon;
    }
    /**
     * Attaches only to the icon, not to moreLayout; a caller that wants the whole more area to
     * respond uses getTvWhaleChoiceMore instead.
     */
    public void setLlWhaleChoiceMoreOnClickListener(OnClickListener listener){
        moreIcon.setOnClickListener(listener);
    }

    public void setGvWhaleChoiceItemAdapter(com.galvalio.basecore.base.adapter.recycler.BaseRecyclerAdapter adapter){
        goodsList.setAdapter(adapter);
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getTv_whale_choice_title() {
        return title;
    }

    public LinearLayout getTvWhaleChoiceMore() {
        return moreLayout;
    }

    public GalvalioImageView getIvWhaleChoiceHead() {
        return headPic;
    }

    /**
     * The null check makes this a no-op when no listener is stored.
     */
    @Override
    public void onItemSelected(String value) {
        if(listener!=null){
            listener.onSelect(value);
        }
    }

    public static interface OnItemSelectedListener {
        void onSelect(String value);
    }
}
