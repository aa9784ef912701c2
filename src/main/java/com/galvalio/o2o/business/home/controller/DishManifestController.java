/*
 * Binds one dish item model to a reused DishItemView cell: image, name, description, the favorite
 * icon and a row of cuisine and taste tags. The favorite button gets a DishManifestController$1
 * listener that calls collect, and the whole cell gets a DishManifestController$2 listener that
 * opens the detail page. collect sends the add or cancel request and, on success, updates both the
 * model's is_collected and the icon. The next click reads that flag to choose its direction.
 */
package com.galvalio.o2o.business.home.controller;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.DishManifestResponseModel;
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

public class DishManifestController extends BaseBinder<DishItemView, DishManifestResponseModel.DataBean.ListBean> {

    @Override
    public void bind(final DishItemView cellView, final DishManifestResponseModel.DataBean.ListBean itemData) {

        // A null item returns early, leaving the cell showing whatever it was last bound to.
        if (itemData == null) {
            return;
        }
        final DishItemView itemView = cellView;

        //1食图
        itemView.getIvPic().setImageUrl(itemData.getCoverImg());

        //2菜名
        itemView.getTvTitle().setText(itemData.getName());

        //3菜描述
        itemView.getTvDesc().setText(itemData.getDesc());

        //0 关注
        if (itemData.getIs_collected() == 1) {
            itemView.getFfsEnshrine().setBackgroundResource(R.drawable.food_map_collected);
        } else {
            itemView.getFfsEnshrine().setBackgroundResource(R.drawable.food_map_already_collect);
        }
        // A new listener is set on every bind, so a reused cell never keeps a listener tied to an
        // earlier item.
        itemView.getFfsEnshrine().setOnClickListener(new DishManifestController$1(this, itemData, itemView));

        //5 cuisine
        List<String> cuisine = itemData.getCuisine();
        // The tags may use the screen width minus 187dp. hasAddW and count are shared by the
        // cuisine and taste loops, so both lists together get at most 4 tags and fit within this
        // width.
        int ScreenW = ScreenUtils.getScreenWidth(cellView.getContext()) - ScreenUtils.dipToPx(187, cellView.getContext());
        int hasAddW = 0;//已经add的view 的宽加margin
        int count = 0; // 已经add的view数量
        LinearLayout llCuisines = itemView.getLlCuisines();
        LinearLayout llTaste = itemView.getLlTaste();

        // Both tag rows are cleared before adding, because a reused cell still holds the previous
        // item's tags.
        llCuisines.removeAllViews();
        if (CollectionUtils.isEmpty(cuisine)) {
            llCuisines.setVisibility(View.GONE);
        } else {
            // When cuisines exist, the taste row gets a 5dp left margin to separate the two rows.
            LinearLayout.LayoutParams llTasteP = (LinearLayout.LayoutParams) llTaste.getLayoutParams();
            llTasteP.leftMargin = ScreenUtils.dipToPx(5, cellView.getContext());
            llTaste.setLayoutParams(llTasteP);
            llCuisines.setVisibility(View.VISIBLE);

            for (int i = 0; i < cuisine.size(); i++) {
                if (count == 4) {
                    break;
                }
                LinearLayout.LayoutParams llcp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dipToPx(17, cellView.getContext()));
                TextView tv = new TextView(cellView.getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(ScreenUtils.dipToPx(5, cellView.getContext()), ScreenUtils.dipToPx(0, cellView.getContext()), ScreenUtils.dipToPx(5, cellView.getContext()), ScreenUtils.dipToPx(0, cellView.getContext()));
                tv.setTextColor(Color.parseColor("#666666"));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tv.setBackgroundResource(R.drawable.shape_dish_label2);
                tv.setText(cuisine.get(i));
                // measure(0, 0) measures with unspecified specs, giving the tag's natural width
                // before layout, which the width check below needs.
                tv.measure(0, 0);
                if (i != 0) {
                    llcp.leftMargin = ScreenUtils.dipToPx(5, cellView.getContext());
                    // Each tag after the first adds a 5dp gap before its own width is checked.
                    // Example with a 300px limit: widths 80 and 90 give 80 + 5 + 90 = 175; a third
                    // tag of 130 reaches 180 + 130 = 310 > 300, so the loop stops there.
                    if ((hasAddW + llcp.leftMargin) > ScreenW) {
                        break;
                    } else {
                        hasAddW += llcp.leftMargin;
                    }
                }
                tv.setLayoutParams(llcp);
                if ((hasAddW + tv.getMeasuredWidth()) <= ScreenW) {
                    hasAddW += tv.getMeasuredWidth();
                } else {
                    break;
                }
                count++;
                llCuisines.addView(tv);
            }

        }

        //5 口味
        List<String> tastes = itemData.getTaste();
        llTaste.removeAllViews();
        if (CollectionUtils.isEmpty(tastes)) {
            llTaste.setVisibility(View.GONE);
        } else {
            llTaste.setVisibility(View.VISIBLE);
            for (int i = 0; i < tastes.size(); i++) {
                // If the cuisine loop already added 4 tags, no taste tags are added, though the
                // row stays visible.
                if (count == 4) {
                    break;
                }
                LinearLayout.LayoutParams llcp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dipToPx(17, cellView.getContext()));
                TextView tv = new TextView(cellView.getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(ScreenUtils.dipToPx(5, cellView.getContext()), ScreenUtils.dipToPx(0, cellView.getContext()), ScreenUtils.dipToPx(5, cellView.getContext()), ScreenUtils.dipToPx(0, cellView.getContext()));
                tv.setTextColor(Color.parseColor("#ffffff"));
                tv.setBackgroundResource(R.drawable.shape_dish_label1);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                // The first taste tag gets no gap from this loop, even after cuisine tags, since i
                // restarts at 0.
                if (i != 0) {
                    llcp.leftMargin = ScreenUtils.dipToPx(5, cellView.getContext());
                    if ((hasAddW + llcp.leftMargin) > ScreenW) {
                        break;
                    } else {
                        hasAddW += llcp.leftMargin;
                    }
                }
                tv.setText(tastes.get(i));
                tv.measure(0, 0);
                tv.setLayoutParams(llcp);
                if ((hasAddW + tv.getMeasuredWidth()) <= ScreenW) {
                    hasAddW += tv.getMeasuredWidth();
                } else {
                    break;
                }
                count++;
                llTaste.addView(tv);
            }

        }

        // These four sections are hidden on every bind, so a reused cell never shows them.
        itemView.getLlZhao().setVisibility(View.GONE);

        itemView.getLlGoods().setVisibility(View.GONE);

        //8-坑
        itemView.getLlKeng().setVisibility(View.GONE);

        itemView.getTvNews().setVisibility(View.GONE);

        //11-cell 点击进h5详情
        itemView.setOnClickListener(new DishManifestController$2(this, itemData));
        // An exposure event is tracked on every bind, including rebinds of the same item.
        HomeTrackUtils.trackCollectListDishesExposure(String.valueOf(itemData.getId()), null);
    }

