/*
 * Shows three product lists (hot, new and promotion) that are switched with a radio group inside a
 * header added to a refreshable multi-column list. The tab constants are the radio buttons'
 * resource ids, so onCheckedChanged passes the checked id straight to switchPrimaryFragment, and
 * getPrimaryFragmentClass maps that id to a fragment class. The hot list is loaded first through
 * initPrimaryFragment. The title bar's left button finishes the activity.
 */
package com.mirero.app.wanhui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.fragment.PlazaProductHotList;
import com.mirero.app.wanhui.fragment.PlazaProductNewList;
import com.mirero.app.wanhui.fragment.PlazaProductPromotionList;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.mirero.uicomp.widget.refreshable.RefreshableMultiColumnListView;

public class PlazaProductList extends FragmentGroupActivity implements RadioGroup.OnCheckedChangeListener,
        View.OnClickListener {

    /**
     * These values are radio button ids, so a checked id and a fragment id are the same number.
     */
    public static final int TAB_PRODUCT_HOT = R.id.rb_tab_product_hot;
    public static final int TAB_PRODUCT_NEW = R.id.rb_tab_product_new;
    public static final int TAB_PRODUCT_PROMOTION = R.id.rb_tab_product_promotion;

    private RadioGroup mTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_plaza_product);

        // Inflated with no parent, then added as a header to the list's inner view, which is where
        // the tab bar is found.
        View headerView = getLayoutInflater().inflate(R.layout.listheader_product, null);

        RefreshableMultiColumnListView refreshableList = (RefreshableMultiColumnListView) findViewById(R.id.refreshable_list);
        refreshableList.getRefreshableView().addHeaderView(headerView);
        mTab = (RadioGroup) headerView.findViewById(R.id.rg_tab_bar);
        mTab.setOnCheckedChangeListener(this);

        ImageButton leftButton = (ImageButton) findViewById(R.id.title_bar_left_btn);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(this);

        TextView titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(R.string.home_product);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
        Class<? extends Fragment> clazz;
        switch (fragmentId) {
            case TAB_PRODUCT_HOT:
                clazz = PlazaProductHotList.class;
                break;
            case TAB_PRODUCT_PROMOTION:
                clazz = PlazaProductPromotionList.class;
                break;
            case TAB_PRODUCT_NEW:
                clazz = PlazaProductNewList.class;
                break;
            // Any other id throws. For example, RadioGroup reports -1 when its check is cleared,
            // and that value would end up here through onCheckedChanged.
            default:
                throw new IllegalArgumentException();
        }
        return clazz;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentId) {
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentId) {
        // All three tab fragments use the refreshable list's id as their stub.
        return R.id.refreshable_list;
    }

    @Override
    protected void initPrimaryFragment() {
        // The hot list is shown first, before any tab change is reported.
        switchPrimaryFragment(TAB_PRODUCT_HOT);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked radio id is used directly as the fragment id (see the tab constants).
        switchPrimaryFragment(checkedId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.title_bar_left_btn == id) {
            finish();
        }
    }

    /**
     * No extras are needed; each tab fragment gets null arguments.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, PlazaProductList.class);
    }

}
