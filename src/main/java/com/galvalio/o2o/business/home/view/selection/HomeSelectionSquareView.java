/*
 * Holds the child views of the square tab's plaza row: name and address texts, a current-plaza
 * container, a "more plazas" container and a divider. inflate builds it from
 * home_selection_square_view, onFinishInflate caches the five children by id, and callers fill and
 * wire them through the getters.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 广场Tab下的广场选中逻辑
 */
public class HomeSelectionSquareView extends LinearLayout implements ViewProvider {

    private TextView plazaName;
    private TextView plazaAddress;
    private RelativeLayout morePlaza;
    private RelativeLayout currentPlaza;
    private View divider;

    /**
     * In-code construction skips onFinishInflate, leaving every child field null.
     */
    public HomeSelectionSquareView(Context context) {
        super(context);
    }

    public HomeSelectionSquareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSelectionSquareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static HomeSelectionSquareView inflate(Context context) {
        return (HomeSelectionSquareView) ViewInflater.inflate(context, R.layout.home_selection_square_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        plazaName = (TextView) findViewById(R.id.tv_plaza_name);
        plazaAddress = (TextView) findViewById(R.id.tv_plaza_address);
        morePlaza = (RelativeLayout) findViewById(R.id.rl_more_plaza);
        currentPlaza = (RelativeLayout) findViewById(R.id.rl_plaza);
        // The divider is cached but has no getter, so outside code cannot reach it through this
        // class.
        divider = findViewById(R.id.view_divider);
    }

    public TextView getPlazaNameView() {
        return plazaName;
    }

    public TextView getPlazaAddressView() {
        return plazaAddress;
    }

    /**
     * Both containers are returned as plain View, which is enough for setting click listeners or
     * visibility without depending on their layout type.
     */
    public View getMorePlazaView() {
        return morePlaza;
    }

    public View getCurrentPlazaView() {
        return currentPlaza;
    }

    @Override
    public View getView() {
        return this;
    }
    
  
}
