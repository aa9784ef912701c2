/*
 * Base binder for search result rows. bindItem only makes the whole row clickable, and the
 * protected helpers give subclasses image loading, text display and detail opening. A click goes
 * through ListItemClickListener back to openDetail, which subclasses may override.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.click.KeyboardUtil;
import com.galvalio.o2o.business.search.model.AppSearchDataModel;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.food.FoodService;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 搜索item
 *
 */
public class AppSearchListItemController<V extends ViewProvider, M extends AppSearchDataModel> extends BaseBinder<V, M> {

    @Override
    public void bindItem(V view, M itemData) {
        if (view == null || itemData == null) {
            return;
        }
        // The listener keeps this controller and the model, so an openDetail overridden in a
        // subclass is the one run on click.
        view.getView().setOnClickListener(new ListItemClickListener(this, itemData));
    }

    protected void loadImage(GalvalioImageView galvalioImageView, String url) {
        if (galvalioImageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Any url containing "http" anywhere loads as a network URL, for example one starting with
        // https. Anything else, such as a local file path, loads as a path. Both cases use the
        // small default photo as the placeholder.
        if (url.contains("http")) {
            galvalioImageView.loadImageUrl(url, R.drawable.default_photo_small);
        } else {
            galvalioImageView.loadImagePath(url, R.drawable.default_photo_small);
        }
    }

    protected boolean isHtmlContent(String content) {
        // Only a leading '<' counts, so " <p>" with a leading space returns false.
        if (!TextUtils.isEmpty(content) && content.startsWith("<")) {
            return true;
        }
        return false;
    }

    protected void setTextOrHide(TextView title, String name) {
        // title must not be null. INVISIBLE, unlike GONE, keeps the view's space in the layout.
        if (!TextUtils.isEmpty(name)) {
            title.setVisibility(View.VISIBLE);
            title.setText(KeyboardUtil.toSpannedText(name));
        }
        else {
            title.setVisibility(View.INVISIBLE);
        }
    }

    protected void openDetail(AppSearchDataModel model, Context context) {
        if (null == model) {
            return;
        }

        // Pages open in the H5 container when the food provider reports H5 enabled or the model's
        // type1 is 3; all other models go to openWebDetail.
        if (FoodService.getInstance().getProvider().isH5Enabled()) {
            H5Service.getH5Service().with(context)
                    .setUrl(H5Pages.DEFAULT_URL.getUrl(model.getUrl() + "&cityId=" + String.valueOf(model.getCityId()) + (TextUtils.isEmpty(String.valueOf(model.getPlazaId())) ? "" : "&plazaId=" + String.valueOf(model.getPlazaId()))))
                    .start();
        }

        else if (model.getType1() == 3) {
            H5Service.getH5Service().with(context)
                    .setUrl(H5Pages.DEFAULT_URL.getUrl(model.getUrl() + "&cityId=" + String.valueOf(model.getCityId()) + (TextUtils.isEmpty(String.valueOf(model.getPlazaId())) ? "" : "&plazaId=" + String.valueOf(model.getPlazaId()))))
                    .start();
        } else {
            openWebDetail(model, context);
        }
    }

    private void openWebDetail(AppSearchDataModel model, Context context) {
        // Parameters are appended with '&'. For example, url "p?id=5", city 10 and plaza 7 give
        // "p?id=5&cityId=10&plazaId=7" before H5Pages.DEFAULT_URL.getUrl wraps it. The provider
        // also receives the model id.
        String url = H5Pages.DEFAULT_URL.getUrl(model.getUrl() + "&cityId=" + String.valueOf(model.getCityId()) + (TextUtils.isEmpty(String.valueOf(model.getPlazaId())) ? "" : "&plazaId=" + String.valueOf(model.getPlazaId())));
        FoodService.getInstance().getProvider().openDetail(context, url, model.getId());
    }

}