    /**
     * type 1 adds the favorite and type 2 cancels it. On a null or failed reply, neither the model
     * nor the icon changes.
     */
    final void collect(final DishItemView itemView, final DishManifestResponseModel.DataBean.ListBean itemData, final int type) {
        GoodsCollectRequest request = new GoodsCollectRequest();
        request.setGoodsId(itemData.getId())
                .setType(type)
                .setDataCallback(new DataCallback<BaseErrorModel>() {
                    @Override
                    public void onDataCallback(BaseErrorModel result) {
                        handleResult(result);
                    }

                    public void handleResult(BaseErrorModel baseErrorModel) {
                        if (baseErrorModel != null && ResponseUtils.isSuccess(baseErrorModel.getStatus())) {
                            if (type == 1) {
                                ToastUtils2.show("菜品已加入美食清单啦~");
                                // Updating the model matters as well as the icon: the favorite
                                // listener holds this same itemData and reads is_collected on the
                                // next click.
                                itemData.setIs_collected(1);
                                itemView.getFfsEnshrine().setBackgroundResource(R.drawable.food_map_collected);
                            } else if (type == 2) {
                                itemView.getFfsEnshrine().setBackgroundResource(R.drawable.food_map_already_collect);
                                itemData.setIs_collected(0);
                            }
                        }
                    }
                });
        request.build()
                .start();
    }

}
