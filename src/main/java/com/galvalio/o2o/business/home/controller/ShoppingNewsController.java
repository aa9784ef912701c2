package com.galvalio.o2o.business.home.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.home.model.ShoppingNewsItem;
import com.galvalio.o2o.business.home.view.ShoppingNewsItemView;
import com.mirero.mvc.BaseBinder;

/**
 * 逛街资讯列表项：图片、标题、标签和浏览数；条目本身放在 tag 中供点击使用
 */
public class ShoppingNewsController extends BaseBinder<ShoppingNewsItemView, ShoppingNewsItem> {

    @Override
    public void bind(ShoppingNewsItemView view, ShoppingNewsItem model) {
        if (view == null || model == null) {
            return;
        }
        view.getPic().loadImage(model.getPic());
        view.getTitle().setText(model.getTitle());
        view.getTagText().setText(model.getTag1());
        view.getTagText().setVisibility(TextUtils.isEmpty(model.getTag1()) ? View.GONE : View.VISIBLE);
        // The eye icon and the count are shown or hidden together.
        boolean hasPv = !TextUtils.isEmpty(model.getPv());
        view.getTvEyes().setVisibility(hasPv ? View.VISIBLE : View.GONE);
        view.getNumber().setVisibility(hasPv ? View.VISIBLE : View.GONE);
        view.getNumber().setText(model.getPv());
        view.setTag(model);
    }
}
