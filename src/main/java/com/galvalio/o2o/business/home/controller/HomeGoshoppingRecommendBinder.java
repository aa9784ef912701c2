/*
 * Binds a recommended shopping-plaza card: picture, name, address, optional distance, a
 * single-line row of tag labels, at most one news line and a click target. bind calls addTags,
 * bindContent and bindClick in turn, then records an exposure for the plaza. Both child builders
 * clear their container first, so rebinding a card does not stack old tags or news rows on top of
 * new ones. The click handler is debounced and sends the user either to the in-app plaza page or
 * to the plaza service, depending on the plaza's kind.
 */
package com.galvalio.o2o.business.home.controller;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.Utils;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.movie.widget.TagLayout;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.activity.PlazaHomePageActivity;
import com.galvalio.o2o.business.home.model.StoreSquareModel.Item;
import com.galvalio.o2o.business.home.utils.ClickDebouncer;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.shopping.HomeGoshoppingRecommendItemContainer;
import com.galvalio.o2o.business.home.view.shopping.NewShoppingRecomendActivityTagContainer;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewContextUtils;

import java.util.List;

public class HomeGoshoppingRecommendBinder extends BaseBinder<HomeGoshoppingRecommendItemContainer, Item> {

    @Override
    public void bind(HomeGoshoppingRecommendItemContainer container, Item item) {
        //广场图片
        container.getShoppingSquareIv().loadImage(item.getPic());
        //广场名称
        container.getSquareName().setText(item.getPlazaName());
        //广场的地址
        container.getSquareAddress().setText(item.getPlazaAddress());
        //广场的距离
        if(TextUtils.isEmpty(item.getDistance())){
            // Distance is optional: a null or empty value hides the label instead of showing blank
            // text.
            container.getLocation().setVisibility(View.GONE);
        }else{
            container.getLocation().setVisibility(View.VISIBLE);
            container.getLocation().setText(item.getDistance());
        }

        if(item.hideSeprator){
            container.getDivision().setVisibility(View.GONE);
        }

        addTags(container.getTagTl(), item);
        bindContent(container, item);
        bindClick(container, item);

        HomeTrackUtils.trackShoppingPlazaAreaExposure("" + item.mIndex, item.getPlazaId());
    }

    /**
     * Rebuilds the tag row: clears the old labels, lays them out on one line, hides the row for a
     * null or empty icon list, and otherwise inflates one styled text label per icon, titled from
     * that icon.
     */
    private void addTags(TagLayout tagTl, Item item) {
        tagTl.removeAllViews();
        tagTl.setIsSingleLine(true);
        // Converts the 4 dp gap to pixels using the tag layout's own context, so the spacing
        // follows screen density.
        tagTl.setChildRightMargin(ScreenUtils.dipToPx(tagTl.getContext(), 4));
        List<Item.IconBean> tags = item.getIcon();
        if (CollectionUtils.isEmpty(tags)) {
            tagTl.setVisibility(View.GONE);
        } else {
            tagTl.setVisibility(View.VISIBLE);
            TextView tvTag;
            for (Item.IconBean iconBean : tags) {
                tvTag = (TextView) ViewUtils.newInstance(tagTl, R.layout.home_goshopping_recomend_tag);
                tvTag.setText(iconBean.getTitle());
                tvTag.setBackgroundResource(R.drawable.home_goshopping_recomend_shape);
                tagTl.addView(tvTag);
            }
        }
    }

    /**
     * The listener holds the container and item passed in through final parameters, and it looks
     * up the hosting activity only at click time.
     */
    private void bindClick(final HomeGoshoppingRecommendItemContainer container, final Item item) {
        container.getShoppingInfoRl().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks inside the debounce interval are dropped entirely, and the tracking call
                // is skipped with them.
                if(ClickDebouncer.isIntervalElapsed()){
                    Activity activity = ViewContextUtils.getActivity(container);
                    // isWandaPlaza() is checked before plazaType. Types 1, 2 and 4 make the same
                    // openPlaza call, type 3 calls openPlazaWithFlag with true, and any other type
                    // opens nothing but is still tracked.
                    if (item.isWandaPlaza()) {//跳转到广场主页
                        PlazaHomePageActivity.launch(activity, item.getPlazaId());
                    } else if (item.getPlazaType() == 1) {
                        PlazaServiceHolder.getModule()
                                .getService()
                                .openPlaza(activity, item.getCityId(), item.getPlazaId(), item.getPlazaName(), null, 1);
                    } else if (item.getPlazaType() == 2) {
                        PlazaServiceHolder.getModule()
                                .getService()
                                .openPlaza(activity, item.getCityId(), item.getPlazaId(), item.getPlazaName(), null, 1);
                    } else if (item.getPlazaType() == 3) {
                        PlazaServiceHolder.getModule()
                                .getService()
                                .openPlazaWithFlag(activity, item.getCityId(), item.getPlazaId(), item.getPlazaName(),null, true);
                    } else if (item.getPlazaType() == 4) {
                        PlazaServiceHolder.getModule()
                                .getService()
                                .openPlaza(activity, item.getCityId(), item.getPlazaId(), item.getPlazaName(), null, 1);
                    }
                    // Records the click with the item's type, list index and id after whichever
                    // navigation ran.
                    HomeTrackUtils.trackFeedShopClick(item.getType(), "" + item.mIndex, item.getId());
                }
            }
        });
    }

    /**
     * Shows only the first entry of the summary's news data, as a label-plus-title row. A null
     * summary, null news or an empty data list hides the content area instead.
     */
    private void bindContent(HomeGoshoppingRecommendItemContainer container, Item item) {
        Item.ContentModel content = item.getSummary();
        // The 8 dp top margin is converted to pixels with the application context.
        int paddingTop = Utils.dip2px(AppContextHolder.getContext(), 8);
        LinearLayout contentLl = container.getContentLl();
        contentLl.removeAllViews();
        if ((content != null && content.getNews() != null && !CollectionUtils.isEmpty(content.getNews()
                .getData()))) {
            Item.FlashItem newsItem;
            contentLl.setVisibility(View.VISIBLE);
            newsItem = content.getNews().getData().get(0);
            NewShoppingRecomendActivityTagContainer titleContainer = NewShoppingRecomendActivityTagContainer.inflate(contentLl.getContext());
            titleContainer.getActivityLabel().setText(newsItem.getLabel());
            titleContainer.getActivityContentTv().setText(newsItem.getTitle());
            contentLl.addView(titleContainer);
            // The params are read after addView because the LinearLayout gives the child
            // LinearLayout.LayoutParams when it is added, and this cast depends on that.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)titleContainer.getLayoutParams();
            lp.setMargins(0, paddingTop, 0, 0);
            titleContainer.setLayoutParams(lp);
        } else {
            contentLl.setVisibility(View.GONE);
        }
    }
}
