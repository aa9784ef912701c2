/*
 * Shows the shopping-plaza tab of the home list. The paged list comes from loadModel through a
 * ShoppingSquareAdapter, while requestData separately fetches recommended plazas into the header's
 * plazaContainer. processModel runs the base class's mapper chain off the main thread, and when
 * filter data exists it rebuilds the plaza, sort and filter tabs on the main thread. Each
 * recommended row is filled by showRecommendPlazas and bindItemContent, which attach the numbered
 * listener classes and record exposure events as the content is bound. Tab-level exposure is
 * recorded whenever the tab becomes visible.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.util.Utils;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.movie.widget.TagLayout;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.ShoppingSquareAdapter;
import com.galvalio.o2o.business.home.fragment.base.TempBaseFragment;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.utils.HomeDataApi;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.shopping.NewShoppingActivityTagContainer;
import com.galvalio.o2o.business.home.view.shopping.NewShoppingGoodsItemContainer;
import com.galvalio.o2o.business.home.view.shopping.NewShoppingMovieTagContainer;
import com.galvalio.o2o.business.home.view.shopping.NewShoppingSquareItemContainer;
import com.galvalio.o2ocommon.rx.ResponseOnSubscribe;
import com.mirero.mvc.BaseModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 惠新版-商场广场Fragment项
 */
public class HomeNewShoppingFragment extends TempBaseFragment<StoreSquareModel.Item> {

    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private String logTag = getClass().getSimpleName();
    /**
     * Must be non-null before showRecommendPlazas runs, which holds only when onInflated found a
     * header layout.
     */
    private LinearLayout plazaContainer;

