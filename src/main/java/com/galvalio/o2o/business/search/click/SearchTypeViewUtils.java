/*
 * Builds one list item view for each kind of search result. Each create method inflates the item
 * view for its kind into the given group, fills it from a KeyWordSearchDataModel, and attaches a
 * click listener that keeps the model, the group and, for every kind except news, the
 * SearchListParamsModel. Text fields go through setTextOrHide, so empty values leave a blank slot
 * that still holds its space. Most images go through loadImage, which shows a placeholder when the
 * URL is empty. joinNonEmpty merges start and end values into one range string for the coupon and
 * activity rows.
 */
package com.galvalio.o2o.business.search.click;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.model.KeyWordSearchDataModel;
import com.galvalio.o2o.business.search.model.KeyWordSearchStoreProductModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemActivityView;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemBlogView;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemBrandView;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemCouponView;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemFilmView;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemFlashBuyView;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemGoodView;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemNewsView;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemPlazaView;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemStoreView;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemTopicView;
import com.galvalio.o2o.business.search.mvc.view.SearchListItemUsersView;
import com.galvalio.o2o.business.search.mvc.view.SearchListSpecialCouponView;
import com.galvalio.o2o.ffcommon.view.GalvalioAnimImageView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

/**
 * 搜索界面的listview的Item的展示形式。
 */

public class SearchTypeViewUtils {

    /**
     * 广场view
     * @param group listView的根
     * @param data 视图需要的数据
     * @return 广场View
     */
    public static View createPlazaView(final ViewGroup group, final KeyWordSearchDataModel data, final SearchListParamsModel params) {

        SearchListItemPlazaView searchListItemPlazaView = SearchListItemPlazaView.inflate(group);
        loadImage(searchListItemPlazaView.getIcon(), data.getPic());
        setTextOrHide(searchListItemPlazaView.getTitleView(), data.getTitle());
        setTextOrHide(searchListItemPlazaView.getSubtitleView(), data.getSubtitle());
        setTextOrHide(searchListItemPlazaView.getDescView(), data.getDesc());
        setTextOrHide(searchListItemPlazaView.getDistanceView(), data.getDistance());
        // bindData fills the tag container first, because the description's visibility below
        // depends on whether it added any tag children.
        searchListItemPlazaView.bindData(searchListItemPlazaView.getTagContent(), data, 0f);

        // The description shows only when no tags were added, overriding the visibility that
        // setTextOrHide set above. With no tags, an empty description is made VISIBLE as a blank
        // line; with tags, even a non-empty description is GONE.
        if (searchListItemPlazaView.getTagContent().getChildCount() == 0) {
            searchListItemPlazaView.getDescView().setVisibility(View.VISIBLE);
        } else {
            searchListItemPlazaView.getDescView().setVisibility(View.GONE);
        }

        searchListItemPlazaView.setOnClickListener(new SearchTypeClickListener1(data, group, params));

        return searchListItemPlazaView;
    }

    /**
     * 店铺view
     * @param group
     * @param data
     * @return
     */
    public static View createStoreView(final ViewGroup group, final KeyWordSearchDataModel data, final SearchListParamsModel params) {

        SearchListItemStoreView searchListItemStoreView = SearchListItemStoreView.inflate(group);
        loadImage(searchListItemStoreView.getIcon(), data.getPic());
        // Title and store icon go through setTitleAndCoupons, not setTextOrHide, so an empty title
        // does not hide this view.
        searchListItemStoreView.getTitleView().setTitleAndCoupons(data.getTitle(), data.getStoreIcon());
        searchListItemStoreView.getRatingBar().setRating((float) (data.getStoreScore()));
        setTextOrHide(searchListItemStoreView.getCategoryView(), data.getBizCategory());
        // Stores with an empty plaza id show their county name in the floor slot; stores in a
        // plaza show getStoreZ().
        String floor = TextUtils.isEmpty(data.getPlazaId()) ? data.getCountyName() : data.getStoreZ();
        setTextOrHide(searchListItemStoreView.getFloorView(), floor);
        setTextOrHide(searchListItemStoreView.getDistanceView(), data.getDistance());

        // The average price is written only when it is positive; at zero or below, the price view
        // keeps the visibility the inflated layout gave it.
        if(data.getAvgPrice() > 0){
            setTextOrHide(searchListItemStoreView.getPriceView(), ResourceUtils.getString(R.string.supermarket_goods_avg,data.getAvgPrice()));
        }

        LinearLayout linearLayout = searchListItemStoreView.getCouponLayout();
        List<KeyWordSearchStoreProductModel> storeProduct = data.getStoreProduct();
        // With no store products the coupon strip is GONE and takes no space, unlike the INVISIBLE
        // used by setTextOrHide.
        if(CollectionUtils.isEmpty(storeProduct)){
            searchListItemStoreView.setCouponLayoutVisiablity(View.GONE);
        }else{
            searchListItemStoreView.setCouponLayoutVisiablity(View.VISIBLE);
            // Clearing first stops rows from stacking if the layout already holds children; one
            // coupon row is then added per product, in list order.
            linearLayout.removeAllViews();
            for (KeyWordSearchStoreProductModel productModel : storeProduct) {
                SearchListSpecialCouponView item = SearchListSpecialCouponView.inflate(group.getContext());
                item.bindCoupon(productModel.getIcon(),productModel.getTitle());
                linearLayout.addView(item);
            }
        }

        searchListItemStoreView.setOnClickListener(new StoreClickListener(params, data, group));

        return searchListItemStoreView;
    }

