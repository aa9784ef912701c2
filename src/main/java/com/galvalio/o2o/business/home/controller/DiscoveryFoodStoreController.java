/*
 * Binds a food-store article card: title, three pictures, store name, optional author avatar and
 * name, and read and like counts. It attaches three click listeners, for the author, the article
 * and the store. Each listener holds this controller and the store, so a click can launch its
 * screen and read sourceType for tracking. A null store leaves the view untouched.
 */
package com.galvalio.o2o.business.home.controller;

import com.galvalio.o2o.business.home.model.DiscoveryFoodModel;
import com.galvalio.o2o.business.home.view.DiscoveryFoodStoreItemView;
import android.view.View;

import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

public class DiscoveryFoodStoreController extends BaseBinder<DiscoveryFoodStoreItemView, DiscoveryFoodModel.Data.Store> {
    /**
     * Package-visible so the click listeners can read it. A value of 0 selects their list-page
     * tracking ids; any other value selects the alternate ids.
     */
    int sourceType;

    public DiscoveryFoodStoreController(int sourseType) {
        this.sourceType = sourseType;
    }

    @Override
    public void bind(DiscoveryFoodStoreItemView foodStoreView, final DiscoveryFoodModel.Data.Store store) {

        if (store != null) {
            // 标题
            foodStoreView.getFoodStoreTitle().setText(store.getTitle());
            // 图片
            if (!CollectionUtils.isEmpty(store.getPics()) && store.getPics().size() > 2) {
                // Pictures load only when more than two exist; with fewer, this bind leaves the
                // three image views as they were.
                foodStoreView.getFoodStorePic1().loadImage(store.getPics().get(0).getName());
                foodStoreView.getFoodStorePic2().loadImage(store.getPics().get(1).getName());
                foodStoreView.getFoodStorePic3().loadImage(store.getPics().get(2).getName());
            }
            // 店名
            foodStoreView.getFoodStoreName().setText(store.getStoreName());
            // 达人
            if (store.getAuthor() != null) {
                // 头像
                foodStoreView.getFoodStoreStarAvatar().setVisibility(View.VISIBLE);
                foodStoreView.getFoodStoreStarAvatar().loadImage(store.getAuthor().getAvatar());
                // 姓名
                foodStoreView.getFoodStoreStarName().setText(store.getAuthor().getNickName());
                // 点击打开达人详情
                foodStoreView.getClickStar().setOnClickListener(new FoodStoreAuthorClickListener(this, store));
            } else {
                // Without an author, the avatar becomes INVISIBLE and so keeps its layout space.
                // The name is cleared and the author listener removed, so no earlier author click
                // stays attached.
                foodStoreView.getFoodStoreStarAvatar().setVisibility(View.INVISIBLE);
                foodStoreView.getFoodStoreStarName().setText("");
                foodStoreView.getClickStar().setOnClickListener(null);
            }
            // 查看、点赞
            foodStoreView.getFoodStoreVisit().setText(store.getRead());
            foodStoreView.getFoodStoreAgree().setText(store.getLikeTotal());

            // 点击打开UGC
            foodStoreView.getClickArticle().setOnClickListener(new FoodStoreUgcClickListener(this, store));
            // 点击打开商户
            foodStoreView.getClickStore().setOnClickListener(new FoodStoreShopClickListener(this, store));
        }
    }
}
