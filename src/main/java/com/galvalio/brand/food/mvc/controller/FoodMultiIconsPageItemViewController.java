/*
 * Binds one food category entry of the multi-icon pager. bindView loads the category picture, sets
 * its name and attaches a CateClickListener that holds this controller, the model and the view. On
 * a tap, that listener opens the category search and calls navigateToCategory, which compares the
 * category name with string resources and fires the matching CaterStats tracking call.
 */
package com.galvalio.brand.food.mvc.controller;

import android.content.Context;

import com.galvalio.brand.R;
import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.food.model.FoodHomeCatesModel;
import com.galvalio.brand.food.mvc.view.FoodMultiIconsPageItemView;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

/**
 * 多栏模式ViewPager View的控制器
 */
public class FoodMultiIconsPageItemViewController extends SafeBindingController {

    @Override
    public void bind(ViewProvider viewCache, BaseModel model) {
        bindView((FoodMultiIconsPageItemView) viewCache,
                (FoodHomeCatesModel) model);
    }

    public void bindView(final FoodMultiIconsPageItemView view,
                         final FoodHomeCatesModel model) {
        // A null model leaves the view untouched, including any click listener set by an earlier
        // bind.
        if (model != null) {
            view.getmCateImgView().loadImage(model.getPicture());
            view.getmCateNameView().setText(model.getCateName());
            // Each bind creates a new listener that replaces the previous one, so a reused view
            // opens the category of its latest model.
            view.setOnClickListener(new CateClickListener(this, model, view));
        }
    }

    /**
     * 餐饮——美食——美食分类——
     *
     * @param context
     * @param cateName
     */
    void navigateToCategory(Context context, String cateName) {
        // Names are compared with the resource strings of the given context, so a match follows
        // the current locale and needs an exact spelling. The first matching branch wins, and each
        // branch looks its string up again: a name matching the coffee resource costs 21 lookups.
        if (cateName.equals(getString3(context, R.string.food_hot_pot))) {
            CaterStats.trackHomeHotpot();

        } else if (cateName.equals(getString3(context, R.string.food_self_help))) {
            CaterStats.trackHomeBuffet();

        } else if (cateName.equals(getString3(context,
                R.string.food_western_style_food))) {
            CaterStats.trackHomeXican();

        } else if (cateName.equals(getString3(context, R.string.food_snack))) {
            CaterStats.trackHomeXiaochi();

        } else if (cateName.equals(getString3(context,
                R.string.food_sichuan_cuisine))) {
            CaterStats.trackHomeSichuan();

        } else if (cateName.equals(getString3(context,
                R.string.food_hunan_cuisine))) {
            CaterStats.trackHomeHunan();

        } else if (cateName.equals(getString3(context, R.string.food_jzc))) {
            CaterStats.trackHomeJiangzhe();

        } else if (cateName.equals(getString3(context, R.string.food_dnyc))) {
            CaterStats.trackHomeSoutheastAsia();

        } else if (cateName.equals(getString3(context,
                R.string.food_sea_food))) {
            CaterStats.trackHomeSeafood();

        } else if (cateName.equals(getString3(context, R.string.food_barbecue))) {
            CaterStats.trackHomeBbq();

        } else if (cateName.equals(getString3(context, R.string.food_yc))) {
            CaterStats.trackHomeCantonese();

        } else if (cateName.equals(getString3(context, R.string.food_ygc))) {
            CaterStats.trackHomeYunnanGuizhou();

        } else if (cateName.equals(getString3(context, R.string.food_yc))) {
            CaterStats.trackHomeCantonese();

        } else if (cateName.equals(getString3(context, R.string.food_rbll))) {
            CaterStats.trackHomeJapan();

        } else if (cateName.equals(getString3(context, R.string.food_hgll))) {
            CaterStats.trackHomeKorea();

        } else if (cateName.equals(getString3(context, R.string.food_bjc))) {
            CaterStats.trackHomeBeijing();

        } else if (cateName.equals(getString3(context, R.string.food_mc))) {
            CaterStats.trackHomeFujian();

        } else if (cateName.equals(getString3(context, R.string.food_dbc))) {
            CaterStats.trackHomeNortheast();

        } else if (cateName.equals(getString3(context, R.string.food_xbc))) {
            CaterStats.trackHomeNorthwest();

        } else if (cateName.equals(getString3(context,
                R.string.food_cake))) {
            CaterStats.trackHomeBread();
        } else if (cateName.equals(getString3(context, R.string.food_coffee))) {
            CaterStats.trackHomeCoffeeBar();

        }
    }

    /**
     * Resolves the string through the context passed in, so lookups use the resources of the
     * clicked view.
     */
    private String getString3(Context context, int id) {
        return context.getResources().getString(id);
    }
}