    /**
     * 品牌view
     * @param group
     * @param data
     * @return
     */
    public static View createBrandView(final ViewGroup group, final KeyWordSearchDataModel data, final SearchListParamsModel params) {
        SearchListItemBrandView searchListItemBrandView = SearchListItemBrandView.inflate(group);
        loadImage(searchListItemBrandView.getIcon(), data.getPic());
        setTextOrHide(searchListItemBrandView.getTitleView(), data.getTitle());
        setTextOrHide(searchListItemBrandView.getCategoryView(), data.getBrandCategoryName());
        setTextOrHide(searchListItemBrandView.getBrandHotView(), ResourceUtils.getString(R.string.brand_hot, data.getBrandHot()));
        searchListItemBrandView.setOnClickListener(new BrandTypeClickListener(data, group, params));
        return searchListItemBrandView;
    }

    /**
     * 电影view
     * @param group
     * @param data
     * @return
     */
    public static View createFilmView(final ViewGroup group, final KeyWordSearchDataModel data, final SearchListParamsModel params) {
        SearchListItemFilmView searchListItemFilmView = SearchListItemFilmView.inflate(group);
        loadImage(searchListItemFilmView.getIcon(), data.getPic());
        setTextOrHide(searchListItemFilmView.getTitleView(), data.getTitle());
        setTextOrHide(searchListItemFilmView.getFilmTypeView(), data.getFilmDimen());
        setTextOrHide(searchListItemFilmView.getSubtitleView(), data.getSubtitle());
        // Film area and duration are merged into one description line through the
        // film_area_and_start format.
        setTextOrHide(searchListItemFilmView.getDescView(), ResourceUtils.getString(R.string.film_area_and_start, data.getFilmArea(), data.getFilmDuration()));
        setTextOrHide(searchListItemFilmView.getScoreView(), data.getFilmScore());
        setTextOrHide(searchListItemFilmView.getTimeMessageView(),ResourceUtils.getString(R.string.film_start, data.getStartTime()));
        searchListItemFilmView.setOnClickListener(new FilmTypeClickListener(data, group, params));
        return searchListItemFilmView;
    }

