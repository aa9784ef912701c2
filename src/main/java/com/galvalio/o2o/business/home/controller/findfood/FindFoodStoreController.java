/*
 * Binds one find-food store item to its card view and handles collecting. bind fills in the
 * picture, title, labels, address line, coupon and goods rows and the recommendation text, and
 * picks the collect icon from isFollow. It then attaches a FindFoodCollectClickListener to the
 * icon and a FindFoodDetailClickListener to the card, and tracks an exposure. collect is called by
 * the collect listener and sends a FindFoodCollectRequest. On a successful response it flips the
 * item's isFollow and the icon, so the shared item object decides the type of the next tap.
 */
package com.galvalio.o2o.business.home.controller.findfood;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.findfood.FindFoodCollectModel;
import com.galvalio.o2o.business.home.model.findfood.FindFoodModel;
import com.galvalio.o2o.business.home.request.FindFoodCollectRequest;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.findfood.FindFoodStoreView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

public class FindFoodStoreController extends BaseBinder<FindFoodStoreView, FindFoodModel.Data.Item> {


    @Override
    public void bind(final FindFoodStoreView view, final FindFoodModel.Data.Item model) {
        view.getFfsPic().loadImage(model.pic);
        view.getFfsTitle().setText(model.title);
        // isFollow 1 shows the collected drawable; 0 or any other value shows the other drawable,
        // matching what collect sets after a response.
        if (model.isFollow == 1) {
            view.getFfsEnshrine().setBackgroundResource(R.drawable.food_map_collected);
        } else {
            view.getFfsEnshrine().setBackgroundResource(R.drawable.food_map_already_collect);
        }
        // Each bind creates a new listener that replaces the previous one, so a reused view always
        // acts on the item it currently shows.
        view.getFfsEnshrine().setOnClickListener(new FindFoodCollectClickListener(this, model, view));

        // The space left for tags is the screen width minus 212dp taken by other content. Example:
        // a screen 1080px wide at density 3 gives 1080 - 636 = 444px.
        final int availableWidth = ScreenUtils.getScreenWidth(view.getContext())
                - ScreenUtils.dip2px(212f, view.getContext());
        final List<String> labels = model.label;
        // All three tag views are cleared and hidden first, so tags from an item bound earlier
        // never stay visible on a reused view.
        for (int i = 0; i < 3; i++) {
            final TextView tagView = getTagView(view, i);
            tagView.setText(null);
            tagView.setVisibility(View.GONE);
        }
        // Shows labels in order while their summed width, plus 5dp between neighbours, fits
        // availableWidth. The first label that overflows is hidden and later labels are not tried.
        // Example: 444px free, labels 150, 160 and 140px wide, density 3 (gap 15px). 150 fits,
        // 150+15+160 = 325 fits, 325+15+140 = 480 overflows, so two tags show. At most three
        // labels are considered, one per tag view.
        for (int i = 0, labelWidth = 0; labels != null && i < labels.size() && i != 3; i++) {
            final TextView tagView = getTagView(view, i);
            tagView.setText(labels.get(i));
            // measure(0, 0) passes UNSPECIFIED specs, so after setText getMeasuredWidth returns
            // the text's natural width.
            tagView.measure(0, 0);
            labelWidth += tagView.getMeasuredWidth();
            if (i != 0) {
                labelWidth += ScreenUtils.dip2px(5f, view.getContext());
            }
            if (labelWidth > availableWidth) {
                tagView.setVisibility(View.GONE);
                break;
            } else {
                tagView.setVisibility(View.VISIBLE);
            }
        }

        // The address divider sits between category and area, so it shows only when both are
        // non-empty.
        if (!TextUtils.isEmpty(model.bizCategory) && !TextUtils.isEmpty(model.area)) {
            view.getViewAddressDivider().setVisibility(View.VISIBLE);
        } else {
            view.getViewAddressDivider().setVisibility(View.GONE);
        }

        // With no area, the distance divider is shown when the category is non-empty. With an
        // area, it is shown when the distance is non-empty.
        if (TextUtils.isEmpty(model.area)) {
            if (TextUtils.isEmpty(model.bizCategory)) {
                view.getViewDistanceDivider().setVisibility(View.GONE);
            } else {
                view.getViewDistanceDivider().setVisibility(View.VISIBLE);
            }
        } else {
            if (TextUtils.isEmpty(model.distance)) {
                view.getViewDistanceDivider().setVisibility(View.GONE);
            } else {
                view.getViewDistanceDivider().setVisibility(View.VISIBLE);
            }
        }

        view.getFfsCategory().setText(model.bizCategory);
        view.getFfsAddress().setText(model.area);
        view.getFfsDistance().setText(model.distance);

        // The coupon and goods row is hidden only when both texts are empty. Each text view inside
        // the row is then shown or hidden on its own.
        if (TextUtils.isEmpty(model.couponName)
                && TextUtils.isEmpty(model.goodName)) {
            view.getLlCouponGoods().setVisibility(View.GONE);
        } else {
            view.getLlCouponGoods().setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(model.couponName)) {
            view.getFfsCoupon().setText(model.couponName);
            view.getFfsCoupon().setVisibility(View.VISIBLE);
        } else {
            view.getFfsCoupon().setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(model.goodName)) {
            view.getFfsGoods().setText(model.goodName);
            view.getFfsGoods().setVisibility(View.VISIBLE);
        } else {
            view.getFfsGoods().setVisibility(View.GONE);
        }

        // master and recommend are concatenated into the HTML as they are, with master rendered in
        // red; a null field appears as the text null.
        view.getTvSuixiang().setText(Html.fromHtml("达人<font color='#FF3C32'>" + model.master + "</font>推荐 \"" + model.recommend + "\""));
        view.setOnClickListener(new FindFoodDetailClickListener(this, model));

        // Exposure is tracked on every bind call, so binding the same item again tracks it again.
        HomeTrackUtils.trackFindFoodStoreExposure(model.id);
    }

