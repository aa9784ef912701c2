/*
 * Fills a coupon container with at most three coupon rows, and styles its header. Each row is set
 * up as free or priced: free rows get a listener that claims the coupon directly, and priced rows
 * get one that opens a detail page. When the list has three or more coupons, a sideways load-more
 * pull and a trailing item are added, and both the pull and the header tap call openCouponList.
 * The context field is set on each non-empty bind and read by styleCouponHeader and
 * openCouponList, so binding must come first. The load-more footer is created on the first such
 * bind and reused after that.
 */
package com.galvalio.brand.food.mvc.controller;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.brand.R;
import com.galvalio.brand.brand.activity.BrandCouponActivity;
import com.galvalio.brand.brand.config.BrandConstants;
import com.galvalio.brand.brand.mvc.view.BrandHomeCommonHeader;
import com.galvalio.brand.brand.mvc.view.BrandHomeCouponContainer;
import com.galvalio.brand.brand.mvc.view.BrandHomeCouponListItemView;
import com.galvalio.brand.brand.mvc.view.LoadMoreItemTwo;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.brand.brand.view.horizontalrefreshlayout.HorizontalRefreshHelper;
import com.galvalio.brand.brand.view.horizontalrefreshlayout.RefreshCallback;
import com.galvalio.brand.food.model.FoodCouponModel;
import com.galvalio.brand.food.model.FoodKeyWordSearchModel;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

import java.util.List;

public class FoodCouponViewController extends SafeBindingController {
    /**
     * Created lazily on the first bind with three or more coupons, using the context current at
     * that time, then reused.
     */
    private HorizontalRefreshHelper loadMoreFooter;

    /**
     * Null until a bind passes the early-return checks; openCouponList does nothing while it stays
     * null.
     */
    private Context context;

    @Override
    public void bindData(ViewProvider v, BaseModel model) {
        // Wrong view or model types fail here with ClassCastException.
        bindCouponContainer((BrandHomeCouponContainer) v, (FoodKeyWordSearchModel) model);
    }

