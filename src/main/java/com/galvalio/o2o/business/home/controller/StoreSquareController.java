/*
 * Binds a plaza model item to its card view: address, up to four feature tags, picture, distance
 * and a name cut to a length budget reduced by the recommend badge. Tags are hidden first and then
 * filled in by index, after which the view adjusts tag visibility once every tag and the distance
 * have been set. Each bind installs a new StoreSquareClickListener holding this controller, the
 * view and the item, and records an exposure event.
 */
package com.galvalio.o2o.business.home.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.StoreSquareItemView;
import com.mirero.mvc.BaseBinder;

import java.util.List;

public class StoreSquareController extends BaseBinder<StoreSquareItemView, StoreSquareModel.Item> {

    @Override
    public void bind(final StoreSquareItemView view, final StoreSquareModel.Item model) {
        if (view == null || model == null) {
            return;
        }
        view.setPlazaAddressTv(model.getPlazaAddress());
        // All tags are hidden before filling so that a card reused for a plaza with fewer icons
        // does not show the previous plaza's tags.
        view.hideSquareTags();

        List<StoreSquareModel.Item.IconBean> iconsBean = model.getIcon();
        if (iconsBean != null && iconsBean.size() > 0) {
            int length = iconsBean.size();
            // Only the first four icons have a tag slot; later entries fall through every branch
            // and are not shown.
            for (int i = 0; i < length; i++) {
                StoreSquareModel.Item.IconBean iconBean = iconsBean.get(i);
                String color = iconColor(iconBean);
                if (i == 0) {
                    view.getSquare_tag_tv_1();
                    view.setSquareTv1(iconBean.getTitle());
                } else if (i == 1) {
                    view.getSquare_tag_tv_2();
                    view.setSquareTv2(iconBean.getTitle());
                } else if (i == 2) {
                    view.getSquare_tag_tv_3();
                    view.setSquareTv3(iconBean.getTitle());
                } else if (i == 3) {
                    view.getSquare_tag_tv_4();
                    view.setSquareTv4(iconBean.getTitle());
                }
            }
        }

        view.setPlazaImg(model.getPic());

        String distance = model.getDistance();
        if (!TextUtils.isEmpty(distance)) {
            view.setDistance(distance);
        } else {
            // An empty string replaces a missing distance so a rebound card does not keep the
            // previous plaza's value.
            view.setDistance("");
        }


        // Runs after all tag texts and the distance have been set, so it acts on the final values
        // for this item.
        view.adjustTagVisibility();

        // Name budget is 14 characters, 11 with the recommend badge; a 15-character name with the
        // badge is cut to 10 characters plus "...".
        int textNum = 14;
        if (model.getTop() == 1) {
            view.getRecommendIcon().setVisibility(View.VISIBLE);
            textNum -= 3;

        } else {
            view.getRecommendIcon().setVisibility(View.GONE);

        }
        view.setPlazaNameTv(truncateText(model.getPlazaName(), textNum));

        view.setOnClickListener(new StoreSquareClickListener(this, view, model));

        HomeTrackUtils.trackFeedShopExposure(model.getId(), model.mIndex + "", model.getType());
    }

    /**
     * Maps an icon type, ignoring case, to a hex color; "ar", unknown types and a null type, for
     * which equalsIgnoreCase returns false, all give #8A67D0.
     */
    private String iconColor(StoreSquareModel.Item.IconBean iconBean) {
        String col = "#8A67D0";
        if("ar".equalsIgnoreCase(iconBean.getType())){
            col = "#8A67D0";
        } else if("wifi".equalsIgnoreCase(iconBean.getType())){
            col = "#00B865";
        } else if("findCar".equalsIgnoreCase(iconBean.getType())){
            col = "#1D9ACC";
        } else if("shopping".equalsIgnoreCase(iconBean.getType())){
            col = "#E3553D";
        } else if("department".equalsIgnoreCase(iconBean.getType())){
            col = "#BC4977";
        } else if("supermarket".equalsIgnoreCase(iconBean.getType())){
            col = "#F6B728";
        } else if("circuit".equalsIgnoreCase(iconBean.getType())){
            col = "#FA8324";
        } else {
            col = "#8A67D0";
        }
        return col;

    }

    /**
     * Keeps maxLength - 1 characters plus "..." for longer text; this class only passes 14 or 11,
     * so the substring end is never negative.
     */
    private String truncateText(String text, int maxLength) {
        if(TextUtils.isEmpty(text)) {
            return "";
        }
        if(text.length() > maxLength) {
            text = text.substring(0, maxLength - 1);
            text += "...";
        }

        return text;
    }
}