    /**
     * plazaContainer is set only when the header layout was inflated. It hosts the recommended
     * plaza rows filled in showRecommendPlazas.
     */
    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        if (headerLayout != null) {
            plazaContainer = (LinearLayout) headerLayout;
        }
    }

    @Override
    protected void processModel(AbstractHomeListModel model) {
        // subscribeOn applies to the whole chain, so all four mappers run on an io thread in this
        // order. observeOn moves only the delivery of the result or an error to the main thread.
        // An exception from any mapper ends the chain and reaches MapErrorAction.
        Observable.just(model)
                .map(distanceMapper)
                .map(plazaMapper)
                .map(sortMapper)
                .map(filterMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MappedModelAction(), new MapErrorAction());
    }

    /**
     * Receives the mapped model on the main thread.
     */
    private class MappedModelAction implements Action1<AbstractHomeListModel> {
        @Override
        public void call(AbstractHomeListModel mapped) {
            // Any mapped result of another model type is passed on as null; handleStoreSquare does
            // not read its argument.
            handleStoreSquare(mapped instanceof StoreSquareModel ? (StoreSquareModel) mapped : null);
        }
    }

    private class MapErrorAction implements Action1<Throwable> {
        @Override
        public void call(Throwable throwable) {
            handleError(throwable);
        }
    }

    protected void handleStoreSquare(StoreSquareModel model) {
        // When hasFilterData() is false the tabs are left as they were; otherwise they are set up
        // in plaza, sort, filter order.
        if (hasFilterData()) {
            setupPlazaTab();
            setupSortTab();
            setupFilterTab();
        }
    }

    protected void handleError(Throwable throwable) {
        // String.valueOf turns a null message into the text "null" instead of passing null to
        // Log.e.
        Log.e(logTag, String.valueOf(throwable.getMessage()));
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new ShoppingSquareAdapter();
    }

    @Override
    protected void initParams(FindParamsModel findParamsModel) {
        //don't send request on this call back.
    }

    @Override
    protected int getHeaderLayoutRes() {
        return R.layout.home_new_shopping_top;
    }

    /**
     * Left empty because the header content is built by showRecommendPlazas instead.
     */
    @Override
    protected void bindHeaderItem(View headerView, BaseModel data) {
    }

    @Override
    protected void requestData() {
        //set recommend plaza
        Observable.create(new RecommendPlazaSubscribe()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RecommendPlazaSubscriber());
    }

    /**
     * Loads the first page of five recommended plazas.
     */
    private class RecommendPlazaSubscribe extends ResponseOnSubscribe<StoreSquareModel> {
        @Override
        public StoreSquareModel load() {
            // Uses the same findParams and fixed "1" as loadModel, but fixes the two numeric
            // arguments where loadModel passes sortOrder + 1 and offset.
            return HomeDataApi.fetchStoreSquareFiltered(findParams, 1, 5,
                    "1", null, null, null);
        }
    }

    private class RecommendPlazaSubscriber extends Subscriber<Object> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Object o) {
            // Casting null yields null, so a null emission reaches showRecommended's null check
            // rather than failing here.
            showRecommended((StoreSquareModel) o);
        }

        // A null model leaves the header as it was.
        private void showRecommended(StoreSquareModel model) {
            if (model != null) {
                showRecommendPlazas(model);
            }
        }
    }

    private void showRecommendPlazas(StoreSquareModel model) {
        // Clearing first makes each requestData call replace the rows rather than append to them.
        plazaContainer.removeAllViews();
        List<StoreSquareModel.Item> recommendPlazaList = model.getRecommendPlazaList();
        // A null or empty list leaves the header empty after the clear above.
        if (!CollectionUtils.isEmpty(recommendPlazaList)) {
            for (int i = 0; i < recommendPlazaList.size(); i++) {
                // Each row is a freshly inflated container, so the tag layout and content list
                // start without children from earlier rows.
                final StoreSquareModel.Item item = recommendPlazaList.get(i);
                final NewShoppingSquareItemContainer itemContainer = NewShoppingSquareItemContainer.inflate(getContext());
                itemContainer.getRightArrow().setVisibility(View.VISIBLE);
                bindItemContent(itemContainer, item);
                plazaContainer.addView(itemContainer);
                // Hides the divider on the second row and on a lone row. With five rows only row 1
                // loses it; with one row, row 0 does.
                if (1 == i || 1 == recommendPlazaList.size()) {
                    itemContainer.getSquareDivision().setVisibility(View.GONE);
                }
                itemContainer.getShoppingSquareIv().load(item.getPic());
                itemContainer.getSquareName().setText(item.getPlazaName());
                itemContainer.getSquareAddress().setText(item.getPlazaAddress());
                // Identity "1" shows the nearby label and "2" the frequented label; any other
                // value keeps the layout's default text.
                if ("1".equals(item.getIdentity())) {
                    itemContainer.getSquareType().setText(ResourceUtils.getString(R.string.new_shopping_nearby));
                } else if ("2".equals(item.getIdentity())) {
                    itemContainer.getSquareType().setText(ResourceUtils.getString(R.string.new_shopping_frequented));
                }
                // A null or empty distance hides the location view instead of showing blank text.
                if (TextUtils.isEmpty(item.getDistance())) {
                    itemContainer.getLocation().setVisibility(View.GONE);
                } else {
                    itemContainer.getLocation().setText(item.getDistance());
                }
                bindServeTags(itemContainer.getTagTl(), item);
                bindItemClick(itemContainer.getShoppingInfoRl(), item);

            }
        }

    }

    private void bindItemClick(final View clickItem, final StoreSquareModel.Item item) {
        // The row is passed twice: as the view that receives clicks and as the anchor the listener
        // resolves its activity from.
        clickItem.setOnClickListener(new HomeNewShoppingFragment$8(this, clickItem, item));
    }

    private void bindServeTags(TagLayout serverTags, StoreSquareModel.Item item) {
        // Tags stay on one line with 4 dp between them. Each icon becomes one TextView inflated
        // from new_shopping_serve_tag, showing its title.
        serverTags.setIsSingleLine(true);
        serverTags.setChildRightMargin(ScreenUtils.dp2px(serverTags.getContext(), 4));
        List<StoreSquareModel.Item.IconBean> iconList = item.getIcon();
        // A null or empty icon list hides the whole tag layout.
        if (CollectionUtils.isEmpty(iconList)) {
            serverTags.setVisibility(View.GONE);
        } else {
            serverTags.setVisibility(View.VISIBLE);
            for (StoreSquareModel.Item.IconBean icon : iconList) {
                final TextView textView = (TextView)
                        ViewUtils.newInstance(serverTags,
                                R.layout.new_shopping_serve_tag);
                textView.setText(icon.getTitle());
                textView.setBackgroundResource(R.drawable.shape_new_shopping_serve_tag);
                serverTags.addView(textView);
            }
        }
    }

    private void bindItemContent(final NewShoppingSquareItemContainer itemContainer, final StoreSquareModel.Item item) {
        // Adds up to four parts in fixed order: activity, film, brand, then flash buy. Each part
        // gets an 8 dp top margin, and only non-null parts appear. A null summary, or one with all
        // four parts null, hides the content list and its divider.
        StoreSquareModel.Item.ContentModel summary = item.getSummary();
        // Converted to pixels once for all parts; on a display with density 3, 8 dp becomes 24 px.
        final int topMargin = Utils.dip2px(AppContextHolder.getAppContext(), 8);
        final LinearLayout itemShopping = itemContainer.getContentLl();
        // Cleared before adding, so rebinding the same container does not duplicate parts.
        itemShopping.removeAllViews();
        if (summary != null
                && (summary.getActivities() != null ||
                summary.getFilms() != null ||
                summary.getBrand() != null ||
                summary.getFlashbuys() != null)) {
            itemShopping.setVisibility(View.VISIBLE);
            itemContainer.getDivision().setVisibility(View.VISIBLE);
            if (summary.getActivities() != null) {
                //埋点
                HomeTrackUtils.trackShoppingPlazaNewsExposure(item.mIndex + "", item.getPlazaId());
                final StoreSquareModel.Item.ContentItemModel activities = summary.getActivities();
                NewShoppingActivityTagContainer activityTagContainer = NewShoppingActivityTagContainer.inflate(itemShopping.getContext());
                activityTagContainer.getActivityContentTv().setText(activities.getJoinName());
                itemShopping.addView(activityTagContainer);
                //点击事件
                activityTagContainer.setOnClickListener(new HomeNewShoppingFragment$9(this, activities, item));

                // addView converts the child's layout params to LinearLayout.LayoutParams, so this
                // cast only holds after the view was added; the same order is kept for every part
                // below.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activityTagContainer.getLayoutParams();
                layoutParams.setMargins(0, topMargin, 0, 0);
                activityTagContainer.setLayoutParams(layoutParams);
            }
            if (summary.getFilms() != null) {
                final StoreSquareModel.Item.ContentItemModel films = summary.getFilms();
                //埋点
                HomeTrackUtils.trackShoppingPlazaMovieExposure(item.mIndex + "", item.getPlazaId(), films.getId());
                NewShoppingMovieTagContainer movieTagContainer = NewShoppingMovieTagContainer.inflate(itemShopping.getContext());
                movieTagContainer.getActivityTagTv().setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.new_shopping_ff514a));
                movieTagContainer.getActivityTagTv().setBackgroundResource(R.drawable.shape_new_shopping_content_movie_tag);
                movieTagContainer.getActivityTagTv().setText(ResourceUtils.getString(R.string.new_shopping_tag_movie));
                movieTagContainer.getActivityContentTv().setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.new_shopping_424246));
                movieTagContainer.getActivityContentTv().setText(films.getJoinName());
                itemShopping.addView(movieTagContainer);
                //点击事件
                movieTagContainer.setOnClickListener(new HomeNewShoppingFragment$10(this, films, item));

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) movieTagContainer.getLayoutParams();
                layoutParams.setMargins(0, topMargin, 0, 0);
                movieTagContainer.setLayoutParams(layoutParams);
            }
            if (summary.getBrand() != null) {
                final StoreSquareModel.Item.ContentItemModel brand = summary.getBrand();
                //埋点
                HomeTrackUtils.trackShoppingPlazaBrandExposure(item.mIndex + "", item.getPlazaId());
                // The brand part reuses the movie tag container, differing only in tag color,
                // label and background.
                NewShoppingMovieTagContainer brandTagContainer = NewShoppingMovieTagContainer.inflate(itemShopping.getContext());
                brandTagContainer.getActivityTagTv().setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.new_shopping_00bddf));
                brandTagContainer.getActivityTagTv().setText(ResourceUtils.getString(R.string.new_shopping_tag_brand));
                brandTagContainer.getActivityTagTv().setBackgroundResource(R.drawable.shape_new_shopping_content_brand_tag);
                brandTagContainer.getActivityContentTv().setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.new_shopping_424246));
                brandTagContainer.getActivityContentTv().setText(brand.getJoinName());
                itemShopping.addView(brandTagContainer);
                //点击事件
                brandTagContainer.setOnClickListener(new HomeNewShoppingFragment$11(this, item));

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) brandTagContainer.getLayoutParams();
                layoutParams.setMargins(0, topMargin, 0, 0);
                brandTagContainer.setLayoutParams(layoutParams);
            }
            if (summary.getFlashbuys() != null) {
                final StoreSquareModel.Item.FlashBuyModel flashbuys = summary.getFlashbuys();
                // getCount() picks the layout. Below four it shows one text tag; at four or more
                // it shows a row of exactly four goods tiles.
                if (summary.getFlashbuys().getCount() < 4) {
                    NewShoppingMovieTagContainer limitTagContainer = NewShoppingMovieTagContainer.inflate(itemShopping.getContext());
                    //Tab及优惠券埋点
                    if (!TextUtils.isEmpty(flashbuys.getFlashType())) {
                        if ("flashbuy".equals(flashbuys.getFlashType())) {
                            //促销
                            HomeTrackUtils.trackShoppingPlazaPromotionExposure(item.mIndex + "", item.getPlazaId(), flashbuys.getId(), flashbuys.getPromotionCode(), null);
                        } else if ("coupon".equals(flashbuys.getFlashType())) {
                            //优惠券
                            HomeTrackUtils.trackShoppingPlazaPromotionExposure(item.mIndex + "", item.getPlazaId(), null, flashbuys.getPromotionCode(), flashbuys.getId());
                        }
                    }
                    limitTagContainer.getActivityTagTv().setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.new_shopping_f69900));
                    limitTagContainer.getActivityTagTv().setText(ResourceUtils.getString(R.string.new_shopping_limit));
                    limitTagContainer.getActivityTagTv().setBackgroundResource(R.drawable.shape_new_shopping_content_limit_tag);
                    limitTagContainer.getActivityContentTv().setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.new_shopping_424246));
                    limitTagContainer.getActivityContentTv().setText(flashbuys.getJoinName());
                    itemShopping.addView(limitTagContainer);
                    limitTagContainer.setOnClickListener(new HomeNewShoppingFragment$2(this, flashbuys, item));
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) limitTagContainer.getLayoutParams();
                    layoutParams.setMargins(0, topMargin, 0, 0);
                    limitTagContainer.setLayoutParams(layoutParams);
                } else {
                    LinearLayout shoppingGoods = (LinearLayout)
                            ViewUtils.newInstance(itemShopping.getContext(),
                                    R.layout.home_new_shopping_content_goods);
                    // The inflated goods row starts without tiles; only the four added below
                    // appear.
                    shoppingGoods.removeAllViews();
                    //埋点
                    HomeTrackUtils.trackShoppingPlazaGoodsExposure(item.mIndex + "", item.getPlazaId(), "", "");

                    // Tile width in dp is (screen width in dp − 84) / 4, using integer division,
                    // then converted back to px. For example, a 360 dp screen gives (360 − 84) / 4
                    // = 69 dp per tile, with 16 dp gaps.
                    int screenWidth = Utils
                            .px2dip(AppContextHolder.getAppContext(), Utils
                                    .getScreenWidth(AppContextHolder.getAppContext())) - 84;
                    int width = Utils.dip2px(AppContextHolder.getAppContext(), screenWidth / 4);
                    int widthMargin = Utils.dip2px(AppContextHolder.getAppContext(), 16);
                    final List<StoreSquareModel.Item.FlashItem> datas = flashbuys.getData();
                    // Reads exactly the first four entries of getData(), so the list must hold at
                    // least four items whenever getCount() is four or more.
                    for (int i = 0; i < 4; i++) {
                        final int index = i;
                        final StoreSquareModel.Item.FlashItem flashItem = datas.get(i);
                        final NewShoppingGoodsItemContainer goodsItemContainer = NewShoppingGoodsItemContainer.inflate(itemShopping.getContext());
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) goodsItemContainer.getShoppingGoodsIm().getLayoutParams();
                        // The image height equals the tile width, which makes each goods image
                        // square.
                        params.height = width;
                        goodsItemContainer.getShoppingGoodsIm().setLayoutParams(params);
                        shoppingGoods.addView(goodsItemContainer);
                        // Read after addView, when shoppingGoods has given the tile
                        // LinearLayout.LayoutParams.
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) goodsItemContainer.getLayoutParams();
                        lp.width = width;
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        //最后一个剩余的间距去除
                        if (3 == index) {
                            lp.setMargins(0, 0, 0, 0);
                        } else {
                            lp.setMargins(0, 0, widthMargin, 0);
                        }
                        goodsItemContainer.setLayoutParams(lp);
                        goodsItemContainer.getShoppingGoodsIm().load(flashItem.getPic());
                        goodsItemContainer.getDiscountPrice().setText(ResourceUtils.getString(R.string.new_shopping_price, new Object[]{flashItem.getPrice()}));
                        goodsItemContainer.getOriginPrice().setText(ResourceUtils.getString(R.string.new_shopping_price, new Object[]{flashItem.getOriginPrice()}));
                        goodsItemContainer.getGoodsName().setText(flashItem.getTitle());
                        // Assigning the flags replaces any others on the paint with strike-through
                        // and anti-aliasing, crossing out the original price.
                        goodsItemContainer.getOriginPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        // The tile position is passed so the click is tracked by position 0 to 3.
                        goodsItemContainer.setOnClickListener(new HomeNewShoppingFragment$3(this, flashItem, index, item));
                    }
                    itemShopping.addView(shoppingGoods);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) shoppingGoods.getLayoutParams();
                    layoutParams.setMargins(0, topMargin, 0, 0);
                    shoppingGoods.setLayoutParams(layoutParams);
                }
            }
        } else {
            itemShopping.setVisibility(View.GONE);
            itemContainer.getDivision().setVisibility(View.GONE);
        }

    }

    @Override
    protected AbstractHomeListModel<StoreSquareModel.Item> loadModel(int offset, int sortOrder, Map<String, Object> filter) {
        unregisterLocationListener();
        // Removes the location listener before each page load. The sort argument sent is sortOrder
        // + 1, so sortOrder 0 is sent as 1.
        return HomeDataApi.fetchStoreSquareFiltered(findParams, sortOrder + 1, offset, "1", null, null, null);
    }

    @Override
    protected void onDataLoaded(int offset, int sortOrder, List<StoreSquareModel.Item> datas) {
        super.onDataLoaded(offset, sortOrder, datas);
    }

    /**
     * Within this class it is only passed to removeLocationListener in unregisterLocationListener.
     */
    LocationManager2.LocationListener2 locationListener = new IgnoredLocationListener();

    /**
     * Does nothing on a location change.
     */
    private static class IgnoredLocationListener implements LocationManager2.LocationListener2 {
        @Override
        public void onLocationChanged(GalvalioLocation location) {

        }
    }

    private void unregisterLocationListener() {
        LocationManager2.getInstance().removeLocationListener(locationListener);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records tab exposure each time the tab becomes visible, after the base class has handled
        // the hint; becoming hidden records nothing.
        if (isVisibleToUser) {
            HomeTrackUtils.trackShoppingExposure();
        }
    }

}