    public void bindCouponContainer(final BrandHomeCouponContainer container, FoodKeyWordSearchModel model) {
        // A null container, a null model, or an empty discount list returns before anything is
        // cleared, so the container keeps whatever it showed before.
        if (container == null || model == null || CollectionUtils.isEmpty(model.getDiscountList())) {
            return;
        }
        // Must be set before styleCouponHeader, which reads context for colours, dp sizes and the
        // new TextView.
        context = container.getContext();
        styleCouponHeader(container.getCouponHeader());
        // A new header listener replaces the old one on each bind.
        container.getCouponHeader().setOnClickListener(new CouponHeaderClickListener(this));
        // Clears the previous rows and the old load-more item, so rebinding does not stack views.
        container.getCouponItems().removeAllViews();

        final List<FoodCouponModel> couponList = model.getDiscountList();

        int i = 0;
        for (final FoodCouponModel coupon : couponList) {
            // i is increased before the check, so rows get positions 1, 2 and 3, and the fourth
            // coupon stops the loop.
            if (++i > 3) {
                break;
            }
            final String position = String.valueOf(i);

            // Inflated against the container's view and added to the row group at the end of the
            // loop.
            BrandHomeCouponListItemView couponListItemView = BrandHomeCouponListItemView.inflate((ViewGroup) container.getView());

            couponListItemView.getCouponName().setText(coupon.getDiscountName());
            couponListItemView.getExpiryDate().setText(coupon.getExpiryDate());

            String bgImageUrl;
            // A row counts as free when its final price is empty or exactly "0". A price such as
            // "0.00" does not match, so it is shown as priced.
            if (PriceFormatUtils.isEmpty(coupon.getFinalPrice()) || "0".equals(coupon.getFinalPrice())) {
                couponListItemView.getPrice().setVisibility(View.GONE);
                couponListItemView.getGetCoupon().setText(container.getResources().getString(R.string.coupon_free));
                couponListItemView.getCouponName().setTextColor(couponListItemView.getResources().getColor(R.color.coupon_name_free));
                bgImageUrl = ImageUtils.convertImageMD5ToUrl("T1pvWTB4Lv1RCvBVdK", ImageUtils.ImageSize.ORIG);
                // Free rows claim the coupon directly; the listener needs the container for the
                // Context it passes to the purchase.
                couponListItemView.setOnClickListener(new CouponPurchaseClickListener(this, position, coupon, container));
            } else {
                couponListItemView.getPrice().setVisibility(View.VISIBLE);
                String finalPrice = coupon.getFinalPrice();
                // Position of the first dot, used to size the integer part and the decimals
                // differently.
                int index = coupon.getFinalPrice().indexOf(".");
                // Needs a dot after at least one digit. With no dot (-1) or a leading dot (0), the
                // plain string is shown.
                if(index > 0){
                    Spannable sp = new SpannableString(finalPrice);
                    // For "12.50", index is 2, so "12" gets 20dp and ".50" (indices 2 to 5) gets
                    // 14dp, the true flag meaning the sizes are in dp.
                    sp.setSpan(new AbsoluteSizeSpan(20, true), 0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    sp.setSpan(new AbsoluteSizeSpan(14, true), index, finalPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    couponListItemView.getPriceValue().setText(sp);
                } else {
                    couponListItemView.getPriceValue().setText(finalPrice);
                }
                couponListItemView.getCouponName().setTextColor(couponListItemView.getResources().getColor(R.color.coupon_name_has_price));
                couponListItemView.getGetCoupon().setText(container.getResources().getString(R.string.coupon_can_buy));
                bgImageUrl = ImageUtils.convertImageMD5ToUrl("T1kPLTBjZv1RCvBVdK", ImageUtils.ImageSize.ORIG);
                // Priced rows open the detail page instead of buying.
                couponListItemView.setOnClickListener(new CouponDetailClickListener(this, position, coupon));
            }
            // Both branches set bgImageUrl, so each row gets a free or priced background before it
            // is added.
            BrandColorUtils.loadBackground(container.getContext(), bgImageUrl, couponListItemView.getViewContent());
            container.getCouponItems().addView(couponListItemView);
        }

        //Add load more view
        if (couponList.size() >= 3) {
            // The test uses the full list size, so exactly three coupons also get the load-more
            // pull and item, even though no rows are hidden.
            container.getRefreshLayout().setEnable(true);
            container.getRefreshLayout().setRefreshMode(0);
            // The footer is built once and reused, so later binds keep the first bind's context
            // and label.
            if (loadMoreFooter == null) {
                loadMoreFooter = new HorizontalRefreshHelper(context,
                        2, ResourceUtils.getString(R.string.load_more_more));
            }
            // The same footer instance is set again on each bind that reaches here.
            container.getRefreshLayout().setRefreshView(loadMoreFooter, 1);
            // A new callback replaces the previous one, and it captures this bind's container.
            container.getRefreshLayout().setRefreshCallback(new RefreshCallback() {

                @Override
                public void onLoadMore() {
                    // The pull is finished before navigating, then the same list screen as the
                    // header tap opens.
                    container.getRefreshLayout().finishRefresh();

                    openCouponList();
                }

                @Override
                public void onRefresh() {
                }
            });

            // The trailing item goes into the same row group, so the removeAllViews at the next
            // bind clears it too.
            LoadMoreItemTwo loadMoreItemTwo = LoadMoreItemTwo.inflate(container.getCouponItems());
            container.getCouponItems().addView(loadMoreItemTwo);
        }

    }

    /**
     * Needs context to be set already; it changes the title and arrow in place and adds a "more"
     * label to the header.
     */
    private void styleCouponHeader(BrandHomeCommonHeader header) {
        // Both views are looked up by id and cast, so the header layout must have a TextView with
        // id title and an ImageView with id iv_more.
        TextView TVCouponViewMore = (TextView) header.findViewById(R.id.title);
        ImageView IVMore = (ImageView) header.findViewById(R.id.iv_more);

        LayoutParams couponViewMoreLayoutParams = (LayoutParams) TVCouponViewMore.getLayoutParams();
        TVCouponViewMore.setText(ResourceUtils.getString(R.string.food_coupon_entrance_title));
        TVCouponViewMore.setTextSize(15);
        TVCouponViewMore.setTextColor(context.getResources().getColor(R.color.c7));
        couponViewMoreLayoutParams.leftMargin = ScreenUtils.dpToPx(7.0F, context);
        // In RelativeLayout, -1 is TRUE, which anchors the title to the left edge.
        couponViewMoreLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        // removeRule exists only from API 17, so older devices keep any CENTER_IN_PARENT rule.
        if (Build.VERSION.SDK_INT >= 17) {
            couponViewMoreLayoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        TVCouponViewMore.setLayoutParams(couponViewMoreLayoutParams);

        LayoutParams moreIconParam = (LayoutParams) IVMore.getLayoutParams();
        moreIconParam.width = ScreenUtils.dpToPx(7.0F, context);
        moreIconParam.height = ScreenUtils.dpToPx(12.0F, context);
        moreIconParam.leftMargin = ScreenUtils.dpToPx(4.0F, context);
        IVMore.setLayoutParams(moreIconParam);
        IVMore.setImageResource(R.drawable.rightarrow);

        // A new TextView is created and added on every call, placed to the left of the arrow and
        // centred vertically.
        TextView seeMore = new TextView(context);
        seeMore.setText(ResourceUtils.getString(R.string.food_more));
        seeMore.setTextSize(12);
        seeMore.setTextColor(context.getResources().getColor(R.color.c3));
        RelativeLayout.LayoutParams seeMoreParams =
                new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        seeMoreParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_more);
        seeMoreParams.addRule(RelativeLayout.CENTER_VERTICAL,-1);
        header.addView(seeMore, seeMoreParams);
    }

    final void openCouponList() {
        // Guards against calls before any successful bind; before that, a header tap or a pull
        // does nothing.
        if (context != null) {
            BrandCouponActivity.start(context, ResourceUtils.getString(R.string.food_coupon_entrance_title), BrandConstants.CouponType.TYPE_FOOD);
        }
    }
}
