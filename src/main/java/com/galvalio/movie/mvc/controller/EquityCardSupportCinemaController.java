/*
 * Shows up to two supporting cinemas for an equity card, plus a "more" link when the list is
 * longer. bind hides the section when the model or its list is empty, then labels the current city
 * with the total count. It rebuilds the item rows from scratch and wires each row to open its
 * cinema, and the link to open the full list. The link reads cinemaListKey at click time, so
 * setCinemaListKey may be called after bind.
 */
package com.galvalio.movie.mvc.controller;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.model.CinemasModel;
import com.galvalio.movie.mvc.view.EquityCardCinemaItem;
import com.galvalio.movie.mvc.view.EquityCardSupportCinemaContainer;
import com.galvalio.network.debug.CityHolder;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * Description: 权益卡类型提交订单支持影院控制器
 */
public class EquityCardSupportCinemaController extends BaseBinder<EquityCardSupportCinemaContainer, CinemasModel.CinemasData> {
    /**
     * Read by MoreCinemaClickListener through its controller reference when clicked, not when
     * bound.
     */
    String cinemaListKey;
    /**
     * Created on the first bind and reused for every item row after that.
     */
    private EquityCinemaItemController cinemaAdapter;
    @Override
    public void bind(EquityCardSupportCinemaContainer view, CinemasModel.CinemasData model) {
        if (model == null || CollectionUtils.isEmpty(model.getDatas())) {
            view.setVisibility(View.GONE);
            return;
        }
        String cityName = CityHolder.getInstance().getCityName();
        if (TextUtils.isEmpty(cityName)) {
            view.getCardCinemaLocation().setVisibility(View.GONE);
        } else {
            view.getCardCinemaLocation().setVisibility(View.VISIBLE);
            // For example, city "Shanghai" with total 12 gives "Shanghai，12家".
            view.getCardCinemaLocation().setText(cityName + "，" + model.getTotal() + "家");
        }

        List<CinemasModel.CinemaModel> cinemas = model.getDatas();
        LinearLayout contain = view.getCardCinemaLl();
        // Clears the rows of the previous bind so repeated binds do not stack items.
        contain.removeAllViews();
        if (cinemaAdapter == null) {
            cinemaAdapter = new EquityCinemaItemController();
        }
        // max ends up as the smaller of the list size and 2: 5 cinemas give 2 rows, and 1 cinema
        // gives 1 row.
        int max = 2;
        if (cinemas.size() >= max) {
            max = 2;
        } else {
            max = cinemas.size();
        }
        for (int i = 0; i < max; i++) {
            EquityCardCinemaItem itemView = EquityCardCinemaItem.inflate(contain.getContext());
            final CinemasModel.CinemaModel cinemaModel = cinemas.get(i);
            cinemaAdapter.bind(itemView, cinemaModel);
            // Margins are set after addView because the LinearLayout converts the item's params to
            // LinearLayout.LayoutParams on add, and the cast relies on that.
            contain.addView(itemView);
            ((LinearLayout.LayoutParams)itemView.getLayoutParams()).setMargins(0,
                Utils.dip2px(AppContextHolder.getContext(),15),0,0);
            // Only the last shown row hides its dashed separator.
            if (i==(max-1)) {
                itemView.getCardCinemaDash().setVisibility(View.GONE);
            }
            //影院点击跳转影院详情
            itemView.setOnClickListener(new SupportCinemaClickListener(this, cinemaModel));
        }
        // The link shows only when there are cinemas beyond the two displayed; for example, 3
        // cinemas give 2 rows plus the link.
        if (cinemas.size() > 2) {
            view.getCardCinemaMore().setVisibility(View.VISIBLE);
            view.getCardCinemaMore().setOnClickListener(new MoreCinemaClickListener(this));
        } else {
            view.getCardCinemaMore().setVisibility(View.GONE);
        }
    }

    public void setCinemaListKey(String cinemaListKey) {
        this.cinemaListKey = cinemaListKey;
    }
}
