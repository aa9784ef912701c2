/*
 * Shows checkout error dialogs and sends taps on their buttons to a single DialogActionListener.
 * One shared instance holds the current dialog and listener. Each show call replaces the dialog
 * field, and the listener persists across callers until setListener is called again. A close
 * button stores its error type as its tag and uses this instance as its click listener. onClick
 * wraps the tap in an AspectJ join point and hands it to the event dispatcher. The dispatcher runs
 * TradeDialogClickClosure, which calls handleClick to dismiss the dialog and invoke the matching
 * listener method.
 */
package com.galvalio.o2o.business.trade.checkout;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.CartProduct;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

/**
 * 支付弹框帮助类
 */

@NBSInstrumented
public class TradeDialogHelper implements View.OnClickListener {
    /**
     * Holds only the most recently shown dialog; dismissDialog can reach no earlier one.
     */
    private Dialog dialog;
    private DialogActionListener listener;

    private static TradeDialogHelper instance;
    private TradeDialogHelper(){}
    /**
     * Created lazily on first call, with no locking, and shared by every caller.
     */
    public static TradeDialogHelper getInstance(){
        if (instance == null) {
            instance = new TradeDialogHelper();
        }
        return instance;
    }

    /**
     * 创建购物车异常弹框
     *
     * @param errorType   错误类型
     */
    public void showErrorDialog(int errorType, Context context, List<CartProduct> products) {
        // Each call builds a new dialog and overwrites the field, so later button taps dismiss
        // this one.
        dialog = new Dialog(context, R.style.ShoppingCartSkuDialogStyle);

        View view = LayoutInflater.from(context).inflate(R.layout.cart_error_account_dialog, null);

        TextView tvMessageTitle = (TextView) view.findViewById(R.id.tv_error_message_title);
        LinearLayout llItemsContainer = (LinearLayout) view.findViewById(R.id.ll_items_container);
        FrameLayout flButtonContainer = (FrameLayout) view.findViewById(R.id.fl_button_container);

        // Type 4 shows no product rows; every other type lists the products passed in.
        if (errorType != 4) {
            //添加需要显示的商品
            addProductItems(context, products, llItemsContainer);
        }

        // Clears any buttons from the inflated layout before the type-specific buttons are added.
        flButtonContainer.removeAllViews();

        //添加按钮
        addButtonsForType(flButtonContainer, tvMessageTitle, context, errorType);

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 当库存不足时弹框提示
     *
     * @param errorMessage 错误消息
     * @param context      上下文
     * @param products     物品列表
     */
    public void showNotEnoughDialog(String errorMessage, Context context, List<CartProduct> products) {
        dialog = new Dialog(context, R.style.ShoppingCartSkuDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.cart_error_account_dialog, null);

        TextView tvMessageTitle = (TextView) view.findViewById(R.id.tv_error_message_title);
        FrameLayout flButtonContainer = (FrameLayout) view.findViewById(R.id.fl_button_container);

        // Product rows appear only for a non-empty list; otherwise just the message and the close
        // button show.
        if (products != null && !products.isEmpty()) {
            LinearLayout llItemsContainer = (LinearLayout) view.findViewById(R.id.ll_items_container);
            addProductItems(context, products, llItemsContainer);
        }

        flButtonContainer.removeAllViews();
        tvMessageTitle.setText(errorMessage);
        // The close button is tagged with type 1, so onCloseButton receives 1 here, the same value
        // as error types 1 and 5 in showErrorDialog.
        flButtonContainer.addView(createOneButtonView(context, 1, R.string.cart_dialog_no_enough_close));

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 添加需要展示的物品
     */
    private void addProductItems(Context context, List<CartProduct> products, LinearLayout llItemsContainer) {
        //添加需要显示的商品
        if (products != null && !products.isEmpty()) {
            // Inflates one row per product, in list order, with the SKU picture and SKU name.
            for (CartProduct  product: products) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.cart_error_account_dialog_item, null);
                GalvalioImageView avatar = (GalvalioImageView) itemView.findViewById(R.id.iv_product_image);
                TextView name = (TextView) itemView.findViewById(R.id.tv_product_name);
                avatar.loadImage(product.getSkuPic());
                name.setText(product.getSkuName());
                llItemsContainer.addView(itemView);
            }
        }
    }

    /**
     * 添加按钮组件
     * @param flButtonContainer 容器
     * @param tvMessageTitle 文本控件
     * @param context 上下文
     * @param errorType 错误类型
     */
    private void addButtonsForType(ViewGroup flButtonContainer, TextView tvMessageTitle, Context context, int errorType) {
        View view = null;

        // Types 1 and 5 share a title and both tag their close button 1, so the listener cannot
        // tell them apart. Type 2 is the only two-button dialog. Any unknown type leaves the title
        // text unchanged and adds no button.
        switch (errorType) {
            case 1:
            case 5://没有足够库存或者没有足够的商品
                tvMessageTitle.setText(ResourceUtils.getString(R.string.goods_confirm_order_all_not_enough));
                view = createOneButtonView(context, 1, R.string.cart_dialog_no_enough_close);
                break;
            case 2: //库存不足弹框中的删除后继续下单
                tvMessageTitle.setText(ResourceUtils.getString(R.string.cart_dialog_no_enough_title));
                view = createTwoButtonView(context, 2);
                break;
            case 3:
                tvMessageTitle.setText(ResourceUtils.getString(R.string.goods_confirm_order_exist_flash_buy));
                view = createOneButtonView(context, 3, R.string.goods_confirm_order_back_to_cart);
                break;
            case 4:
                tvMessageTitle.setText(ResourceUtils.getString(R.string.goods_confirm_order_all_not_enough));
                view = createOneButtonView(context, 4, R.string.cart_sku_confirm_edit);
                break;
            case 6://活动结束
                tvMessageTitle.setText(ResourceUtils.getString(R.string.cart_promotion_activity_over));
                view = createOneButtonView(context, 6, R.string.cart_sku_confirm_edit);
                break;
            case 7://优惠券过期
                tvMessageTitle.setText(ResourceUtils.getString(R.string.cart_coupon_has_expired));
                view = createOneButtonView(context, 7, R.string.cart_sku_confirm_edit);
                break;
            default:
                break;
        }

        // Only the default branch leaves view null; that dialog then has no button at all.
        if (view != null) {
            flButtonContainer.addView(view);
        }
    }