    /**
     * Returns the tag view for index 0 to 2 and null for any other index; both callers in bind
     * keep the index below 3.
     */
    private TextView getTagView(FindFoodStoreView view, int index) {
        TextView textView = null;
        switch (index) {
            case 0:
                textView = view.getFfsTag0();
                break;
            case 1:
                textView = view.getFfsTag1();
                break;
            case 2:
                textView = view.getFfsTag2();
                break;
        }
        return textView;
    }

    /**
     * type 1 adds the store to the collection and type 2 removes it, as chosen in
     * FindFoodCollectClickListener.onClickBody. Labels are joined with commas and no trailing
     * separator: ["spicy", "noodles"] gives "spicy,noodles", and a null or empty list gives an
     * empty string.
     */
    final void collect(final FindFoodStoreView view, final FindFoodModel.Data.Item item, final int type) {
        final FindFoodCollectRequest request = new FindFoodCollectRequest();
        final List<String> labels = item.label;
        StringBuilder labelBuilder = new StringBuilder();
        if (!CollectionUtils.isEmpty(labels)) {
            int size = labels.size();
            for (int i = 0; i < size; i++) {
                labelBuilder.append(labels.get(i));
                if (i != size - 1) {
                    labelBuilder.append(",");
                }
            }
        }
        request.setPic(item.pic)
                .setTitle(item.title)
                .setStoreId(item.id)
                .setArea(item.area)
                .setCategory(item.bizCategory)
                .setLabel(labelBuilder.toString())
                .setType(type)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onDataCallback(Object o) {
                        FindFoodCollectModel model = (FindFoodCollectModel) o;
                        handleCollectResult(model);
                    }

                    public void handleCollectResult(FindFoodCollectModel model) {
                        // A null model, or a status that ResponseUtils does not count as success,
                        // leaves isFollow and the icon unchanged and shows no message.
                        if (model == null || !ResponseUtils.isSuccess(model.status)) {
                            return;
                        }

                        // Only a successful add shows a toast; a successful removal just sets
                        // isFollow back to 0 and swaps the icon. Because item is the same object
                        // the click listener holds, the next tap sends the opposite type.
                        if (type == 1) {
                            ToastUtils2.show("门店已加入美食清单啦~");
                            item.isFollow = 1;
                            view.getFfsEnshrine().setBackgroundResource(R.drawable.food_map_collected);
                        } else if (type == 2) {
                            view.getFfsEnshrine().setBackgroundResource(R.drawable.food_map_already_collect);
                            item.isFollow = 0;
                        }
                    }
                });
        // The UI changes only through the callback above, after the started request delivers its
        // response.
        request.build()
                .start();
    }

}
