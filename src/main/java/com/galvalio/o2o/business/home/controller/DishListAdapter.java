/*
 * Binds one dish row. It fills the picture, title, description and collect icon, then adds up to
 * four cuisine and taste labels that fit one line. It also shows or hides the signature-dish,
 * goods and news lines, attaches collect and detail listeners, and sends an exposure tracking
 * event. CollectClickListener calls toggleCollect, which sends a GoodsCollectRequest; only a
 * successful reply updates the bean's collected flag and the icon.
 */
package com.galvalio.o2o.business.home.controller;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.DishResponseModel;
import com.galvalio.o2o.business.home.request.GoodsCollectRequest;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.DishItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

public class DishListAdapter extends BaseBinder<DishItemView, DishResponseModel.DataBean.ListBean> {


    @Override
    public void bindItem(DishItemView view, final DishResponseModel.DataBean.ListBean bean) {
        // A null bean returns without touching the view, so the view keeps whatever it showed
        // before.
        if (bean == null) {
            return;
        }
        view.getIvPic().loadImage(bean.getCoverImg());
        view.getTvTitle().setText(bean.getName());

        view.getTvDesc().setText(bean.getDesc());
        // Only the value 1 shows the collected drawable; any other value shows the uncollected
        // one.
        if (bean.getIsCollected() == 1) {
            view.getFfsEnshrine().setBackgroundResource(R.drawable.food_map_collected);
        } else {
            view.getFfsEnshrine().setBackgroundResource(R.drawable.food_map_already_collect);
        }
        // A fresh listener on each bind replaces the previous one, so the icon always acts on the
        // bean bound last.
        view.getFfsEnshrine().setOnClickListener(new CollectClickListener(this, bean, view));
        List<String> arrCuisines = bean.getCuisine();
        LinearLayout llCuisines = view.getLlCuisines();
        LinearLayout llTaste = view.getLlTaste();
        // Clears labels from an earlier bind so they don't pile up; the taste row is cleared
        // further down.
        llCuisines.removeAllViews();
        // labels share one row: at most four in total, limited to the width left beside the picture
        int max = ScreenUtils.getScreenWidth(view.getContext()) - ScreenUtils.dipToPx(187, view.getContext());
        // length counts labels added across both rows and width sums their measured widths plus
        // margins; both loops share them, so cuisines fill the line first. For example, if
        // dipToPx(187) gives 561 on a 1080-px screen, max is 519.
        int length = 0;
        int width = 0;
        if (!CollectionUtils.isEmpty(arrCuisines)) {
            // When cuisines exist, the taste row gets a 5dp left margin to separate it from the
            // cuisine labels; this margin is not added to width.
            LinearLayout.LayoutParams paramsTast = (LinearLayout.LayoutParams) llTaste.getLayoutParams();
            paramsTast.leftMargin = ScreenUtils.dipToPx(5, view.getContext());
            llTaste.setLayoutParams(paramsTast);
            llCuisines.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params;
            for (int i = 0; i < arrCuisines.size() && length != 4; i++) {
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.dipToPx(17, view.getContext()));
                TextView textView = new TextView(view.getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(ScreenUtils.dipToPx(5, view.getContext()), ScreenUtils.dipToPx(0, view.getContext()), ScreenUtils.dipToPx(5, view.getContext()), ScreenUtils.dipToPx(0, view.getContext()));
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setBackgroundResource(R.drawable.shape_dish_label2);
                textView.setText(arrCuisines.get(i));
                // measure(0, 0) asks for the label's unconstrained natural size, so its width is
                // known before it is added.
                textView.measure(0, 0);
                // The first label in a row has no margin; later ones add 5dp and stop if the
                // margin alone would pass max.
                if (i != 0) {
                    params.leftMargin = ScreenUtils.dipToPx(5, view.getContext());
                    if (params.leftMargin + width > max) {
                        break;
                    }
                    width += params.leftMargin;
                }
                textView.setLayoutParams(params);
                // With width 400 and max 519, a 130-px label gives 530 and ends the cuisine loop.
                // The taste loop below still tries its labels against the same width.
                if (textView.getMeasuredWidth() + width > max) {
                    break;
                }
                width += textView.getMeasuredWidth();
                ++length;
                llCuisines.addView(textView);
            }

        } else {
            llCuisines.setVisibility(View.GONE);
        }

        List<String> arrTaste = bean.getTaste();
        llTaste.removeAllViews();
        if (!CollectionUtils.isEmpty(arrTaste)) {

            llTaste.setVisibility(View.VISIBLE);
            // If cuisines already reached four, no taste label is added. i restarts here, so the
            // first taste label takes no margin and relies on the row margin set above.
            for (int i = 0; i < arrTaste.size() && length != 4; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.dipToPx(17, view.getContext()));
                TextView textView = new TextView(view.getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(ScreenUtils.dipToPx(5, view.getContext()), ScreenUtils.dipToPx(0, view.getContext()), ScreenUtils.dipToPx(5, view.getContext()), ScreenUtils.dipToPx(0, view.getContext()));
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setBackgroundResource(R.drawable.shape_dish_label1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                if (i != 0) {
                    params.leftMargin = ScreenUtils.dipToPx(5, view.getContext());
                    if (params.leftMargin + width > max) {
                        break;
                    }
                    width += params.leftMargin;
                }
                textView.setText(arrTaste.get(i));
                textView.measure(0, 0);
                textView.setLayoutParams(params);
                if (textView.getMeasuredWidth() + width > max) {
                    break;
                }
                width += textView.getMeasuredWidth();
                ++length;
                llTaste.addView(textView);
            }

        } else {
            // With an empty taste list the row is hidden, even if cuisines used fewer than four
            // slots.
            llTaste.setVisibility(View.GONE);
        }


        DishResponseModel.DataBean.ListBean.SignDishesBean signDishesBean = bean.getSignDishes();
        if (signDishesBean != null && !TextUtils.isEmpty(signDishesBean.getProduct_name())) {
            view.getLlZhao().setVisibility(View.VISIBLE);
            view.getTvZhao().setText(signDishesBean.getProduct_name());
        } else {
            view.getLlZhao().setVisibility(View.GONE);
        }

        DishResponseModel.DataBean.ListBean.CommodityBean commodityBean = bean.getCommodity();
        if (commodityBean != null && !TextUtils.isEmpty(commodityBean.getTitle())) {
            view.getLlGoods().setVisibility(View.VISIBLE);
            view.getTvGoods().setText(commodityBean.getTitle());
        } else {
            view.getLlGoods().setVisibility(View.GONE);
        }

        // The wrapper row is shown when the signature dish line, the goods line or both are shown,
        // and hidden only when both are.
        if ((signDishesBean != null && !TextUtils.isEmpty(signDishesBean.getProduct_name())) || (commodityBean != null && !TextUtils.isEmpty(commodityBean.getTitle()))) {
            view.getLlKeng().setVisibility(View.VISIBLE);
        } else {
            view.getLlKeng().setVisibility(View.GONE);
        }

        DishResponseModel.DataBean.ListBean.NewsBean newsBean = bean.getNews();
        if (newsBean != null && !TextUtils.isEmpty(newsBean.getTitle())) {
            view.getTvNews().setVisibility(View.VISIBLE);
            // The news title follows a red-coloured prefix, rendered by Html.fromHtml.
            view.getTvNews().setText(Html.fromHtml("<font color='#FF3C32'>专题推荐</font> " + newsBean.getTitle()));
        } else {
            view.getTvNews().setVisibility(View.GONE);
        }

        view.setOnClickListener(new DetailClickListener(this, bean));

        // Runs on every bind of a non-null bean, so a row bound again sends the exposure event
        // again.
        HomeTrackUtils.trackCookstyleListExposure(String.valueOf(bean.getId()));
    }

    /**
     * type 1 marks the dish collected and type 2 uncollected after a successful reply; any other
     * type still sends the request but changes nothing locally.
     */
    final void toggleCollect(final DishItemView view, final DishResponseModel.DataBean.ListBean bean, final int type) {
        GoodsCollectRequest request = new GoodsCollectRequest();
        request.setGoodsId(bean.getId()).setType(type).setDataCallback(new DataCallback<BaseErrorModel>() {
            @Override
            public void onDataCallback(BaseErrorModel data) {
                handleResult(data);
            }

            public void handleResult(BaseErrorModel errorModel) {
                // A null or unsuccessful reply leaves the bean and icon unchanged and shows
                // nothing, so the user can tap again.
                if (errorModel == null || !ResponseUtils.isSuccess(errorModel.getStatus())) {
                    return;
                }
                if (type == 1) {
                    ToastUtils2.show("菜品已加入美食清单啦~");
                    // Updating the bean makes the next tap send the opposite type and keeps a
                    // rebind showing the right icon.
                    bean.setIs_collected(1);
                    view.getFfsEnshrine().setBackgroundResource(R.drawable.food_map_collected);
                } else if (type == 2) {
                    bean.setIs_collected(0);
                    view.getFfsEnshrine().setBackgroundResource(R.drawable.food_map_already_collect);
                }
            }
        });
        // The request runs asynchronously; the callback above applies the result later.
        request.build().start();
    }

}
