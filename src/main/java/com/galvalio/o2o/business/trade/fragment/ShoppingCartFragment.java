/*
 * Runs the shopping-cart screen. It loads the cart from the server and lists it in a ListView.
 * Under the list sits a bottom bar that is either a checkout bar or an edit/delete bar. Changes
 * such as check-all, delete, SKU modify and promotion choice are sent as requests, and the whole
 * cart is reloaded after a successful reply. cartProducts is the shared in-memory model. Selection
 * is held as checkType "1"/"0" in normal mode and as editCheck flags in edit mode. checkedKeys
 * keeps edit-mode picks across reloads. Checkout groups the checked items by store, validates them
 * with a billing request, and opens checkout with request code 1000. The host activity must be a
 * ShoppingCartActivity, because loading, empty and content views are switched through casts to it.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.dialog.SingleBtnDialog;
import com.galvalio.o2o.business.trade.activity.ShoppingCartActivity;
import com.galvalio.o2o.business.trade.checkout.TradeDialogHelper;
import com.galvalio.o2o.business.trade.checkout.TradeViewHelper;
import com.galvalio.o2o.business.trade.model.AddOnItemModel;
import com.galvalio.o2o.business.trade.model.CartAcrossStorePromotion;
import com.galvalio.o2o.business.trade.model.CartActionModel;
import com.galvalio.o2o.business.trade.model.CartData;
import com.galvalio.o2o.business.trade.model.CartEditModel;
import com.galvalio.o2o.business.trade.model.CartListModel;
import com.galvalio.o2o.business.trade.model.CartListRecommendItemModel;
import com.galvalio.o2o.business.trade.model.CartListRecommendResponseModel;
import com.galvalio.o2o.business.trade.model.CartProduct;
import com.galvalio.o2o.business.trade.model.CartProductData;
import com.galvalio.o2o.business.trade.model.CartProductNew;
import com.galvalio.o2o.business.trade.model.CartProductPromotion;
import com.galvalio.o2o.business.trade.model.CartSettleAccountModel;
import com.galvalio.o2o.business.trade.model.CartSkuData;
import com.galvalio.o2o.business.trade.mvc.adapter.CartRecommendAdapter;
import com.galvalio.o2o.business.trade.mvc.adapter.ShoppingCartAdapter;
import com.galvalio.o2o.business.trade.mvc.model.CartPromotionAction;
import com.galvalio.o2o.business.trade.request.AddOnItemRequestBuilder;
import com.galvalio.o2o.business.trade.request.CartAttributesRequest;
import com.galvalio.o2o.business.trade.request.CartBillingRequest;
import com.galvalio.o2o.business.trade.request.CartGoodsActionRequest;
import com.galvalio.o2o.business.trade.request.CartGoodsListRequest;
import com.galvalio.o2o.business.trade.request.CartPromotionRequest;
import com.galvalio.o2o.business.trade.request.GoodsRecommendRequest;
import com.galvalio.o2o.business.trade.utils.MovieSalePkUtils;
import com.galvalio.o2o.business.trade.utils.PriceFormatUtils;
import com.galvalio.o2o.business.trade.view.ShoppingCartSkuLayout;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

@NBSInstrumented
public class ShoppingCartFragment extends BaseFragment implements View.OnClickListener,
        ShoppingCartAdapter.ShoppingCartListener {
    /**
     * Static description of this fragment's onClick, set once by ajc$preClinit during class
     * initialization.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private ShoppingCartAdapter cartAdapter;

    private CartRecommendAdapter recommendAdapter;

    private ViewStub emptyViewStub;
    private RelativeLayout emptyLayout;
    private FrameLayout bottomContainer;
    private ListView cartListView;
    private GridView recommendGridView;

    /**
     * Points to whichever of balanceCheckBox and editCheckBox is on screen. initBottomBar swaps
     * it, and refreshCheckBoxes updates only this one.
     */
    private CheckBox currentCheckBox;

    private boolean isFromIndexActivity;

    private CartData cartData;
    private List<CartProductData> cartProducts;
    private List<CartListRecommendItemModel> recommendItems;

    /**
     * Unique strings of products the user checked in edit mode. They outlive a reload that
     * replaces cartProducts, and restoreCheckedState reapplies them. addCheckedKey and markChecked
     * check contains first, so a key is stored at most once through them.
     */
    private List<String> checkedKeys = new ArrayList<String>();

    private boolean isEditMode;
    
    private TextView settleAccountView;
    
    private TextView balanceSumView;
    private CheckBox balanceCheckBox;
    private TextView discountSumView;

    private CheckBox editCheckBox;

    private View balanceLayout;
    private View editLayout;

    /**
     * Total from the last showCartSummary call. startCheckout refuses to open checkout while it is
     * empty.
     */
    private String totalPrice;
    
    private ViewGroup skuDialogView;
    private ViewGroup discountDialogView;
    /**
     * One Dialog shared by the SKU and discount dialogs. showDialog swaps its content view, so
     * only one of them shows at a time.
     */
    Dialog skuDialog;
    ShoppingCartSkuLayout skuLayout;
    /**
     * Index of the promotion the server marked selected, found by showDiscountDialog. The discount
     * confirm listener compares the user's choice against it.
     */
    int selectedPromotionIndex = -1;
    /**
     * URL from a cart response. The empty-cart button routes there when it is not empty.
     */
    String redirectUrl = "";

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ShoppingCartFragment.java", ShoppingCartFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.fragment.ShoppingCartFragment", "android.view.View", "v", "", "void"), 327);
    }

    /**
     * Stores the adapter in the field as well as returning it. Registering this fragment as its
     * listener is how item changes come back through onDataChanged, onStoreGoodsChanged and
     * onItemChanged.
     */
    private ShoppingCartAdapter createCartAdapter() {
        cartAdapter = new ShoppingCartAdapter();
        cartAdapter.setListener(this);
        return cartAdapter;
    }

    /**
     * onResume sets this back to false, so the report fires at most once per resume, on the first
     * load with a non-empty cart.
     */
    private boolean cartStatReported; // 用于限制购物车统计只发送一次

    @Override
    protected int getLayoutResId() {
        return R.layout.cart_fragment_layout;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The arguments are optional. Without them isFromIndexActivity keeps its default of false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isFromIndexActivity = bundle.getBoolean("is_from_index_activity");
        }

        emptyViewStub = (ViewStub) contentView.findViewById(R.id.vs_cart_empty_layout);
        bottomContainer = (FrameLayout) contentView.findViewById(R.id.fl_bottom_layout_container);
        // isEditMode is still false here, so this inflates the balance bar. That sets
        // balanceLayout, which showCartSummary needs before it does anything.
        initBottomBar(contentView);
        cartListView = (ListView) contentView.findViewById(R.id.common_fragment_listview);
        cartListView.setAdapter(createCartAdapter());

        recommendGridView = (GridView) contentView.findViewById(R.id.gv_cart_recommend);
        recommendAdapter = new CartRecommendAdapter();
        recommendGridView.setVisibility(View.GONE);
        recommendGridView.setAdapter(recommendAdapter);
        // This local CartData shadows the field and only fills the bar with zero totals. The
        // cartData field stays null until the first load, so startCheckout cannot proceed before
        // then.
        CartData cartData = new CartData();
        cartData.setTotalPrice("0.00");
        cartData.setTotalBeforPrice("0.00");
        cartData.setTotalPromotionPrice("0.00");
        showCartSummary(cartData);
    }

    // 获取购物车数据
    private void loadCartData() {
        showLoading();
        CartGoodsListRequest request = new CartGoodsListRequest();
        // Request errors are not toasted. A failed or unsuccessful reply falls through to the
        // empty-view branch instead.
        request.setIsNeedToastError(false);
        request.setDataCallback(new DataCallback<CartListModel>() {

            @Override
            public void onDataCallback(CartListModel cartListModel) {
                handleCartList(cartListModel);
            }

            public void handleCartList(CartListModel cartListModel) {
                // The reply can arrive after the fragment is removed. Without this check,
                // getActivity could be null and the casts below would fail.
                if (isAdded()) {
                    dismissLoading();
                    if (cartListModel != null && ResponseUtils.isSuccess(cartListModel.getStatus())) {
                        ((ShoppingCartActivity) getActivity()).showCartContent();

                        // Replaces the whole model. Check flags from the old objects are lost,
                        // except the edit-mode picks saved in checkedKeys.
                        cartData = cartListModel.getShoppingCartData();
                        if (cartData != null) {
                            cartProducts = cartData.getGoods();
                        } else {
                            cartProducts = null;
                        }

                        // An empty cart and a missing CartData both lead here. A server URL, when
                        // present, is kept for the go-shopping button.
                        if (cartProducts == null || cartProducts.isEmpty()) {
                            if (cartListModel != null && !TextUtils.isEmpty(cartListModel.getUrl())) {
                                redirectUrl = cartListModel.getUrl();
                            }
                            hideRecommend();
                            showEmptyView();
                        } else {
                            showCartSummary(cartData);
                            refreshAdapter();
                            updateSettleCount();
                            // true reapplies checkedKeys to the fresh products, so edit-mode
                            // selections survive the reload.
                            refreshCheckBoxes(true);
                            // Recommendations are requested only while none have been received.
                            // Later reloads keep the first set.
                            if (CollectionUtils.isEmpty(recommendItems)) {
                                loadRecommend();
                            }

                            if (!cartStatReported) {
                                // Reads from cartProducts, which was just set and is non-empty on
                                // this branch.
                                final String[] ids = getStoreAndSkuIds();
                                MovieSalePkUtils.reportCartStat(ids[0], ids[1]);
                                cartStatReported = true;
                            }
                        }
                    } else {
                        if (cartListModel != null && !TextUtils.isEmpty(cartListModel.getUrl())) {
                            redirectUrl = cartListModel.getUrl();
                        }

                        // Hidden at once here, and again through hideRecommend's posted Runnable.
                        recommendGridView.setVisibility(View.GONE);
                        hideRecommend();
                        showEmptyView();
                    }
                }
            }
        }).build().execute();
    }

    private void showEmptyView() {
        ((ShoppingCartActivity) getActivity()).showEmptyContent();

        // A ViewStub can be inflated only once. The result is cached in emptyLayout and reused on
        // later calls.
        if (emptyLayout == null && emptyViewStub != null) {

            emptyLayout = (RelativeLayout) emptyViewStub.inflate();

        }

        if (emptyLayout != null) {
            // A fresh listener is set on each call. It replaces the previous one, so a tap still
            // navigates only once.
            emptyLayout.findViewById(R.id.tv_go_shopping).setOnClickListener(new ShoppingCartFragment$10(this));
        }
    }

    private void showLoading() {
        // showLoading checks isAdded, while dismissLoading checks isDetached. Both guard the cast
        // of getActivity.
        if (isAdded()) {
            ((ShoppingCartActivity) getActivity()).showLoadingView();
        }
    }

    private void dismissLoading() {
        if (!isDetached()) {
            ((ShoppingCartActivity) getActivity()).dissmissLoadingView();
        }
    }

    private void initBottomBar(View contentView) {
        if (bottomContainer != null) {
            // The container is cleared and one bar is added. Each layout is inflated once and
            // reused, so switching modes keeps the same views. Passing false to inflate leaves the
            // attaching to addView.
            bottomContainer.removeAllViews();
            if (isEditMode) {
                if (editLayout == null) {
                    editLayout = LayoutInflater.from(contentView.getContext()).inflate(R.layout.cart_edit_bottom_layout,
                            bottomContainer, false);
                }
                bottomContainer.addView(editLayout);
                editCheckBox = (CheckBox) editLayout.findViewById(R.id.cb_cart_edit);
                editLayout.findViewById(R.id.tv_cart_edit_delete).setOnClickListener(this);
                editCheckBox.setOnClickListener(this);
                
                // Edit mode: refreshCheckBoxes will now update the edit bar's select-all box.
                currentCheckBox = editCheckBox;
            } else {
                if (balanceLayout == null) {
                    balanceLayout = LayoutInflater.from(contentView.getContext()).inflate(
                        R.layout.cart_balance_layout, bottomContainer, false);
                }
                bottomContainer.addView(balanceLayout);
                balanceCheckBox = (CheckBox) balanceLayout.findViewById(R.id.cb_cart_balance);
                balanceSumView = (TextView) balanceLayout.findViewById(R.id.tv_cart_balance_sum);
                discountSumView = (TextView) balanceLayout.findViewById(R.id.tv_cart_discount_sum);
                settleAccountView = (TextView) balanceLayout.findViewById(R.id.tv_cart_balance_settle_account);

                settleAccountView.setOnClickListener(this);
                balanceCheckBox.setOnClickListener(this);
                
                // Normal mode: the balance bar's select-all box becomes the one refreshCheckBoxes
                // updates.
                currentCheckBox = balanceCheckBox;

                // Only the balance bar has a count label. updateSettleCount itself returns early
                // in edit mode.
                updateSettleCount();
            }
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // A settle click disables this button, and the settle reply re-enables it only while the
        // fragment is added. Resuming restores it in case that reply was missed.
        if (settleAccountView != null && !settleAccountView.isClickable()) {
            settleAccountView.setClickable(true);
        }
        cartStatReported = false; // 重新恢复
        // The cart is reloaded on every resume, so changes made on other screens show up.
        loadCartData();
    }

    // Click handling body, invoked through the woven click closure
    static final void onClick_aroundBody1(ShoppingCartFragment fragment, View v, JoinPoint thisJoinPoint) {
        // The check boxes are matched by identity. The delete and settle buttons are matched by
        // view id.
        if (v == fragment.balanceCheckBox) {
            fragment.setAllChecked(fragment.balanceCheckBox.isChecked());
        } else if (v == fragment.editCheckBox) {
            fragment.setAllChecked(fragment.editCheckBox.isChecked());
        } else if (v.getId() == R.id.tv_cart_edit_delete) {
            // In edit mode the selection comes from editCheck flags, and invalid items count as
            // selectable.
            fragment.confirmDelete("del", fragment.getSelectedProducts());
        } else if (v.getId() == R.id.tv_cart_balance_settle_account) {
            // Disabled before the request to stop a second tap from sending a second billing
            // request. settleAccount re-enables it on every outcome it handles.
            v.setClickable(false);
            fragment.settleAccount(v);
        }
    }
    
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The tap is passed as a closure holding this fragment, the view and a join point to
            // EventDispatcher.aroundClick, between the tracing engine's enter and exit calls.
            EventDispatcher.getInstance()
                    .aroundClick(new ShoppingCartFragmentAdvice(new Object[] { this, v, Factory.makeJP(clickJoinPoint, this, this, v) }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void reloadCart() {
        loadCartData();
    }
    
    @Override
    public void onDataChanged() {
        // The adapter reports a local change. Group flags, the count and the select-all box are
        // recomputed without reapplying checkedKeys.
        refreshCheckBoxes(false);
    }

    @Override
    public void onRemarkChanged(String remark) {
        showToast(remark);
    }

    @Override
    public void onStoreGoodsChanged(String action, List<CartProduct> products) {
        // Forwards the adapter's command and items to dispatchAction.
        dispatchAction(action, products);
    }

    @Override
    public void onItemChanged(CartPromotionAction action) {
        requestAddOnItem(action);
    }

    
    /**
     * Asks for the first page (page 0, 20 items) of add-on goods for the promotion. Only a
     * successful reply opens the add-on page through TradeService, with the same promotion, store,
     * across and source values plus the promotion's step, tips and tag text. Status 4002 shows a
     * blocking single-button dialog instead. Other failures only hide the loading view.
     */
    private void requestAddOnItem(final CartPromotionAction action) {
        showLoading();
         new AddOnItemRequestBuilder().setPromotionId(Integer.valueOf(action.getPromotion().getPromotionId()).intValue())
                .setGoodsId("")
                .setStoreId(action.getStoreId())
                .setIsAcross(action.getIsAcross())
                .setSource(action.getSource())
                .setPage(0)
                .setLimit(20)
                .withDataCallback(new DataCallback<AddOnItemModel>() {

            @Override
            public void onDataCallback(AddOnItemModel model) {
                handleAddOnResult(model);
            }

            public void handleAddOnResult(AddOnItemModel model) {
                if (isAdded()) {
                    dismissLoading();
                    if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                        TradeService.getInstance().getTrade()
                                .openAddOnItem(getContext(),
                                        Integer.valueOf(action.getPromotion().getPromotionId()).intValue(),
                                        "",
                                        action.getStoreId(),
                                        action.getIsAcross(),
                                        action.getSource(),
                                        action.getPromotion().getPromotionStep(),
                                        action.getPromotion().getPromotionTips(),
                                        action.getPromotion().getPromotionTagMsg());
                    } else if (model != null && model.getStatus() == 4002) {
                        // The OK button reloads the cart before closing the dialog.
                        // setCancelable(false) below makes this the only way to close it.
                        final SingleBtnDialog dialog = new SingleBtnDialog();
                        dialog.setDescription(model.getMessage())
                                .setRightText(ResourceUtils.getString(R.string.dialog_ok))
                                .setListener(new DialogClickListener() {

                                    @Override
                                    public void onDialogButtonClick(View view) {
                                        loadCartData();
                                        if (dialog.isShowing()) {
                                            dialog.dismissAllowingStateLoss();
                                        }
                                    }
                                });
                        dialog.setCancelable(false);
                        dialog.showD(getFragmentManager());
                        
                    }
                }
            }
        }).build().execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code startCheckout passes to openCheckout. A cancelled checkout
        // means the user came back to the cart, so it is reloaded from the server.
        if (requestCode == 1000 && resultCode == Activity.RESULT_CANCELED) {
            reloadCart();
        }
    }
    
    /**
     * The flag is always stored. The bar, the adapter and the flags are updated only when the cart
     * has products. With an empty cart, the bar is not rebuilt here.
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        if (cartProducts != null && !cartProducts.isEmpty()) {
            initBottomBar(mContentView);
            cartAdapter.setEditable(isEditMode);
            if (isEditMode) {
                // Entering edit mode clears every group and product editCheck, so editing starts
                // with nothing selected.
                for (CartProductData cartProductData : cartProducts) {
                    cartProductData.setEditCheck(false);
                    for (CartProduct product : cartProductData.getProducts()) {
                        product.setEditCheck(false);
                    }
                }
            } else {
                // Leaving edit mode drops all saved edit-mode picks.
                checkedKeys.clear();
            }
            refreshAdapter();
            updateSettleCount();
        }
    }
    
    // 更新获取到的购物车数据：总差价和总金额

    public void showCartSummary(CartData cartData) {
        // Does nothing until the balance bar exists, for example while only the edit bar has been
        // built.
        if (balanceLayout == null) {
            return;
        }
        totalPrice = cartData.getTotalPrice();
        String totalOldPrice = cartData.getTotalBeforPrice();
        String totalDiscountPrice = cartData.getTotalPromotionPrice();
        if (balanceSumView != null) {
            String balanceSum = PriceFormatUtils.formatPrice(R.string.cart_balance_sum, totalPrice);
            String discountSum = PriceFormatUtils.formatPrice(R.string.cart_discount_sum, totalOldPrice, totalDiscountPrice);
            
            int balanceLength = balanceSum.length();
            SpannableStringBuilder spanbuff = new SpannableStringBuilder(balanceSum);
            // The spans cover index 3 to the end, so the formatted string must be at least 3
            // characters long. Example: for a 10-character string, characters 3 to 9 become red,
            // bold and 16sp.
            spanbuff.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.parking_red)), 3,
                    balanceLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanbuff.setSpan(new StyleSpan(Typeface.BOLD), 3, balanceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanbuff.setSpan(new AbsoluteSizeSpan(ScreenUtils.spToPx(16.0F, balanceSumView.getContext())), 3, balanceLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            balanceSumView.setText(spanbuff);
            discountSumView.setText(discountSum);
            // The discount line shows only when the totals differ as strings. The "0.00" and
            // "0.00" set in onInflated hide it.
            discountSumView.setVisibility(totalPrice.equals(totalOldPrice) ? View.GONE : View.VISIBLE);
        }
    }
    
    /**
     * Returns a flat list of the valid products that are selected: editCheck in edit mode,
     * checkType "1" otherwise. Groups are read in list order.
     */
    private ArrayList<CartProduct> getSelectedProducts() {
        ArrayList<CartProductNew> cartProducts = new ArrayList<CartProductNew>();
        ArrayList<CartProduct> selectedProducts = new ArrayList<CartProduct>();
        if (this.cartProducts == null || this.cartProducts.isEmpty()) {
            return selectedProducts;
        }
        for (int i = 0; i < this.cartProducts.size(); i++) {
            CartProductData product = this.cartProducts.get(i);
            if (isGroupInvalid(product)) {
                continue;
            }
            collectProducts(cartProducts, selectedProducts, product);
        }
        return selectedProducts;
    }

    /**
     * Builds one CartProductData per store for the billing request. For across-store promotion
     * groups, each entry of the skulist becomes its own store group, and its checked products are
     * tagged with the group's promotion. Other groups contribute their checked products under
     * their own store. Entries with the same store id are merged by addStoreGroup.
     */
    private ArrayList<CartProductData> groupSelectedByStore() {
        ArrayList<CartProductData> cartProducts = new ArrayList<CartProductData>();
        cartProducts.clear();
        if (this.cartProducts == null || this.cartProducts.isEmpty()) {
            return cartProducts;
        }
        for (int i = 0; i < this.cartProducts.size(); i++) {
            CartProductData data = this.cartProducts.get(i);
            if (isGroupInvalid(data)) {
                continue;
            }
            if (data.isAcrossStore()) {
                for (CartProductNew sku : data.getSkulist()) {
                    ArrayList<CartProductNew> newlist = buildPromotionGroup(sku, data.getPromotion());
                    addStoreGroup(cartProducts, sku.getStoreName(), sku.getStoreId(), newlist);
                }
            } else {
                ArrayList<CartProductNew> newlist = new ArrayList<CartProductNew>();
                collectProducts(newlist, new ArrayList<CartProduct>(), data);
                if (!newlist.isEmpty()) {
                    addStoreGroup(cartProducts, data.getStoreName(), data.getStoreId(), newlist);
                }
            }
        }
        return cartProducts;
    }
    
    // 将选择的记录按照门店进行分开
    private void addStoreGroup(ArrayList<CartProductData> cartProducts, String storeName, String storeId, ArrayList<CartProductNew> newlist) {
        // Linear search by store id. A match appends to that group's skulist. An empty store id
        // never matches, so each such call starts a new group.
        boolean exists = false;
        for (CartProductData cartProductData : cartProducts) {
            if (!TextUtils.isEmpty(cartProductData.getStoreId()) && cartProductData.getStoreId().equals(storeId)) {
                exists = true;
                List<CartProductNew> oldNewList = cartProductData.getSkulist();
                if (oldNewList != null) {
                    oldNewList.addAll(newlist);
                } else {
                    cartProductData.setSkulist(newlist);
                }
                break;
            }
        }
        if (!exists) {
            CartProductData childData = new CartProductData();
            childData.setStoreName(storeName);
            childData.setStoreId(storeId);
            childData.setSkulist(newlist);
            // The new group is kept only when getProducts reports items for the skulist just set.
            if (childData.getProducts().size() > 0) {
                cartProducts.add(childData);
            }
        }
    }

    /**
     * 构造活动促销的数据，内部包含每个门店下的对应购物车项目数据
     */
    private ArrayList<CartProductNew> buildPromotionGroup(CartProductNew sku, CartAcrossStorePromotion promotion) {
        // Wraps the checked, valid products of one store entry in a single CartProductNew. The
        // list always has one element, even when no product is checked.
        ArrayList<CartProduct> products = new ArrayList<CartProduct>();
        List<CartProduct> tempProducts = sku.getProducts();
        ArrayList<CartProductNew> newlist = new ArrayList<CartProductNew>();
        for (CartProduct product : tempProducts) {
            if (isProductInvalid(product)) {
                continue;
            }
            // 1表示勾选状态
            if ("1".equals(product.getCheckType())) {
                // Sets the promotion on the cart product object itself, not on a copy.
                product.setPromotion(promotion);
                products.add(product);
            }
        }
        CartProductNew cartProductNew = new CartProductNew();
        cartProductNew.setInvalid(sku.getInvalid());
        cartProductNew.setStoreId(sku.getStoreId());
        cartProductNew.setStoreName(sku.getStoreName());
        cartProductNew.setProducts(products);
        newlist.add(cartProductNew);
        return newlist;
    }

    private void collectProducts(ArrayList<CartProductNew> newlist, ArrayList<CartProduct> selectedProducts,
            CartProductData parentData) {
        // Adds the group's selected valid products to selectedProducts. It adds one CartProductNew
        // to newlist only if selectedProducts is non-empty afterwards.
        List<CartProduct> tempProducts = parentData.getProducts();
        if (tempProducts == null || tempProducts.isEmpty()) {
            return;
        }

        CartProductNew cartProductNew = new CartProductNew();

        for (int j = 0; j < tempProducts.size(); j++) {
            CartProduct product = tempProducts.get(j);
            if (isProductInvalid(product)) {
                continue;
            }
            if (isEditMode) {
                if (product.isEditCheck()) {
                    selectedProducts.add(product);
                }
            } else {
                if ("1".equals(product.getCheckType())) {
                    selectedProducts.add(product);
                }
            }
        }
        cartProductNew.setProducts(selectedProducts);
        // selectedProducts accumulates across calls when the caller reuses it. The size check sees
        // that running total, not just this group's part.
        if (selectedProducts != null && selectedProducts.size() > 0) {
            newlist.add(cartProductNew);
        }
    }

    /**
     * Needs cartProducts to be non-null. setAllChecked checks that before calling.
     */
    private ArrayList<CartProduct> getAllValidProducts() {
        ArrayList<CartProduct> allProducts = new ArrayList<CartProduct>();

        for (int i = 0; i < cartProducts.size(); i++) {
            CartProductData data = cartProducts.get(i);
            if (isGroupInvalid(data)) {
                continue;
            }
            List<CartProduct> products = data.getProducts();
            if (products == null || products.isEmpty()) {
                continue;
            }
            for (int j = 0; j < products.size(); j++) {
                CartProduct product = products.get(j);
                if (isProductInvalid(product)) {
                    continue;
                }
                allProducts.add(product);
            }
        }

        return allProducts;
    }

    /**
     * The order matters. In edit mode, current picks are saved to checkedKeys first, so restoring
     * does not lose them. Group flags are recomputed next, then the count and the select-all box.
     * The box is disabled when every group is skipped as invalid.
     */
    private void refreshCheckBoxes(boolean hasRecoverdList) {
        if (currentCheckBox == null || cartProducts == null || cartProducts.isEmpty()) {
            return;
        }
        if (isEditMode) {
            saveCheckedState(cartProducts);
        }
        if (hasRecoverdList) {
            restoreCheckedState(cartProducts);
        }
        boolean isAllChecked = true;
        boolean enable = false;
        
        updateGroupCheckState(cartProducts);
        updateSettleCount();
        
        for (CartProductData data : cartProducts) {
            if (isGroupInvalid(data)) {
                continue;
            }
            enable = true;
            if (isEditMode) {
                // One unchecked valid group is enough to leave the select-all box unchecked.
                if (!data.isEditCheck()) {
                    isAllChecked = false;
                    break;
                }
            } else {
                if (!"1".equals(data.getCheckType())) {
                    isAllChecked = false;
                    break;
                }
            }
        }
        
        currentCheckBox.setEnabled(enable);
        currentCheckBox.setChecked(isAllChecked);
    }

    /**
     * Only sets editCheck to true for stored keys. It never clears a flag.
     */
    private void restoreCheckedState(List<CartProductData> childList) {
        for (CartProductData groupData : childList) {
            List<CartProduct> list = groupData.getProducts();
            for (CartProduct commodity : list) {
                if (checkedKeys.contains(commodity.getUniqueString())) {
                    commodity.setEditCheck(true);
                }
            }
        }
    }

    /**
     * Adds the key of each product whose editCheck is set. It does not remove keys of unchecked
     * products.
     */
    private void saveCheckedState(List<CartProductData> childList) {
        for (CartProductData groupData : childList) {
            List<CartProduct> list = groupData.getProducts();
            for (CartProduct commodity : list) {
                markChecked(commodity);
            }
        }
    }

    private void unmarkChecked(CartProduct commodity) {
        // A key is dropped only when the product's editCheck is now false. A still-checked product
        // keeps its key.
        if (!commodity.isEditCheck() && checkedKeys.contains(commodity.getUniqueString())) {
            checkedKeys.remove(commodity.getUniqueString());
        }
    }

    private void removeCheckedKey(String key) {
        if (checkedKeys.contains(key)) {
            checkedKeys.remove(key);
        }
    }

    private void markChecked(CartProduct commodity) {
        if (commodity.isEditCheck() && !checkedKeys.contains(commodity.getUniqueString())) {
            checkedKeys.add(commodity.getUniqueString());
        }
    }

    private void addCheckedKey(String uniqueKey) {
        if (!checkedKeys.contains(uniqueKey)) {
            checkedKeys.add(uniqueKey);
        }
    }

    private void unmarkProducts(List<CartProduct> products) {
        for (CartProduct product : products) {
            unmarkChecked(product);
        }
    }

    // 直接分发处理各种操作item的命令

    private void dispatchAction(String command, List<CartProduct> products) {
        // The list must be non-empty, because the first item is read for every command.
        CartProduct product = products.get(0);

        if ("attr".equals(command)) {
            // 拉出对应商品的动态属性接口
            if (product != null) {
                loadSkuEdit(product);
            }
        } else if ("discount".equals(command)) {
            showDiscountDialog(product);
        } else if ("del".equals(command)) {
            confirmDelete(command, products);
        } else if ("editchk".equals(command)) {
            // Drops the keys of the reported products that are now unchecked. Newly checked ones
            // are picked up by saveCheckedState on the next refresh in edit mode.
            unmarkProducts(products);
        } else {
            // Any other command goes straight to the server, and a successful reply reloads the
            // cart.
            doAction(command, null, products);
        }
    }

    private void showDiscountDialog(CartProduct product) {
        // Without option promotions no dialog is shown.
        if (product == null || product.getOption_promotion() == null || product.getOption_promotion().size() <= 0) {
            return;
        }
        // The view is inflated once and reused. The radio group is emptied below, so buttons from
        // an earlier product do not remain.
        if (discountDialogView == null) {
            discountDialogView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(
                    R.layout.cart_change_discount_layout, null);
        }
        View closeBtn = discountDialogView.findViewById(R.id.iv_close_dialog);
        RadioGroup rgDiscount = (RadioGroup) discountDialogView.findViewById(R.id.rg_discount);
        TextView tvConfirm = (TextView) discountDialogView.findViewById(R.id.tv_discount_confirm);
        final List<CartProductPromotion> promotions = product.getOption_promotion();
        rgDiscount.removeAllViews();
        // Consecutive ids give each button its own id inside the RadioGroup, which its exclusive
        // checking relies on. Example: three promotions get 0x1001, 0x1002 and 0x1003.
        int btnId = 0x1001;
        for (int i = 0; i < promotions.size(); i++) {
            final CartProductPromotion promotion = promotions.get(i);
            RadioButton rb = (RadioButton) LayoutInflater.from(getActivity()).inflate(
                    R.layout.cart_product_discount_item, rgDiscount, false);
            if ("1".equals(promotion.getSelected())) {
                // If several promotions are marked "1", the last one wins.
                selectedPromotionIndex = i;
                rb.setChecked(true);
            }
            rb.setId(btnId++);
            String step = promotion.getPromotion_step();
            rb.setText(step);
            rgDiscount.addView(rb);
        }
        // New listeners are set each time, so the confirm button works with this product and this
        // promotion list.
        closeBtn.setOnClickListener(new ShoppingCartFragment$12(this));
        tvConfirm.setOnClickListener(new ShoppingCartFragment$13(this, promotions, rgDiscount, product));

        // A scale of 0 makes showDialog use wrap-content height.
        showDialog(discountDialogView, 0f);
    }

    /**
     * Package-level entry point, so the discount confirm listener can reach the private
     * applyPromotion.
     */
    static void applyPromotionOn(ShoppingCartFragment fragment, CartProduct product, CartProductPromotion promotion) {
        fragment.applyPromotion(product, promotion);
    }

    /**
     * Sends the product's store, sku, count and the chosen promotion id. A successful reply
     * reloads the cart. dismissLoading runs once the fragment is still added, whatever the
     * outcome.
     */
    private void applyPromotion(CartProduct product, CartProductPromotion promotion) {
        showLoading();
        new CartPromotionRequest().setStoreId(product.getStoreId()).setSkuId(product.getSkuId())
                .setNum(product.getNum()).setPromotionId(promotion.getPromotion_id())
                .setDataCallback(new DataCallback<BaseErrorModel>() {
                    @Override
                    public void onDataCallback(BaseErrorModel data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseErrorModel data) {
                        if (isAdded()) {
                            if (data != null && ResponseUtils.isSuccess(data.getStatus())) {
                                loadCartData();
                            }
                            dismissLoading();
                        }
                    }
                }).build().execute();
    }

    private void refreshAdapter() {
        if (cartAdapter != null) {
            cartAdapter.setProducts(cartProducts);
        }
    }

    private void hideRecommend() {
        // Posting defers the visibility change to the view's message queue on the UI thread.
        recommendGridView.post(new Runnable() {
            @Override
            public void run() {
                recommendGridView.setVisibility(View.GONE);
            }
        });
    }

    private void showRecommend() {
        recommendGridView.post(new Runnable() {
            @Override
            public void run() {
                recommendGridView.setVisibility(View.VISIBLE);
                // Items are handed to the adapter at the moment the grid becomes visible.
                recommendAdapter.setItems(recommendItems);
            }
        });
    }

    /**
     * Joins the non-empty goodsId of every product in every skulist into one comma list, then asks
     * for recommendations. Example: ids a and b build "a,b,", and the trailing comma is cut to
     * give "a,b".
     */
    private void loadRecommend() {
        StringBuffer goodsIdList = new StringBuffer();
        if (!CollectionUtils.isEmpty(cartProducts)) {
            for (CartProductData product : cartProducts) {
                if (product != null) {
                    List<CartProductNew> cartList = product.getSkulist();
                    if (!CollectionUtils.isEmpty(cartList)) {
                        for (CartProductNew sku : cartList) {
                            if (sku != null) {
                                List<CartProduct> products = sku.getProducts();
                                if (!CollectionUtils.isEmpty(products)) {
                                    for (CartProduct p : products) {
                                        if (!TextUtils.isEmpty(p.goodsId)) {
                                            goodsIdList.append(p.goodsId + ",");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // No cart products: the grid is hidden and no request is made.
            recommendGridView.setVisibility(View.GONE);
            return;
        }
        // Products without any goodsId leave the buffer empty, and no request is sent.
        if (goodsIdList.length() == 0) {
            return;
        }
        String goodsIds = goodsIdList.toString().substring(0, goodsIdList.length() - 1);
        new GoodsRecommendRequest().setGoodsIds(goodsIds)
                .setRecommendType(2)
                .setDataCallback(new DataCallback<CartListRecommendResponseModel>() {
                    @Override
                    public void onDataCallback(CartListRecommendResponseModel data) {
                        handleRecommendResult(data);
                    }

                    public void handleRecommendResult(CartListRecommendResponseModel data) {
                        // A reply with no items leaves recommendItems unchanged and the grid
                        // hidden.
                        if (data != null) {
                            List<CartListRecommendItemModel> items = data.getData();
                            if (!CollectionUtils.isEmpty(items)) {
                                recommendItems = items;
                                showRecommend();
                            }

                        }
                    }
                }).build().execute();
    }

    /**
     * Fetches the product's attribute data by sku and store id. The SKU dialog opens only on a
     * successful reply while the fragment is added.
     */
    private void loadSkuEdit(final CartProduct product) {
        if (product != null) {
            showLoading();
            new CartAttributesRequest().setSkuId(product.getSkuId())
                    .setStoreId(product.getStoreId()).setDataCallback(new DataCallback<CartEditModel>() {
                        @Override
                        public void onDataCallback(CartEditModel data) {
                            handleEditResult(data);
                        }

                        public void handleEditResult(CartEditModel model) {
                            if (isAdded()) {
                                dismissLoading();
                                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                                    showSkuDialog(model, product);
                                }
                            }
                        }
                    }).build().execute();
        }
    }

    private void showSkuDialog(final CartEditModel model, final CartProduct product) {
        if (model == null || product == null) {
            return;
        }
        // The view is inflated once. Its scroll view is emptied below, because the previous
        // skuLayout would otherwise still be attached.
        if (skuDialogView == null) {
            skuDialogView = (ViewGroup) LayoutInflater.from(getActivity())
                    .inflate(R.layout.cart_sku_dialog_layout, null);
        }
        final GalvalioImageView skuImg = (GalvalioImageView) skuDialogView.findViewById(R.id.iv_sku_img);
        final TextView priceView = (TextView) skuDialogView.findViewById(R.id.tv_sku_price);
        final TextView countView = (TextView) skuDialogView.findViewById(R.id.tv_sku_count);
        final TextView selectedView = (TextView) skuDialogView.findViewById(R.id.tv_sku_selected);
        
        final ScrollView scrollView = (ScrollView) skuDialogView.findViewById(R.id.sl_attrs_layout);
        if (scrollView != null && scrollView.getChildCount() > 0) {
            scrollView.removeAllViews();
        }
        View closeBtn = skuDialogView.findViewById(R.id.iv_sku_close);
        View confirmBtn = skuDialogView.findViewById(R.id.tv_sku_confirm);
        
        closeBtn.setOnClickListener(new ShoppingCartFragment$3(this));
        
        // The confirm listener captures this product, so the edit applies to the line the dialog
        // was opened for.
        confirmBtn.setOnClickListener(new ShoppingCartFragment$4(this, product));

        skuImg.loadImage(product.getSkuPic());
        priceView.setText(product.getSkuPrice());
        countView.setText(ResourceUtils.getString(R.string.cart_sku_count, product.getSkuNum()));
        selectedView.setText(ResourceUtils.getString(R.string.cart_sku_selected, product.getSkuAttrStr()));

        // A new layout replaces the field each time. The confirm listener reads this field for the
        // chosen SKU.
        skuLayout = new ShoppingCartSkuLayout(getActivity(), model);
        skuLayout.setOnSkuAttrSelectedListener(new ShoppingCartSkuLayout.OnSkuAttrSelectedListener() {
            @Override
            public void onSkuAttrSelected(String selectedSkuInfo, CartSkuData data) {
                // The header text changes only when a selection string comes back. Price and count
                // update only when its SKU data is present.
                if (selectedSkuInfo != null) {
                    selectedView.setText(ResourceUtils.getString(R.string.cart_sku_selected, selectedSkuInfo));
                    if (data != null) {
                        priceView.setText(data.getPrice());
                        countView.setText(ResourceUtils.getString(R.string.cart_sku_count, data.getNum()));
                    }
                }
            }
        });
        if (scrollView != null) {
            scrollView.addView(skuLayout);
        }

        // Fixed height of 0.67 of the screen height.
        showDialog(skuDialogView, 0.67f);
    }


    /**
     * 改变购物车memory中对应的sku规格及编辑修改后的checkbox勾选
     */
    private void syncSkuSelection(List<CartProduct> products) {
        // Runs after a successful modify. It scans the edited store's group for another line that
        // now has the same sku id. Lines whose old sku id equals the edited one's are skipped,
        // which excludes the edited line when it is in the list. On a match, the edited line takes
        // the merged check state and the refresh happens at once. With no match, its checked key
        // is moved from the old identity to the new one.
        CartProduct edittedProduct = products.get(0);
        for (int i = 0; i < cartProducts.size(); i++) {
            CartProductData productData = cartProducts.get(i);
            if (productData != null && edittedProduct.getStoreId().equals(productData.getStoreId())) {
                List<CartProduct> tempProducts = productData.getProducts();
                if (tempProducts != null && !tempProducts.isEmpty()) {
                    for (int j = 0; j < tempProducts.size(); j++) {
                        CartProduct product = tempProducts.get(j);
                        if (!product.getSkuId().equals(edittedProduct.getSkuId())) {
                            continue;
                        }
                        if (product.getOldSkuId().equals(edittedProduct.getOldSkuId())) {
                            continue;
                        }
                        // 规格选择结果一致，需要调整选中状态
                        edittedProduct.setEditCheck(product.isEditCheck() || edittedProduct.isEditCheck());
                        unmarkChecked(product);
                        refreshAdapter();
                        refreshCheckBoxes(false);
                        return;
                    }
                }
            }
        }
        // No duplicate found: the key under the old sku/store identity is dropped, and the new key
        // is added only if the line is still checked.
        removeCheckedKey(edittedProduct.getUniqueOldString());
        if (edittedProduct.isEditCheck()) {
            addCheckedKey(edittedProduct.getUniqueString());
        }
    }

    /**
     * Creates the shared dialog on first use and swaps in the given content. The window is placed
     * at the bottom at full screen width. Height is wrap-content for a scale of 0, otherwise
     * screen height times scale, cut to an int. Example: 1920 × 0.67 = 1286.4 gives 1286 px.
     * Without a window the dialog is not shown.
     */
    private void showDialog(View content, float maxScale) {
        Context context = content.getContext();
        if (skuDialog == null) {
            skuDialog = new Dialog(context, R.style.ShoppingCartSkuDialogStyle);
        }
        skuDialog.setContentView(content);
        Window dialogWindow = skuDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            lp.width = ScreenUtils.getScreenWidth(context);
            if (0.0f == maxScale) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                int height = (int) (ScreenUtils.getScreenHeight(context) * maxScale);
                lp.height = height;
            }
            lp.horizontalMargin = 0;
            lp.verticalMargin = 0;
            dialogWindow.setAttributes(lp);
            skuDialog.show();
        }
    }

    final void dismissSkuDialog() {
        if (skuDialog != null) {
            skuDialog.dismiss();
        }
    }

    
    /**
     * Updates local flags first. In normal mode it then sends "chkAll" with checkType "1" or "0"
     * for all valid products. In edit mode nothing is sent. Unchecking clears checkedKeys, and
     * checking adds no keys here; saveCheckedState picks them up on the next edit-mode refresh.
     */
    public void setAllChecked(boolean isChecked) {
        if (cartProducts == null || cartProducts.isEmpty()) {
            return;
        }
        setAllCheckState(cartProducts, isChecked);
        if (isEditMode) {
            if (!isChecked) {
                checkedKeys.clear();
            }
        } else {
            requestAction("chkAll", null, getAllValidProducts(), isChecked ? "1" : "0");
        }
        refreshAdapter();
        updateSettleCount();
    }

    

    /**
     * Uses a custom text layout shown through ToastUtils2.showView, not a plain text toast.
     */
    private void showToast(String message) {
        TextView toastView = (TextView) LayoutInflater.from(getActivity()).inflate(
                R.layout.cart_settle_account_error_toast_layout, null);
        toastView.setText(message);
        ToastUtils2.showView(toastView);
    }
    
    /**
     * The right button goes on to checkout with the same store groups. The close button reloads
     * the cart. The left button does nothing.
     */
    private void showConfirmDialog(String content, List<CartProduct> products, final List<CartProductData> partItems) {
        TradeDialogHelper.getInstance().setListener(new TradeDialogHelper.DialogActionListener() {

            @Override
            public void onRightButton() {
                startCheckout(partItems);
            }

            @Override
            public void onLeftButton() {}

            @Override
            public void onCloseButton(int code) {
                reloadCart();
            }
        }).showNotEnoughDialog(content, getActivity(), products);
    }

    /**
     * An empty selection only shows a toast. On confirm, the delete request is sent and the items
     * are also removed locally at once, so the list updates before the server replies. A
     * successful reply then reloads the cart.
     */
    private void confirmDelete(final String command, final List<CartProduct> products) {
        if (products == null || products.isEmpty()) {
            showToast(ResourceUtils.getString(R.string.cart_dialog_no_product));
            return;
        }

        TradeViewHelper.getInstance().showConfirmDialog(
                getActivity(),
                ResourceUtils.getString(R.string.cart_dialog_del_des, products.size()),
                R.string.cart_dialog_del_not,
                R.string.cart_dialog_del_yes,
                new TradeViewHelper.OnBackConfirmListener() {

                    @Override
                    public void onConfirm() {
                        doAction(command, null, products);
                        removeProducts(products);
                        refreshAdapter();
                        refreshCheckBoxes(false);
                    }
                });
    }

    /**
     * Each product is removed from every group that holds it. A group left empty is removed from
     * cartProducts. Afterwards group invalid flags are recomputed, and the empty view shows if
     * nothing is left.
     */
    private void removeProducts(List<CartProduct> products) {
        for (CartProduct product : products) {
            for (int queue = 0; queue < cartProducts.size(); queue++) {
                CartProductData data = cartProducts.get(queue);
                if (data == null) {
                    continue;
                }
                List<CartProduct> arr = data.getProducts();
                if (arr == null || arr.isEmpty()) {
                    continue;
                }
                
                unmarkChecked(product);
                arr.remove(product);
                
                // 分组为空，移除分组
                if (arr.isEmpty()) {
                    cartProducts.remove(data);
                }
            }
        }
        
        // 无效区域重新设置
        updateInvalidState();
        
        if (cartProducts == null || cartProducts.isEmpty()) {
            showEmptyView();
        }
    }
    
    /**
     * A group is marked invalid ("1") when none of its products counts as valid, and "0"
     * otherwise. In edit mode isProductInvalid is always false, so every non-empty group becomes
     * "0".
     */
    private void updateInvalidState() {
        for (int queue = 0; queue < cartProducts.size(); queue++) {
            final CartProductData data = cartProducts.get(queue);
            if (data == null) {
                continue;
            }
            final List<CartProduct> arr = data.getProducts();
            if (arr == null || arr.isEmpty()) {
                continue;
            }
            boolean hasNoValid = true;
            for (CartProduct product : arr) {
                if (isProductInvalid(product)) {
                    continue;
                }
                hasNoValid = false;
                break;
            }
            data.setInvalid(hasNoValid ? "1" : "0");
        }
    }

    /**
     * The button view is passed in so it can be made clickable again once the reply is handled.
     */
    public void settleAccount(final View view) {
        final List<CartProductData> partialProducts = groupSelectedByStore();
        if (partialProducts == null || partialProducts.isEmpty()) {
            showToast(ResourceUtils.getString(R.string.cart_dialog_no_product));
            view.setClickable(true);
            return;
        }
        showLoading();
        new CartBillingRequest().setProducts(partialProducts).setDataCallback(new DataCallback<CartSettleAccountModel>() {  
            @Override
            public void onDataCallback(CartSettleAccountModel data) {
                handleSettleResult(data);
            }

            public void handleSettleResult(CartSettleAccountModel model) {
                if (isAdded()) {
                    dismissLoading();
                    view.setClickable(true);
                    if (model != null) {
                        if (ResponseUtils.isSuccess(model.getStatus())) {
                            startCheckout(partialProducts);
                        } else {
                            int status = model.getStatus();
                            String message = model.getMessage();
                            List<CartProduct> products = model.getData();
                            // Only statuses 6011 and 4010 open the confirm dialog, 4010 also with
                            // the products from the reply. Any other failure only re-enables the
                            // button.
                            if (6011 == status) {
                                showConfirmDialog(message, null, partialProducts);
                            } else if (4010 == status) {
                                showConfirmDialog(message, products, partialProducts);
                            }
                        }
                    }

                }
            }
        }).build().execute();
    }
    
    /**
     * Stops silently unless there are selected groups, a stored total and a loaded cart. The
     * totals sent are the whole cart's totals from cartData.
     */
    private void startCheckout(List<CartProductData> partialProducts) {
        if (partialProducts == null ||
                partialProducts.isEmpty() ||
                TextUtils.isEmpty(totalPrice) ||
                cartProducts == null ||
                cartProducts.isEmpty() ||
                cartData == null) {
            return;
        }
        
        CartData submiData = new CartData();
        submiData.setGoods(partialProducts);
        submiData.setTotalPrice(cartData.getTotalPrice());
        submiData.setTotalBeforPrice(cartData.getTotalBeforPrice());
        submiData.setTotalPromotionPrice(cartData.getTotalPromotionPrice());

        // Request code 1000 is matched in onActivityResult, which reloads the cart when checkout
        // is cancelled.
        TradeService.getInstance().getTrade().openCheckout(getActivity(), submiData, 1000);
    }
    
    /**
     * Counts selected units by adding each product's num, not the number of lines. Example: nums
     * 60 and 50 make 110, shown as "99+". A sum of 99 or less is shown as the number.
     */
    private void updateSettleCount() {
        if (settleAccountView == null || isEditMode) {
            return;
        }
        
        ArrayList<CartProduct> checkedProducts = getSelectedProducts();
        int sum = 0;
        for (CartProduct product : checkedProducts) {
            if (product != null) {
                sum += Integer.parseInt(product.getNum());
            }
        }
        
        String buttonText = ResourceUtils.getString(R.string.cart_balance_settle_account, sum > 99 ? String.valueOf("99+") : sum);
        settleAccountView.setText(buttonText);
    }
    
    /**
     * Sets every valid group and product to the given state. In edit mode this uses editCheck,
     * otherwise checkType "1"/"0".
     */
    private void setAllCheckState(List<CartProductData> products, boolean isChecked) {
        for (CartProductData group : products) {
            if (isGroupInvalid(group)) {
                continue;
            }
            if (isEditMode) {
                group.setEditCheck(isChecked);
            } else {
                group.setCheckType(isChecked ? "1" : "0");
            }
            List<CartProduct> childs = group.getProducts();
            if (childs != null && !childs.isEmpty()) {
                for (CartProduct commodity : childs) {
                    if (isProductInvalid(commodity)) {
                        continue;
                    }
                    if (isEditMode) {
                        commodity.setEditCheck(isChecked);
                    } else {
                        commodity.setCheckType(isChecked ? "1" : "0");
                    }
                }
            }
        }
    }
    
    /**
     * A group is checked when none of its valid children is unchecked. In normal mode only an
     * explicit "0" counts as unchecked. Groups with no children keep their flag.
     */
    private void updateGroupCheckState(List<CartProductData> productList) {
        for (CartProductData group : productList) {
            if (isGroupInvalid(group)) {
                continue;
            }
            boolean isAllChecked = true;
            List<CartProduct> childs = group.getProducts();
            if (childs != null && !childs.isEmpty()) {
                for (CartProduct commodity : childs) {
                    if (isProductInvalid(commodity)) {
                        continue;
                    }
                    if (isEditMode) {
                        if (!commodity.isEditCheck()) {
                            isAllChecked = false;
                            break;
                        }
                    } else {
                        if ("0".equals(commodity.getCheckType())) {
                            isAllChecked = false;
                            break;
                        }
                    }
                }
                if (isEditMode) {
                    group.setEditCheck(isAllChecked);
                } else {
                    group.setCheckType(isAllChecked ? "1" : "0");
                }
            }
        }
    }
    
    private boolean isProductInvalid(CartProduct product) {
        // In edit mode nothing counts as invalid, so invalid items can still be picked for
        // deletion. Outside edit mode, null or invalid "1" products are skipped.
        return !isEditMode && (product == null || "1".equals(product.getInvalid()));
    }

    private boolean isGroupInvalid(CartProductData group) {
        return !isEditMode && (group == null || "1".equals(group.getInvalid()));
    }
    
    /**
     * Plain action without a checkType. Package-level so the SKU confirm listener can send
     * "modify".
     */
    final void doAction(final String command, List<CartProductData> products, List<CartProduct> selectedProducts) {
        requestAction(command, products, selectedProducts, null);
    }
    
    private void requestAction(final String command, final List<CartProductData> cartProducts, final List<CartProduct> selectedProducts, final String updateCheckType) {
        // Nothing is sent when both lists are empty or null.
        if ((cartProducts == null || cartProducts.isEmpty()) && (selectedProducts == null || selectedProducts.isEmpty())) {
            return;
        }
        showLoading();
        new CartGoodsActionRequest().setCartAct(command).setProductData(cartProducts).setCheckType(updateCheckType).setProducts(selectedProducts).setDataCallback(new DataCallback<CartActionModel>() {
            @Override
            public void onDataCallback(CartActionModel data) {
                handleActionResult(data);
            }

            public void handleActionResult(CartActionModel model) {
                if (isAdded()) {
                    dismissLoading();
                    if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                        // On success, delete drops the saved keys of items that are now unchecked,
                        // and modify syncs the edited line's selection. Both run before the cart
                        // is reloaded.
                        if ("del".equals(command)) {
                            unmarkProducts(selectedProducts);
                        } else if ("modify".equals(command)) {
                            syncSkuSelection(selectedProducts);
                        }
                        loadCartData();
                    }
                }
            }
        }).build().execute();
    }
    
    /**
     * Returns the distinct store ids at [0] and sku ids at [1] of all valid products, each as a
     * comma list. HashSet does not keep insertion order, so the order is not fixed.
     */
    private String[] getStoreAndSkuIds() {

        String[] result = new String[2];
        HashSet<String> storeSet = new HashSet<String>();
        HashSet<String> skuSet = new HashSet<String>();
        int groupSize = cartProducts.size();
        for (int i = 0; i < groupSize; i++) {
            CartProductData group = cartProducts.get(i);
            if (isGroupInvalid(group)) {
                continue;
            }
            List<CartProduct> childs = group.getProducts();
            if (CollectionUtils.isEmpty(childs)) {
                continue;
            }
            int childSize = childs.size();
            for (int j = 0; j < childSize; j++) {
                CartProduct commodity = childs.get(j);
                if (isProductInvalid(commodity)) {
                    continue;
                }
                storeSet.add(commodity.getStoreId());
                skuSet.add(commodity.getSkuId());
            }
        }

        result[0] = joinSet(storeSet);
        result[1] = joinSet(skuSet);

        return result;
    }
    
    /**
     * Joins with commas and no trailing comma. Example: a set of s1 and s2 gives "s1,s2" in
     * iteration order, and an empty set gives "".
     */
    private String joinSet(HashSet<String> set) {
        if (set == null) {
            return "";
        }
        Iterator<String> it = set.iterator();
        StringBuilder sb = new StringBuilder();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Rethrows the given Throwable unchanged. The erased cast to T lets checked exceptions escape
     * onClick.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