    /**
     * 商品view
     * @param group
     * @param data
     * @return
     */
    public static View createGoodView(final ViewGroup group, final KeyWordSearchDataModel data, final SearchListParamsModel params) {
        SearchListItemGoodView searchListItemGoodView = SearchListItemGoodView.inflate(group);
        loadImage(searchListItemGoodView.getIcon(), data.getPic());
        setTextOrHide(searchListItemGoodView.getTitleView(), data.getTitle());
        setTextOrHide(searchListItemGoodView.getStoreNameView(), data.getStoreName());
        // Passing null always hides the love view in this row.
        setTextOrHide(searchListItemGoodView.getLoveView(), null);
        setTextOrHide(searchListItemGoodView.getPriceView(), ResourceUtils.getString(R.string.price_float_value, data.getMinPrice()));
        // The stock view is shown only when isHaveStock is exactly 0; any other value hides it.
        searchListItemGoodView.getStock().setVisibility(data.isHaveStock==0?View.VISIBLE:View.GONE);
        // ruleNum is parsed as an integer. "3" shows the text 限购3件 and "0" hides the limit view.
        // Null or non-numeric text throws NumberFormatException, which the catch turns into a
        // hidden limit view.
        try {
            int num = Integer.parseInt(data.ruleNum);
            if (num != 0) {
                searchListItemGoodView.getTvLimitView().setVisibility(View.VISIBLE);
                searchListItemGoodView.getTvLimitView().setText("限购" + num + "件");
            } else {
                searchListItemGoodView.getTvLimitView().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            searchListItemGoodView.getTvLimitView().setVisibility(View.GONE);
        }
        // Tags are cleared before adding, so only this result's promotion tags remain; an empty
        // tag list leaves the container empty.
        searchListItemGoodView.getTagContainer().removeAllViews();
        if (!CollectionUtils.isEmpty(data.promotionTags)) {
            for (String string : data.promotionTags) {
                searchListItemGoodView.addTagView(string);
            }
        }
        searchListItemGoodView.setOnClickListener(new GoodsTypeClickListener(data, group, params));
        return searchListItemGoodView;
    }

    /**
     * 资讯view
     * @param group
     * @param data
     * @return
     */
    public static View createNewsView(final ViewGroup group, final KeyWordSearchDataModel data, final SearchListParamsModel params) {
        SearchListItemNewsView searchListItemNewsView = SearchListItemNewsView.inflate(group);
        loadImage(searchListItemNewsView.getIcon(), data.getPic());
        setTextOrHide(searchListItemNewsView.getTitleView(), data.getTitle());
        setTextOrHide(searchListItemNewsView.getDateView(), data.getStartTime());
        // Only the first label is shown; with no labels the type view becomes INVISIBLE and keeps
        // its space.
        List<String> labels = data.getLabels();
        if(CollectionUtils.isEmpty(labels)){
            searchListItemNewsView.getTypeView().setVisibility(View.INVISIBLE);
        }else{
            setTextOrHide(searchListItemNewsView.getTypeView(), labels.get(0));
        }

        // This listener receives only the group and the data; params is not passed on.
        searchListItemNewsView.setOnClickListener(new SearchTypeClickListener10(group, data));
        return searchListItemNewsView;
    }

    /**
     * 限购商品view
     * @param group
     * @param data
     * @return
     */
    public static View createGoodWithLimitView(final ViewGroup group, final KeyWordSearchDataModel data, final SearchListParamsModel params) {
        // Binding matches createGoodView step for step; only the click listener differs,
        // GoodsDetailClickListener instead of GoodsTypeClickListener.
        SearchListItemGoodView searchListItemGoodWithLimitView = SearchListItemGoodView.inflate(group);
        loadImage(searchListItemGoodWithLimitView.getIcon(), data.getPic());
        setTextOrHide(searchListItemGoodWithLimitView.getTitleView(), data.getTitle());
        setTextOrHide(searchListItemGoodWithLimitView.getStoreNameView(), data.getStoreName());
        setTextOrHide(searchListItemGoodWithLimitView.getLoveView(), null);
        setTextOrHide(searchListItemGoodWithLimitView.getPriceView(), ResourceUtils.getString(R.string.price_float_value, data.getMinPrice()));
        searchListItemGoodWithLimitView.getStock().setVisibility(data.isHaveStock==0?View.VISIBLE:View.GONE);
        try {
            int num = Integer.parseInt(data.ruleNum);
            if (num != 0) {
                searchListItemGoodWithLimitView.getTvLimitView().setVisibility(View.VISIBLE);
                searchListItemGoodWithLimitView.getTvLimitView().setText("限购" + num + "件");
            } else {
                searchListItemGoodWithLimitView.getTvLimitView().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            searchListItemGoodWithLimitView.getTvLimitView().setVisibility(View.GONE);
        }
        searchListItemGoodWithLimitView.getTagContainer().removeAllViews();
        if (!CollectionUtils.isEmpty(data.promotionTags)) {
            for (String string : data.promotionTags) {
                searchListItemGoodWithLimitView.addTagView(string);
            }
        }
        searchListItemGoodWithLimitView.setOnClickListener(new GoodsDetailClickListener(data, group, params));
        return searchListItemGoodWithLimitView;
    }

    /**
     * 闪购view
     * @param group
     * @param data
     * @return
     */
    public static View createFlashBuyView(final ViewGroup group, final KeyWordSearchDataModel data, final SearchListParamsModel params) {
        SearchListItemFlashBuyView searchListItemFlashBuyView = SearchListItemFlashBuyView.inflate(group);
        loadImage(searchListItemFlashBuyView.getIcon(), data.getPic());
        setTextOrHide(searchListItemFlashBuyView.getTitleView(), data.getTitle());
        // Passing null always hides the surplus count.
        setTextOrHide(searchListItemFlashBuyView.getSurplusNumView(), null);
        setTextOrHide(searchListItemFlashBuyView.getStoreNameView(), data.getStoreName());
        setTextOrHide(searchListItemFlashBuyView.getStartTimeView(), ResourceUtils.getString(R.string.flash_buy_start,data.getStartTime()));
        // The current price goes to the min-price slot and the original price to the max-price
        // slot, both formatted with price_float_value.
        setTextOrHide(searchListItemFlashBuyView.getMinPriceView(), ResourceUtils.getString(R.string.price_float_value, data.getPrice()));
        setTextOrHide(searchListItemFlashBuyView.getMaxPriceView(), ResourceUtils.getString(R.string.price_float_value, data.getOriPrice()));
        searchListItemFlashBuyView.setOnClickListener(new FlashbuyClickListener(data, group, params));
        return searchListItemFlashBuyView;
    }

    /**
     * 优惠券view
     * @param group
     * @param data
     * @return
     */
    public static View createCouponView(final ViewGroup group, final KeyWordSearchDataModel data, final SearchListParamsModel params) {
        SearchListItemCouponView searchListItemCouponView = SearchListItemCouponView.inflate(group);
        // The coupon tag is forced visible on every coupon row.
        searchListItemCouponView.getCouponTag().setVisibility(View.VISIBLE);
        loadImage(searchListItemCouponView.getIcon(), data.getPic());
        setTextOrHide(searchListItemCouponView.getTitleView(), data.getTitle());
        // The subtitle shows the validity as one string from joinNonEmpty; for example, start A
        // and end B give "A - B".
        setTextOrHide(searchListItemCouponView.getSubtitleView(), joinNonEmpty(data.getStartTime(), data.getEndTime()));
        setTextOrHide(searchListItemCouponView.getPlazaNameView(), data.getStoreName());
        setTextOrHide(searchListItemCouponView.getAlreadyReceiveNumView(), data.getCouponNum());
        setTextOrHide(searchListItemCouponView.getDistanceView(), data.getDistance());
        searchListItemCouponView.setOnClickListener(new CouponClickListener(data, group, params));
        return searchListItemCouponView;
    }

    /**
     * 作者view
     * @param group
     * @param data
     * @return
     */
    public static View createUserView(final ViewGroup group, final KeyWordSearchDataModel data, final SearchListParamsModel params) {
        SearchListItemUsersView searchListItemUsersView = SearchListItemUsersView.inflate(group);
        // The avatar is loaded only when user info exists, with icon_logged as the default image;
        // the possibly null userInfo is still handed to the listener.
        KeyWordSearchDataModel.UserInfo userInfo = data.getUserInfo();
        if (userInfo != null) {
            searchListItemUsersView.getIvHead().loadImageWithDefault(userInfo.getPic(), R.drawable.icon_logged);
        }
        setTextOrHide(searchListItemUsersView.getTvUserName(), data.getNickName());
        setTextOrHide(searchListItemUsersView.getTvShareCount(),
                group.getContext().getResources().getString(R.string.blog_count, data.getBlogCount()));
        setTextOrHide(searchListItemUsersView.getTvFans(),
                group.getContext().getResources().getString(R.string.fans_count, data.getFansNumber()));
        searchListItemUsersView.setOnClickListener(new AuthorBlogClickListener(data, group, params, userInfo));
        return searchListItemUsersView;
    }

    /**
     * 文章view
     * @param group
     * @param data
     * @return
     */
    public static View createBlogView(final ViewGroup group, final KeyWordSearchDataModel data, final SearchListParamsModel params) {

        SearchListItemBlogView searchListItemBlogView = SearchListItemBlogView.inflate(group);
        setTextOrHide(searchListItemBlogView.getTvTitle(), data.getTitle());
        KeyWordSearchDataModel.UserInfo userInfo = data.getUserInfo();
        if (userInfo != null) {
            searchListItemBlogView.getIvUser().loadImageWithDefault(userInfo.getPic(), R.drawable.icon_logged);
            // The nickname is set directly rather than through setTextOrHide, so an empty name
            // leaves the view visible. With no user info, neither avatar nor name is touched.
            searchListItemBlogView.getTvUserName().setText(userInfo.getNickName());
        }
        // The read count is shown as its decimal string, so zero displays as "0".
        searchListItemBlogView.getTvReadNumber().setText(String.valueOf(data.getReadTotal()));
        KeyWordSearchDataModel.FeedPic feedPic = data.getFeedPic();
        if (feedPic != null) {
            // The FeedPic's name is used as the image URL; without a FeedPic the image is left
            // unloaded.
            searchListItemBlogView.getImgLeft().loadImageUrl(feedPic.getName());
        }
        searchListItemBlogView.setOnClickListener(new ArticleClickListener(data, group, params));
        return searchListItemBlogView;
    }

    /**
     * 话题view
     * @param group
     * @param data
     * @return
     */
    public static View createTopicView(final ViewGroup group, final KeyWordSearchDataModel data, final SearchListParamsModel params) {
        SearchListItemTopicView searchListItemTopicView = SearchListItemTopicView.inflate(group);
        // The cover bypasses loadImage, so an empty cover URL gets no placeholder from this class.
        searchListItemTopicView.getImgTopic().loadImageUrl(data.getCoverUrl());
        setTextOrHide(searchListItemTopicView.getTitle(), data.getTitle());
        setTextOrHide(searchListItemTopicView.getContent(), data.getDesc());
        setTextOrHide(searchListItemTopicView.getPeopleNum(), ResourceUtils.getString(R.string.topic_party_total_num, data.getJoinNum()));
        setTextOrHide(searchListItemTopicView.getFansNum(), ResourceUtils.getString(R.string.topic_fans_total_num, data.getFollowNum()));
        searchListItemTopicView.setOnClickListener(new TopicClickListener(data, group, params));
        return searchListItemTopicView;
    }

    /**
     * 活动view
     * @param group
     * @param data
     * @return
     */
    public static View createActivityView(final ViewGroup group, final KeyWordSearchDataModel data, final SearchListParamsModel params) {
        SearchListItemActivityView searchListItemActivityView = SearchListItemActivityView.inflate(group);
        loadImage(searchListItemActivityView.getIcon(), data.getPic());
        setTextOrHide(searchListItemActivityView.getTitleView(), data.getTitle());
        setTextOrHide(searchListItemActivityView.getSubtitleView(), data.getSubtitle());
        setTextOrHide(searchListItemActivityView.getPlazaNameView(), data.getStoreName());
        // Start and end times share one slot, merged by joinNonEmpty.
        setTextOrHide(searchListItemActivityView.getStartTimeView(), joinNonEmpty(data.getStartTime(), data.getEndTime()));
        searchListItemActivityView.setOnClickListener(new CampaignClickListener(data, group, params));
        return searchListItemActivityView;
    }

    /**
     * Cases: ("A","B") gives "A - B"; ("A","A") gives "A"; ("A", empty or null) gives "A"; (empty
     * or null, "B") gives "B"; both empty or null give "". TextUtils.isEmpty treats null as empty,
     * so a null never reaches the concatenation.
     */
    public static String joinNonEmpty(String string1, String string2) {
        if(TextUtils.isEmpty(string1)){
            return TextUtils.isEmpty(string2)?"":string2;
        }else {
            if(!TextUtils.isEmpty(string2)
                    && !TextUtils.equals(string1, string2)){
                return string1 + " - " + string2;
            }
        }
        return string1;
    }

    /**
     * Empty or null text makes the view INVISIBLE, which keeps its layout space and leaves its old
     * text in place. Otherwise the view is made VISIBLE before the text is set, so a view hidden
     * earlier shows again.
     */
    public static void setTextOrHide(TextView view, String text){
        if(TextUtils.isEmpty(text)){
            view.setVisibility(View.INVISIBLE);
        }else{
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    /**
     * A null icon is ignored, and animated image views have animation turned off before loading.
     * In both branches, an empty or null URL shows default_photo_small instead of a network image.
     */
    public static void loadImage(GalvalioImageView icon, String url) {
        if (icon == null) {
            return;
        }
        if (icon instanceof GalvalioAnimImageView) {
            ((GalvalioAnimImageView) icon).setNeedAnim(false);
            if (!TextUtils.isEmpty(url)) {
                ImageUtils.displayImage((GalvalioAnimImageView) icon, url);
            } else {
                ((GalvalioAnimImageView) icon).setImageResource(R.drawable.default_photo_small);
            }
        } else {

            if (!TextUtils.isEmpty(url)) {
                ImageUtils.displayImage(icon, url);
            } else {
                icon.setImageResource(R.drawable.default_photo_small);
            }
        }
    }
}
