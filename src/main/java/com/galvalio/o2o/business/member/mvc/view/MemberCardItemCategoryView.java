/*
 * One category block of the card package list: a title over a vertical stack of card views.
 * setCaregoryCardsInfo sets the title from the category name and rebuilds the stack from the
 * category's cards. Each card comes from MemberCardItemCardView.create and is styled by the
 * category name. At most five cards are shown; when a sixth exists, a more entry that opens the
 * full list for the category takes its place.
 */
package com.galvalio.o2o.business.member.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.activity.FashionBrandActivity;
import com.galvalio.o2o.business.member.model.MyMemberCardV4Model;
import com.galvalio.o2o.business.member.utils.MemberCardStatTracker;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

import java.util.List;

/**
 * 我的卡包--列表 -品牌
 */

public class MemberCardItemCategoryView extends LinearLayout implements ViewProvider {
    private Context context;

    private LinearLayout cardsLayout;
    private TextView brandTitle;

    public MemberCardItemCategoryView(Context context) {
        super(context);
        this.context = context;
    }

    public MemberCardItemCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public static MemberCardItemCategoryView create(Context context) {
        return (MemberCardItemCategoryView) ViewInflater.inflate(context, R.layout.layout_member_card_item_category_view);
    }


    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        initListeners();
    }

    private void bindViews() {
        brandTitle = (TextView) findViewById(R.id.tv_brand_title);
        cardsLayout = (LinearLayout) findViewById(R.id.layout_cards);

    }

    private void initListeners() {

    }

    /**
     * A null or empty name leaves whatever title is already shown.
     */
    private void setBrandTitle(String brand) {
        if (!TextUtils.isEmpty(brand)) {
            brandTitle.setText(brand);
        }
    }

    //循环把不同的数据添加到layout中
    private void addCards(List<MyMemberCardV4Model.DataBean.ListBean.CardsBean> card, String categoryName) {
        if (card != null) {
            int totalSize = card.size();
            // Clearing first lets the same view be filled again without stacking old cards. A null
            // list skips this step and keeps the old cards.
            cardsLayout.removeAllViews();

            for (int i = 0; i < totalSize; i++) {
                MemberCardItemCardView cardItemCardView;
                MyMemberCardV4Model.DataBean.ListBean.CardsBean cardsBean = card.get(i);

                // Null entries are skipped but keep their index. With a null first entry, the next
                // card still gets the overlap margin, and nulls count toward the limit of five.
                if (cardsBean != null) {
                    cardItemCardView = MemberCardItemCardView.create(this.getContext());
                    cardItemCardView.setCardInfo(cardsBean);
                    cardItemCardView.setCardType(categoryName);
                    // 超过五张卡时以"更多"入口代替后面的卡片
                    if (i >= 5) {
                        // With 8 cards, indices 0 to 4 are added, index 5 adds the more entry, and
                        // the loop stops. With exactly 5 cards, no more entry appears.
                        View moreView = createMoreView(categoryName);
                        cardsLayout.addView(moreView);
                        break;
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // 后面的卡片向上与前一张重叠
                    if (i >= 1) {
                        params.topMargin = -ScreenUtils.dipToPx(getContext(), (float) 13);
                    }
                    cardsLayout.addView(cardItemCardView, params);
                }
            }
        }
    }

    private View createMoreView(final String categoryName) {
        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                FashionBrandActivity.start(view.getContext(), categoryName);
                MemberCardStatTracker.trackMoreCardClick();
            }
        };

        // The more view is inflated with no parent, so it gets layout params only when addView
        // runs. categoryName is captured so the more entry opens the list for this category.
        LinearLayout moreView = (LinearLayout) inflate(getContext(), R.layout.layout_member_card_item_more_view, null);
        moreView.setOnClickListener(clickListener);
        return moreView;
    }

    public void setCaregoryCardsInfo(MyMemberCardV4Model.DataBean.ListBean categoryBean) {
        // A null category changes nothing. If its cards list is null, the old cards stay.
        if (categoryBean != null) {
            setBrandTitle(categoryBean.getCategoryName());
            addCards(categoryBean.getCards(), categoryBean.getCategoryName());
        }
    }
}
