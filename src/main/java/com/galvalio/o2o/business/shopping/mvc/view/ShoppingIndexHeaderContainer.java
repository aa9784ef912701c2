/*
 * Assembles the top of the shopping index page: an advertise carousel, a category row, a brand
 * block, a presale block and three product lists. bindData takes the index model and the advertise
 * model; each module is shown only when its data meets a minimum size and is then passed to a
 * fresh controller or binder, otherwise hidden. The advertise area is rebuilt on every bind with a
 * new carousel container holding only plans that carry an image. Child views are found once after
 * inflation, so bindData must come after inflate.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.banner.model.AdvertisePlanModel;
import com.galvalio.basecore.commonUI.banner.model.AdvertiseResponseModel;
import com.galvalio.basecore.commonUI.banner.view.AdvertiseListContainer;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.model.ShoppingIndexModel;
import com.galvalio.o2o.business.shopping.mvc.contorller.ShoppingIndexBrandBinder;
import com.galvalio.o2o.business.shopping.mvc.contorller.ShoppingIndexGoodsController;
import com.galvalio.o2o.business.shopping.mvc.contorller.ShoppingIndexHeadContorller;
import com.galvalio.o2o.business.shopping.mvc.contorller.ShoppingIndexPresellController;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public class ShoppingIndexHeaderContainer extends LinearLayout implements ViewProvider {
    private LinearLayout advertiseView;
    private ShoppingIndexHeadView headView;
    private ShoppingIndexBrandView brandView;
    /**
     * Three instances of the same goods view, bound with goods type 1, 2 and 3 respectively.
     */
    private ShoppingIndexGoodsView newGoodsView, saleGoodsView, hotGoodsView;
    private ShoppingIndexPresellView presellView;
    /**
     * Shared heading for the three product lists; any one of them being shown makes it visible.
     */
    private LinearLayout buylistTitle;
    private LinearLayout goodsTitle;

    public ShoppingIndexHeaderContainer(Context context) {
        super(context);
    }

    public ShoppingIndexHeaderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingIndexHeaderContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the layout's root element to be this class.
     */
    public static ShoppingIndexHeaderContainer inflate(ViewGroup parent) {
        return (ShoppingIndexHeaderContainer) ViewInflater.inflate(parent, R.layout.shopping_index_header_view);
    }


    public void bindData(ShoppingIndexModel indexModel, AdvertiseResponseModel advertiseModel) {
        bindAll(indexModel, advertiseModel);
    }

    private void bindAll(ShoppingIndexModel indexModel, AdvertiseResponseModel advertiseModel) {
        // Returns early only when both models are null; with just indexModel null, bindModules
        // does nothing and the module views keep the state of the previous bind, while the
        // advertise area is still updated.
        if (indexModel == null && advertiseModel == null) {
            return;
        }
        bindModules(indexModel);
        bindAdvertise(advertiseModel);
    }

    private void bindModules(ShoppingIndexModel indexModel) {
        // A model without data leaves every module as it was. Controllers are created fresh on
        // each call and not kept, so nothing from an earlier bind is reused.
        if (indexModel != null && indexModel.getData() != null) {
            //今日必买新品区
            ShoppingIndexGoodsController controllerNew = new ShoppingIndexGoodsController();
            //今日必买促销区
            ShoppingIndexGoodsController controllerSale = new ShoppingIndexGoodsController();
            //今日必买热销区
            ShoppingIndexGoodsController controllerHot = new ShoppingIndexGoodsController();
            //预售
            ShoppingIndexPresellController controllerPresell = new ShoppingIndexPresellController();
            //分类
            ShoppingIndexHeadContorller controllerIndex = new ShoppingIndexHeadContorller();
            //品牌
            ShoppingIndexBrandBinder brandBinder = new ShoppingIndexBrandBinder();
            // Needs at least four top categories. The header is shown again on later binds
            // when the data qualifies.
            if (indexModel.getData().getTopCategories() != null && indexModel.getData().getTopCategories().size() >= 4) {
                headView.setVisibility(View.VISIBLE);
                controllerIndex.bindView(headView, indexModel.getData());
            } else {
                headView.setVisibility(View.GONE);
            }
            //大牌进驻
            if (indexModel.getData().getBigBrand() != null && indexModel.getData().getBigBrand().getTotalCount() >= 4) {
                // Brand needs a total count of at least four, e.g. totalCount 3 hides the block
                // and 4 shows it.
                brandView.setVisibility(View.VISIBLE);
                brandBinder.bind(brandView, indexModel.getData().getBigBrand());
            } else {
                brandView.setVisibility(View.GONE);
            }
            //预售
            if (indexModel.getData().getPresell() != null && indexModel.getData().getPresell().getItems() != null && indexModel.getData().getPresell().getItems().size() >= 4) {
                // Presale counts the actual item list rather than a total field: four or more
                // items are required.
                presellView.setVisibility(View.VISIBLE);
                controllerPresell.bindView(presellView, indexModel.getData().getPresell());
            } else {
                presellView.setVisibility(View.GONE);
            }
            //今日必购
            if (indexModel.getData().getMustBuy() != null) {
                // Each list needs totalCount above 3, the same four-entry minimum; e.g. fresh with
                // 4 is shown as goods type 1 while sale with 2 is hidden.
                if (indexModel.getData().getMustBuy().getFresh() != null && indexModel.getData().getMustBuy().getFresh().getTotalCount() > 3) {
                    newGoodsView.setVisibility(View.VISIBLE);
                    buylistTitle.setVisibility(View.VISIBLE);
                    controllerNew.setGoodsType(1);
                    controllerNew.bindData(newGoodsView, indexModel.getData().getMustBuy().getFresh());
                } else {
                    newGoodsView.setVisibility(View.GONE);
                }
                if (indexModel.getData().getMustBuy().getSale() != null && indexModel.getData().getMustBuy().getSale().getTotalCount() > 3) {
                    saleGoodsView.setVisibility(View.VISIBLE);
                    buylistTitle.setVisibility(View.VISIBLE);
                    controllerSale.setGoodsType(2);
                    controllerSale.bindData(saleGoodsView, indexModel.getData().getMustBuy().getSale());
                } else {
                    saleGoodsView.setVisibility(View.GONE);
                }
                if (indexModel.getData().getMustBuy().getHot() != null && indexModel.getData().getMustBuy().getHot().getTotalCount() > 3) {
                    hotGoodsView.setVisibility(View.VISIBLE);
                    buylistTitle.setVisibility(View.VISIBLE);
                    controllerHot.setGoodsType(3);
                    controllerHot.bindData(hotGoodsView, indexModel.getData().getMustBuy().getHot());
                } else {
                    hotGoodsView.setVisibility(View.GONE);
                }
            } else {
                // Without mustBuy data all three lists and their shared heading are hidden
                // together.
                newGoodsView.setVisibility(View.GONE);
                saleGoodsView.setVisibility(View.GONE);
                hotGoodsView.setVisibility(View.GONE);
                buylistTitle.setVisibility(View.GONE);
            }
        }
    }

    private void bindAdvertise(AdvertiseResponseModel advertiseModel) {
        // Any missing level or an empty plan list hides the whole advertise area.
        if (advertiseModel == null || advertiseModel.getData() == null || advertiseModel.getData().getPlans() == null || advertiseModel.getData().getPlans().size() == 0) {
            advertiseView.setVisibility(View.GONE);
        } else {
            // A new container is inflated on each bind and the old one removed, so the area never
            // holds more than one carousel.
            AdvertiseListContainer advertiseListContainer = AdvertiseListContainer.inflate(getContext(), R.layout.shopping_index_advertise_list_container);
            if (advertiseView.getChildCount() > 0) {
                advertiseView.removeAllViews();
            }
            advertiseListContainer.setVisibility(View.VISIBLE);
            if (advertiseModel != null) {
                // The plans handed to the carousel come from advertiseModel.getPlans(), a
                // different accessor from the getData().getPlans() checked above.
                List<AdvertisePlanModel> data = advertiseModel.getPlans();
                if (!CollectionUtils.isEmpty(data)) {
                    // Filtering may leave an empty list, which is still passed on; e.g. plans [A
                    // with image, B with empty image] become [A].
                    advertiseListContainer.setData(filterImagePlans(data));
                    advertiseView.addView(advertiseListContainer);
                }
            }
        }
    }

    //过滤水平轮播图，只保留有图片的
    private List<AdvertisePlanModel> filterImagePlans(List<AdvertisePlanModel> plans) {
        List<AdvertisePlanModel> imagePlans = new ArrayList<>();
        for (AdvertisePlanModel plan : plans) {
            // TextUtils.isEmpty treats a null or zero-length image as empty, so plans with either
            // are dropped.
            if (!TextUtils.isEmpty(plan.getImage())) {
                imagePlans.add(plan);
            }
        }
        // A new list is returned, leaving the caller's list unchanged, and the kept plans keep
        // their order.
        return imagePlans;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation, so initViews runs here; bindData before this
        // point would dereference null fields.
        initViews();
    }

    @Override
    public View getView() {
        return this;
    }

    private void initViews() {
        advertiseView = (LinearLayout) findViewById(R.id.shopping_index_advertise_view);
        headView = (ShoppingIndexHeadView) findViewById(R.id.shopping_index_head_view);
        brandView = (ShoppingIndexBrandView) findViewById(R.id.shopping_index_brand_view);
        newGoodsView = (ShoppingIndexGoodsView) findViewById(R.id.shopping_index_new_goods);
        saleGoodsView = (ShoppingIndexGoodsView) findViewById(R.id.shopping_index_sale_goods);
        hotGoodsView = (ShoppingIndexGoodsView) findViewById(R.id.shopping_index_hot_goods);
        presellView = (ShoppingIndexPresellView) findViewById(R.id.shopping_index_presell_view);
        buylistTitle = (LinearLayout) findViewById(R.id.shopping_buylist_title);
        goodsTitle = (LinearLayout) findViewById(R.id.shopping_goods_title);
    }

    /**
     * bindData never changes goodsTitle; callers reach it only through this getter.
     */
    public LinearLayout getShoppingGoodsTitle() {
        return goodsTitle;
    }
}
