/*
 * A list row showing a plaza's name, city and address. The static factory inflates the row layout
 * with the given parent, and once inflation finishes the three text views are looked up and
 * offered through getters for a caller to fill.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class CardAppliedPlazaListItemView extends RelativeLayout implements ViewProvider {
    private TextView plazaNameView;
    private TextView cityNameView;
    private TextView plazaAddressView;

    public CardAppliedPlazaListItemView(Context context) {
        super(context);
    }

    public CardAppliedPlazaListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CardAppliedPlazaListItemView inflate(ViewGroup parent) {
        // The layout's root must be this class for the cast to succeed.
        return (CardAppliedPlazaListItemView) ViewUtils.newInstance(parent, R.layout.layout_card_applied_plaza_list_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Before this callback all three getters return null.
        initViews();
    }

    private void initViews() {
        plazaNameView = (TextView) findViewById(R.id.tv_plaza_name);
        cityNameView = (TextView) findViewById(R.id.tv_city_name);
        // A missing id leaves the matching field null rather than failing here.
        plazaAddressView = (TextView) findViewById(R.id.tv_plaza_address);
    }

    public TextView getTvPlazaName() {
        return plazaNameView;
    }

 public TextView getmTvCityName() {
        return cityNameView;
    }


    public TextView getTvPlazaAddress() {
        return plazaAddressView;
    }

    @Override
    public View getView() {
        return this;
    }

}