    /**
     * 创建一个按钮视图
     *
     * @param context 上下文
     * @param type 类型
     * @param title 标题
     */
    private View createOneButtonView(Context context, int type, int title) {
        View view = LayoutInflater.from(context).inflate(R.layout.cart_dialog_one_button_layout, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_close);
        tvCancel.setText(ResourceUtils.getString(title));
        // The type is boxed as an Integer; handleClick casts it back and unboxes it for
        // onCloseButton.
        view.setTag(type);
        // The listener goes on the inflated root view, not on tvCancel; handleClick picks the
        // action by the clicked view's id and reads the type from this view's tag.
        view.setOnClickListener(this);//创建时就设置监听
        return view;
    }

    /**
     * 继续下单dialog
     */
    @NonNull
    private View createTwoButtonView(Context context, int errorType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cart_dialog_two_buttons_layout, null);
        TextView tvLeftButton = (TextView) view.findViewById(R.id.tv_left_button);//抛弃按钮
        TextView tvRightButton = (TextView) view.findViewById(R.id.tv_right_button);//编辑按钮

        // Sets the right button text for each type; the left button keeps its layout text except
        // for type 1.
        switch (errorType) {
            case 2://库存不足后，点击删除并下单
                tvRightButton.setText(ResourceUtils.getString(R.string.goods_confirm_order_not_enough));
                break;
            case 3:
                //抛弃的text不变
                tvRightButton.setText(ResourceUtils.getString(R.string.goods_confirm_order_in_flash_bug));
                break;
            case 1:
                tvLeftButton.setText(R.string.label_abort);
                tvRightButton.setText(ResourceUtils.getString(R.string.cart_sku_confirm_edit));
                break;
            default:
                break;
        }

        // Both buttons share this listener and carry no tag; handleClick tells them apart by view
        // id.
        tvLeftButton.setOnClickListener(this);
        tvRightButton.setOnClickListener(this);
        return view;
    }

    // 点击事件经 AspectJ 闭包交给 EventDispatcher 分发
    @Override
    public void onClick(View v) {
        try {
            // The trace engine's enter and exit calls bracket the dispatch; exit is skipped if the
            // dispatch throws.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Builds the runtime join point from the static part prepared in initJoinPoints, with
            // this as both this and target and the view as the argument.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            // The state order must match what TradeDialogClickClosure.run unpacks; handleClick
            // runs only if the dispatcher proceeds through the closure.
            EventDispatcher.getInstance().aroundClick(new TradeDialogClickClosure(new Object[]{
                    this, v, joinPoint
            }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows any Throwable, including checked ones, unchanged; the RuntimeException
            // return type only lets the call be written as a throw.
            throw sneakyThrow(throwable);
        }
    }

    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        // The static initializer creates the static part before any instance exists, so it is set
        // before the first onClick.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TradeDialogHelper.java", TradeDialogHelper.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.tools.TradeDialogHelper", "android.view.View", "v", "", "void"), 207);
    }
    static final void handleClick(TradeDialogHelper receiver, View v, JoinPoint joinPoint) {
        // Each handled case dismisses the dialog before calling the listener, so the buttons close
        // the dialog even when no listener is set.
        switch (v.getId()) {
            case R.id.tv_close:
                receiver.dismissDialog();
                if (receiver.listener != null) {
                    Integer errorType = (Integer) v.getTag();
                    receiver.listener.onCloseButton(errorType);
                }
                break;
            case R.id.tv_left_button:
                receiver.dismissDialog();
                if (receiver.listener != null) {
                    receiver.listener.onLeftButton();
                }
                break;
            case R.id.tv_right_button:
                receiver.dismissDialog();
                if (receiver.listener != null) {
                    receiver.listener.onRightButton();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 解除弹框
     */
    private void dismissDialog() {
        // Does nothing if no dialog has been shown yet or it is already dismissed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Returns this so it can be chained onto getInstance() before a show call.
     */
    public TradeDialogHelper setListener(DialogActionListener listener) {
        this.listener = listener;
        return this;
    }

    // 不声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception leaves the method without
        // being declared or wrapped.
        throw (T) thrown;
    }

    public interface DialogActionListener {
        void onLeftButton();//左边点击按钮
        void onCloseButton(int type);//关闭按钮
        void onRightButton();//右边可能是编辑按钮，也可能是继续下单按钮
    }


}
