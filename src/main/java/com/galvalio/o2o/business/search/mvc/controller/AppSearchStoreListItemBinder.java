/*
 * Fills one store row of the search results from its data model and chooses its click behavior.
 * bindView sets the icon, the two titles and the tag icons, then builds a floor label from the
 * store's z value and first shop number and sets the rating. The row itself always gets the
 * detail-and-statistics listener. The go-where button is enabled and gets the map listener only
 * when all location fields are usable; otherwise it is disabled and gets the plain detail
 * listener.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.model.AppSearchDataModel;
import com.galvalio.o2o.business.search.mvc.view.AppSearchStoreListItemView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

/**
 * package name : com.galvalio.o2o.business.search.mvc.controller
 */
public class AppSearchStoreListItemBinder extends AppSearchListItemController<AppSearchStoreListItemView, AppSearchDataModel> {

    @Override
    public void bindView(final AppSearchStoreListItemView view, final AppSearchDataModel model) {
        // A null view or model leaves the row as it was, including listeners from an earlier bind.
        if (view == null || model == null) {
            return;
        }
        view.getView().setOnClickListener(new AppSearchStoreListItemBinder$1(this, model));
        
        loadImage(view.getPic(), model.getIcon());
        setTextOrHide(view.getTitle1(), model.getStoreViewName());
        setTextOrHide(view.getTitle2(), model.getTitle2());

        LinearLayout controller = view.getTagIconController();
        controller.removeAllViews();//防止cell复用后旧数据累积
        List<String> tagIcons = model.getImgs();
        for (String icon : tagIcons) {
            // Empty or null icon URLs are skipped, so they add no blank tag image.
            if (!TextUtils.isEmpty(icon)) {
                GalvalioImageView tag = view.getGalvalioImageView();
                loadImage(tag, icon);
                controller.addView(tag);
            }
        }

        TextView floor = view.getFloor();
        // A z value of 0 means no floor and hides the label. A negative z is shown as a positive
        // number through the negative-floor strings, for example -2 formats as 2. A positive z
        // such as 3 uses the plain floor string. When shop numbers exist, only the first is used.
        if (model.getStoreZ() == 0) {
            view.setFloorVisible(false);
        } else {
            if (model.getStoreZ() < 0) {
                if (CollectionUtils.isEmpty(model.getStoreBunkNoSs())) {
                    floor.setVisibility(View.VISIBLE);
                    // Math.abs turns a basement level such as -1 into 1 for the negative-floor
                    // string.
                    setNegativeFloorText(floor, Math.abs(model.getStoreZ()));
                } else {
                    floor.setVisibility(View.VISIBLE);
                    // If the first shop number is empty, the helper sets no text, so the label
                    // keeps whatever text it already had.
                    setNegativeFloorWithShopNo(floor, Math.abs(model.getStoreZ()), model.getStoreBunkNoSs().get(0));
                }

            } else {
                if (CollectionUtils.isEmpty(model.getStoreBunkNoSs())) {
                    floor.setVisibility(View.VISIBLE);
                    setFloorText(floor, model.getStoreZ());
                } else {
                    floor.setVisibility(View.VISIBLE);
                    setFloorWithShopNo(floor, model.getStoreZ(), model.getStoreBunkNoSs().get(0));
                }
            }
        }

        // Go-where needs a plaza id, x and y whose floor is not 0, a non-zero z and a non-empty
        // id. For example, an x of 0.7 floors to 0 and counts as missing.
        if(TextUtils.isEmpty(String.valueOf(model.getPlazaId())) ||
                Math.floor(model.getStoreX()) == 0 ||
                Math.floor(model.getStoreY()) == 0 || 
                model.getStoreZ() == 0 || 
                TextUtils.isEmpty(model.getId())) {
            view.getGoWhere().setEnabled(false);
            // With incomplete location the button still gets a listener, but one that opens the
            // detail instead of the map.
            setStoreClickListener(view.getGoWhere(), model);
        } else {
            view.getGoWhere().setEnabled(true);
            setGoWhereClickListener(view.getGoWhere(), model);
        }

        // The double score is narrowed to float for the rating bar.
        view.getBar().setRating((float) model.getAverageScoreD());
    }


    private void setFloorText(TextView tf, int floor) {
        // The floor number is placed into the store_floor resource string through ResourceUtils.
        String text = ResourceUtils.getString(R.string.store_floor, floor);
        tf.setText(text);
    }

    private void setFloorWithShopNo(TextView tf, int floor, String shopNo) {
        // Text is set only when the shop number is non-empty; otherwise the view is left
        // untouched.
        if (!TextUtils.isEmpty(shopNo)) {
            String text = ResourceUtils.getString(R.string.store_floor_shopno, floor, shopNo);
            tf.setText(text);
        }
    }

    private void setNegativeFloorText(TextView tf, int floor) {
        String text = ResourceUtils.getString(R.string.store_floor_negative, floor);
        tf.setText(text);
    }

    private void setNegativeFloorWithShopNo(TextView tf, int floor, String shopNo) {
        // Same guard as setFloorWithShopNo, but uses the negative-floor format and expects the
        // floor already made positive.
        if (!TextUtils.isEmpty(shopNo)) {
            String text = ResourceUtils.getString(R.string.store_floor_shopno_negative, floor, shopNo);
            tf.setText(text);
        }
    }
    //点击打开详情
    protected void setStoreClickListener(View view, final AppSearchDataModel model) {
        // Overridable by subclasses; it passes the view along so the listener can take its context
        // from it.
        view.setOnClickListener(new AppSearchStoreListItemBinder$2(this, model, view));
    }


    //点击打开楼层地图
    protected void setGoWhereClickListener(View view, final AppSearchDataModel model) {
        view.setOnClickListener(new AppSearchStoreListItemBinder$3(this, view, model));
    }
}
