/*
 * Fills a recommendation card from WelfareTypeData: it sizes the poster to the screen, loads its
 * image, and sets the channel title, the HTML title, the viewer count and the more button. Type 1
 * data shows the more button, and the viewer count when its count is positive; other types hide
 * both. Taps on the more button go to MoreClickListener, and taps on the whole card go to
 * RecommendItemClickListener with the bound data.
 */
package com.galvalio.movie.mvc.controller;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.model.WelfareTypeData;
import com.galvalio.movie.mvc.view.DaFeiRecommendContainer;
import com.galvalio.movie.utils.NumberUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;

public class DaFeiRecommendController2 extends BaseBinder<DaFeiRecommendContainer,WelfareTypeData> {
    @Override
    public void bind(DaFeiRecommendContainer container, WelfareTypeData data) {
        adjustPosterHeight(container);
        container.getPoster().loadImage(data.getImg());
        container.getMainTitleTv().setText(data.getChannelTitle());
        // An empty title leaves the title view's existing text in place.
        if (!TextUtils.isEmpty(data.getTitle())){
            container.getTitleTv().setText(Html.fromHtml(data.getTitle()));
        }
        if(1 == data.getType() && !TextUtils.isEmpty(data.getCount()) && NumberUtils.parseLongSafe(data.getCount()) > 0) {
            container.getViewPeopleTv().setText(data.getCount());
            container.getViewPeopleTv().setVisibility(View.VISIBLE);
        } else {
            container.getViewPeopleTv().setVisibility(View.GONE);
        }
        if (1 == data.getType()) {
            container.getMoreTv().setVisibility(View.VISIBLE);
            container.getMoreTv().setOnClickListener(new MoreClickListener(this));
        } else {
            container.getMoreTv().setVisibility(View.GONE);
        }
        container.setOnClickListener(new RecommendItemClickListener(this, data));
    }



    /**
     * 调整海报高度
     * 屏幕宽减去左右边距15*2为宽 高度按3.2的比例调整
     */
    private void adjustPosterHeight(DaFeiRecommendContainer container) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getPoster().getLayoutParams();
        // Example: a 1080 px wide screen where 15 dp is 45 px gives (1080 - 90) / 3.2 = 309.375,
        // truncated to 309 px.
        params.height = (int) ((Utils.getScreenWidth(AppContextHolder.getContext())
                - Utils.dip2px(AppContextHolder.getContext(),15) * 2)
                / 3.2);

        container.getPoster().setLayoutParams(params);
    }



}
