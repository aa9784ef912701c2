/*
 * Base binder for a goods spec footer. It holds the chosen quantity, outlet, store name, remark
 * and confirm flag, and turns the bound Data plus the selected sku into GoodsParams for an order.
 * bindView stores the provider and data and attaches a FooterClickListener to the subclass's
 * footer view. On click that listener calls getValidParams, which runs buildParams and then the
 * validator. Subclasses supply the footer view, the confirm type and refreshView, and updateCount
 * must set a nonzero count before a click can go on.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.shopping.entity.Data;
import com.galvalio.o2o.business.shopping.entity.GoodsParams;
import com.galvalio.o2o.business.shopping.entity.GoodsPicsObj;
import com.galvalio.o2o.business.shopping.entity.GoodsScopesObj;
import com.galvalio.o2o.business.shopping.entity.GoodsStockPriceSkuObjs;
import com.galvalio.o2o.business.shopping.model.GoodsSpecHelper;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public abstract class GoodsSpecChooseFooterBaseController extends BaseBinder<ViewProvider, Data> {

    /**
     * Order checker.
     * return true stops the order.<br>
     * return false lets it go on.
     */
    public interface OrderValidator {
        /**
         * Receives checkType, an order info built from the params with needConfirm false, the spec
         * text and the chosen count.
         */
        boolean checkOrder(int orderCenterProductType, CreateOrderInfo createOrderInfo,
                String spec, int number);
    }

    /**
     * Gets the params after they pass validation, before any submit.
     */
    public interface ParamsListener {
        void onParamsReady(GoodsParams params);
    }

    protected ViewProvider viewProvider;
    protected Data data;
    /**
     * Zero means no quantity chosen: the click handler stops with a toast, and updateCount
     * disables the footer.
     */
    protected int count = 0;
    protected boolean needConfirm;
    protected String orderRemark;
    /**
     * outletId and storeName can each be filled from the other by buildParams, and the derived
     * value stays in the field for later clicks.
     */
    protected String outletId;
    protected String storeName;
    /**
     * Passed as the first argument of checkOrder; stays 0 unless setCheckType is called.
     */
    protected int checkType = 0;
    /**
     * With no validator set, getValidParams returns null, so no params reach the listener and
     * nothing is submitted.
     */
    protected OrderValidator validator;
    protected ParamsListener paramsListener;

    protected enum CONFIRM_TYPE {
        TYPE_ONLY_SHOW_CONFIRM, TYPE_SHOW_SPEC
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public void setParamsListener(ParamsListener listener) {
        this.paramsListener = listener;
    }

    public void setValidator(OrderValidator validator) {
        this.validator = validator;
    }

    @Override
    public void bindView(ViewProvider viewProvider, Data data) {

        this.viewProvider = viewProvider;
        this.data = data;

        // A subclass may return null here, and then no click listener is attached.
        View footerView = getFooterView();
        if (null != footerView) {
            footerView.setOnClickListener(new FooterClickListener(this, data));
        }
    }

    public GoodsParams getValidParams() {
        GoodsParams param = buildParams();

        // without a validator no params are handed out
        if (null == param || null == validator) {
            return null;
        }

        // The order info is always built with needConfirm false, whatever the needConfirm field
        // holds.
        CreateOrderInfo orderInfo = createOrderInfo(param, data, false);
        boolean isBlocked = validator.checkOrder(this.checkType, orderInfo,
                param.getSpecific(),
                param.getCount());

        if (isBlocked) {
            return null;
        }
        return param;
    }

    protected abstract View getFooterView();

    protected abstract CONFIRM_TYPE getConfirmType();

    /**
     * Login is checked before data, so a logged-out user gets the login screen even when data is
     * null. Returns null on any missing piece, otherwise params filled from the goods, the first
     * picture, count, sku, store and phone.
     */
    private GoodsParams buildParams() {

        boolean isLogin = WandaAccountManager.getInstance().isLogin();
        if (!isLogin) {
            ServiceLocator.getService().getNavigator().startLogin(AppContextHolder.getContext());
            return null;
        }

        CONFIRM_TYPE confirmType = getConfirmType();
        GoodsParams params = new GoodsParams();

        if (null == data) {
            return null;
        }

        if (null != data.getGoods()) {
            params.buildProductName(data.getGoods().getName());
            params.buildFlashBuyId(data.getGoods().getCode());
        }

        // Only the first picture is used; a null first entry leaves the image unset.
        if (!CollectionUtils.isEmpty(data.getGoodsPics()) && null != data.getGoodsPics().get(0)) {
            params.buildProductImage(data.getGoodsPics().get(0).getPic());
        }

        params.buildCount(count);

        GoodsStockPriceSkuObjs skuObj = GoodsSpecHelper.getSelectedSku(data);
        if (null != skuObj) {

            // TYPE_SHOW_SPEC takes the sku's bargain price, and any other confirm type takes its
            // regular price.
            String priceStr = CONFIRM_TYPE.TYPE_SHOW_SPEC == confirmType ? skuObj.getBarginPrice() : skuObj.getPrice();

            // A missing or malformed price leaves the price unset instead of failing: "12.50"
            // gives 12.5, while "" or null is skipped.
            try {
                params.buildPrice(Double.valueOf(priceStr));
            } catch (NumberFormatException | NullPointerException e) {
            }

            params.buildProductId(skuObj.getId());

            // A pre-promotion price that fails to parse as a number is skipped and leaves that
            // field unset.
            try {
                params.buildPrePromptionPrice(Double.valueOf(skuObj.getPriceBeforePromotion()));
            } catch (NumberFormatException e) {
            }

            params.buildSpecific(GoodsSpecHelper.getSpecText(skuObj.getGoodsSkus()));

            // Only the empty one of outletId or storeName is filled from the other; when both are
            // set or both are empty, neither changes. The loops don't break, so with several
            // matching scopes the last one wins.
            if (!TextUtils.isEmpty(outletId) && !CollectionUtils.isEmpty(data.getGoodsScopes()) && TextUtils.isEmpty(storeName)) {
                for (GoodsScopesObj obj : data.getGoodsScopes()) {
                    if (obj.getOutlet().equals(outletId)) {
                        storeName = obj.getStoreViewName();
                    }
                }
            } else if (!TextUtils.isEmpty(storeName) && !CollectionUtils.isEmpty(data.getGoodsScopes()) && TextUtils.isEmpty(outletId)) {
                for (GoodsScopesObj obj : data.getGoodsScopes()) {
                    if (obj.getStoreName().equals(storeName)) {
                        outletId = obj.getOutlet();
                    }
                }
            }

            params.buildStockId(outletId);
            params.buildStockName(storeName);

            String phone = WandaAccountManager.getInstance().getUserPhone();
            // Only an 11-character phone is passed on; for example, a 10-digit number is dropped
            // and the telephone field stays unset.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                params.buildTelePhone(phone);
            }
        } else {
            // No selected sku means no params, which also stops the order.
            return null;
        }
        return params;
    }

    private CreateOrderInfo createOrderInfo(GoodsParams params, Data data, boolean needConfirm) {
        // Only the first generated product is adjusted, and it gets the same product code and
        // first picture the order flow uses.
        List<CreateOrderProductInfo> productInfos = params.generateProducts(GoodsParams.TYPE_GOODS);
        CreateOrderProductInfo info = productInfos.get(0);
        info.setProductCode(7013);
        if (!CollectionUtils.isEmpty(data.getGoodsPics()) && null != data.getGoodsPics().get(0)) {
            info.setProductImage(data.getGoodsPics().get(0).getPic());
        }
        return params.generateOrderInfo(productInfos, GoodsParams.TYPE_GOODS, needConfirm);
    }

    /**
     * refreshView runs before the footer's enabled state is set. Unlike bindView, this assumes
     * getFooterView is not null.
     */
    public void updateCount(int count) {
        this.count = count;
        refreshView();

        if (this.count != 0) {
            this.getFooterView().setEnabled(true);
        } else {
            this.getFooterView().setEnabled(false);
        }
    }

    public abstract void refreshView();

    public void setNeedConfirm(boolean needConfirm) {
        this.needConfirm = needConfirm;
    }

    public void setOrderRemark(String remark) {
        this.orderRemark = remark;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

}
