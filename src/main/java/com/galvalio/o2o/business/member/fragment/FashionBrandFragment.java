package com.galvalio.o2o.business.member.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.model.MyMemberCardV4Model;
import com.galvalio.o2o.business.member.mvc.view.MemberCardItemCardView;
import com.galvalio.o2o.business.member.request.MyMemberCardV4RequestBuilder;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

/**
 * Every card of the category named under EXTRA_CATEGORY_NAME, from the member card list.
 */
public class FashionBrandFragment extends AsyncLoadFragment {

    public static final String EXTRA_CATEGORY_NAME = "categoryName";

    private String categoryName;
    private LinearLayout cardsLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.member_card_list_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        categoryName = getArguments() != null ? getArguments().getString(EXTRA_CATEGORY_NAME) : null;
        ScrollView scrollView = new ScrollView(getContext());
        cardsLayout = new LinearLayout(getContext());
        cardsLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(cardsLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ViewGroup) contentView).addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onStartLoading() {
        showLoadingView();
        new MyMemberCardV4RequestBuilder()
            .setDataCallback(new CardsCallback())
            .build()
            .execute();
    }

    private void renderCategory(MyMemberCardV4Model model) {
        if (model == null || !ResponseUtils.isSuccess(model.getStatus()) || model.getData() == null
                || model.getData().getList() == null) {
            return;
        }
        for (MyMemberCardV4Model.DataBean.ListBean category : model.getData().getList()) {
            if (category != null && TextUtils.equals(categoryName, category.getCategoryName())) {
                addCards(category.getCards());
                return;
            }
        }
    }

    private void addCards(List<MyMemberCardV4Model.DataBean.ListBean.CardsBean> cards) {
        cardsLayout.removeAllViews();
        if (cards == null) {
            return;
        }
        for (MyMemberCardV4Model.DataBean.ListBean.CardsBean card : cards) {
            if (card == null) {
                continue;
            }
            MemberCardItemCardView cardView = MemberCardItemCardView.create(getContext());
            cardView.setCardInfo(card);
            cardView.setCardType(categoryName);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Cards after the first overlap the one above, as in the category view.
            if (cardsLayout.getChildCount() > 0) {
                params.topMargin = -ScreenUtils.dipToPx(getContext(), (float) 13);
            }
            cardsLayout.addView(cardView, params);
        }
    }

    /** Shows the category's cards once the member card list is back. */
    private class CardsCallback extends DataCallback<MyMemberCardV4Model> {
        @Override
        public void onDataCallback(MyMemberCardV4Model model) {
            dismissLoadingView();
            if (isAdded()) {
                renderCategory(model);
            }
        }
    }
}
