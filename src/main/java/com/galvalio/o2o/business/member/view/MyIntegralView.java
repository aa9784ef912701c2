/*
 * Shows the signed-in member's available points and three help items, set up once after layout
 * inflation. bindViews finds the child views and attaches one listener per item (MyIntegralView$1
 * to $3). bindData then fills in the point total from GalvalioAccountManager2 and the item labels
 * from string resources. Both steps depend on the children declared in the inflated layout.
 */
package com.galvalio.o2o.business.member.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.model.GalvalioMemberModel;
import com.galvalio.o2o.business.member.mvc.view.GalvalioMemberItemView;
import com.mirero.base.utils.ResourceUtils;

public class MyIntegralView extends LinearLayout {
    private TextView integralNumView;
    private GalvalioMemberItemView firstItemView;
    private GalvalioMemberItemView secondItemView;
    private GalvalioMemberItemView thirdItemView;
    private final String whatIsCreditPath = "/app/shenmeshitongyongjifen";
    private final String howToGetCreditPath = "/app/ruhehuoqujifen";
    private final String howToUseCreditPath = "/app/ruhexiaofeijifen";

    public MyIntegralView(Context context) {
        super(context);
    }

    public MyIntegralView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // Children exist only after inflation, so findViewById inside bindViews returns them from
        // here on.
        super.onFinishInflate();
        bindViews();
        // Must follow bindViews, because bindData writes to the fields that bindViews assigns.
        bindData();
    }

    private void bindViews() {
        integralNumView = (TextView)findViewById(R.id.tv_num_integral);
        firstItemView = (GalvalioMemberItemView)findViewById(R.id.item_first_integral);
        secondItemView = (GalvalioMemberItemView)findViewById(R.id.item_second_integral);
        thirdItemView = (GalvalioMemberItemView)findViewById(R.id.item_third_integral);
        // Each listener keeps this view, so a click can reach getContext and getResources when it
        // opens its page.
        firstItemView.setOnClickListener(new MyIntegralView$1(this));
        secondItemView.setOnClickListener(new MyIntegralView$2(this));
        thirdItemView.setOnClickListener(new MyIntegralView$3(this));
    }

    private void bindData() {
        GalvalioMemberModel galvalioMemberModel = GalvalioAccountManager2.getInstance().getGalvalioMemeber();
        // With no member model, the point text is left as the layout set it, while the three
        // labels below are still filled.
        if (galvalioMemberModel != null) {
            // Two decimals in the default locale, e.g. an available point value of 12.5 shows as
            // "12.50".
            integralNumView.setText(String.format("%.2f", galvalioMemberModel.getAvlPoint()));
        }
        // The labels use the same string resources that the listeners pass as page titles, so each
        // item's label matches the title of the page it opens.
        firstItemView.getItemName().setText(ResourceUtils.getString(R.string.point_what_is_credit));
        secondItemView.getItemName().setText(ResourceUtils.getString(R.string.point_how_to_get_credit));
        thirdItemView.getItemName().setText(ResourceUtils.getString(R.string.point_how_to_use_credit));
    }
}
