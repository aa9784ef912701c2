/*
 * Collects a refund reason and an optional description for one order and submits a refund request.
 * onStartLoading fetches the order; its callback stores orderInfo, shows one of the two reason
 * groups depending on whether the order code is 7031, and has the presenter fill the info view.
 * The next-step button checks the chosen reason and description, builds a JSON array of the
 * order's products and sends the refund request. On success it finishes the activity, opens the
 * refund detail web page and broadcasts to two order pages. orderInfo is the shared state, and
 * submitting needs it to be loaded first.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.model.GalvalioMemberModel;
import com.galvalio.o2o.business.order.model.RefundsProductListModel;
import com.galvalio.o2o.business.trade.mvc.binder.RequestRefundInfoPresenter;
import com.galvalio.o2o.business.trade.mvc.model.OrderInfoResultModel;
import com.galvalio.o2o.business.trade.mvc.model.RefundTwoRefundOrderResultModel;
import com.galvalio.o2o.business.trade.mvc.model.RequestRefundOrderInfoModel;
import com.galvalio.o2o.business.trade.mvc.view.RequestRefundInfoAndPriceView;
import com.galvalio.o2o.business.trade.request.OrderInfoRequest;
import com.galvalio.o2o.business.trade.request.RefundSubmitRequest;
import com.galvalio.o2o.h5.H5Broadcasts;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * Description 退货信息填写
 */
public class RefundCreateDetailFragment extends AsyncLoadFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /** 真实退货价格，订单信息，产品信息等 */
    private RequestRefundInfoAndPriceView refundInfoView;
    /**
     * Created in createPresenter; only used to bind the loaded orderInfo onto refundInfoView.
     */
    private RequestRefundInfoPresenter refundPresenter;
    /**
     * reasonGroup serves every order code except 7031, busCardReasonGroup serves 7031; after
     * loading, only the matching one is visible.
     */
    private RadioGroup reasonGroup;
    private RadioGroup busCardReasonGroup;
    private Button nextStepButton;
    private EditText descriptionInput;

    /** 订单号，商品id等 */
    private String orderNo, productId;

    /** 退货原因标题 */
    private TextView reasonLabel;

    /** 订单信息 */
    private RequestRefundOrderInfoModel orderInfo;

    /**
     * shoppingCartFlag and orderExt come from the arguments and are passed unchanged into the
     * requests.
     */
    private String shoppingCartFlag;
	private String orderExt;

    @Override
    public void onClick(final View view) {
        int checkedReadioId;
        switch (view.getId()) {
            case R.id.btn_next_step:
                // While the order is not loaded yet, pressing the button restarts loading instead
                // of submitting.
                if (orderInfo == null) {
                    onStartLoading();
                    return;
                }

                /** 退货原因对比 */
                if (orderInfo.getOrderCode() == 7031) {
                    // Uses the same 7031 test as handleOrderInfo, so the id is read from the group
                    // the user can actually see.
                    checkedReadioId = busCardReasonGroup.getCheckedRadioButtonId();
                } else {
                    checkedReadioId = reasonGroup.getCheckedRadioButtonId();
                }

                // getCheckedRadioButtonId gives -1 when nothing is checked, and setupListeners
                // clears both groups, so a fresh page lands here until a reason is picked.
                if (checkedReadioId < 0) {
                    ToastUtils2.showToast(ResourceUtils.getString(R.string.refund_select_reason));
                    scrollToReasonItem();
                    return;
                }

                /** 判断原因描述是否符合条件 */
                if (checkedReadioId == R.id.radio6 || checkedReadioId == R.id.radio_buscard3) {
                    // Only radio6 and radio_buscard3 need a description, and its length must be 6
                    // to 200 characters inclusive: 5 characters are rejected with the length
                    // toast, while 6 pass.
                    if (this.descriptionInput.getText().toString().isEmpty()) {
                        ToastUtils2.showToast(ResourceUtils.getString(R.string.refund_input_reason_detail));
                        scrollToDescription();
                        return;
                    } else if (this.descriptionInput.getText().toString().length() < 6) {
                        ToastUtils2.showToast(ResourceUtils.getString(R.string.refund_input_reason_detail_length));
                        scrollToDescription();
                        return;
                    }
                    else if (this.descriptionInput.getText().toString().length() > 200) {
                        ToastUtils2.showToast(ResourceUtils.getString(R.string.refund_input_reason_detail_length_too_long));
                        scrollToDescription();
                        return;
                    }
                }
                /* 发起申请退货请求 */
                String logInfo = ((RadioButton) mContentView.findViewById(checkedReadioId)).getText().toString();
                // Built from orderInfo, which is non-null here because of the check at the top of
                // this case.
                String productJson = buildProductJson();
                submitRefund(orderNo, productJson, logInfo, orderInfo.getOrderCode());
                break;

            // Tapping the description box scrolls it into view, focuses it and checks the matching
            // group's option that needs a description, so the length rules above then apply on
            // submit.
            case R.id.et_description:
                /** 自动滚动至其它原因文本框 */
                scrollToDescription();

                /** 激活描述输入框 */
                focusDescription();

                /** 自动选择其它原因 */
                if (orderInfo != null) {
                    if (orderInfo.getOrderCode() == 7031) {
                        // check() fires onCheckedChanged, which calls focusDescription again for
                        // this option.
                        busCardReasonGroup.check(R.id.radio_buscard3);
                    } else {
                        reasonGroup.check(R.id.radio6);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        /** 选择其它原因时激活描述输入框 */
        if (group.getId() == R.id.radioGroup1) {
            // clearCheck in setupListeners runs before this listener is attached, so clearing at
            // start-up never reaches here; only radio6 or radio_buscard3 move focus to the
            // description.
            switch (group.getCheckedRadioButtonId()) {
                case R.id.radio6:
                    focusDescription();
                    break;

                default:
                    break;
            }
        } else if (group.getId() == R.id.radiogroup_buscard) {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.radio_buscard3:
                    focusDescription();
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * 描述输入框聚焦
     *
     */
    private void focusDescription() {
        // The view is made focusable in both modes before focus is requested; gaining focus then
        // triggers the focus listener, which scrolls down to the input.
        descriptionInput.setFocusable(true);
        descriptionInput.setFocusableInTouchMode(true);
        descriptionInput.requestFocus();
        descriptionInput.requestFocusFromTouch();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        /** 返回成功后延迟关闭当前页面 */
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            showLoadingView();
            setLoadingViewCancelable(false);
            ToastUtils2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        dismissLoadingView();
                        getActivity().finish();
                    }
                }
            }, 500L);
        }
    }

    @Override
    protected void onInflated(final View view, final Bundle savedInstanceState) {

        /** 获得本地参数 */
        Bundle paramsBundle = getArguments();
        // Without arguments, all four values stay null and are sent as null in both requests.
        if (paramsBundle != null) {
            orderNo = paramsBundle.getString("orderno");
            productId = paramsBundle.getString("productId");
            shoppingCartFlag = paramsBundle.getString("isShoppingCart");
            orderExt = paramsBundle.getString("orderExt");
        }

        // bindViews must run first because setupListeners and the load callback use the views it
        // looks up.
        bindViews();
        setupListeners();
        createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records one visit event each time the fragment is created.
        StatHelper.trackLegacy(AppContextHolder.getContext(), "ORDER_RETURN_INDEX");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_request_refund;
    }

    private void bindViews() {
        /** 绑定视图 */
        refundInfoView = (RequestRefundInfoAndPriceView) mContentView.findViewById(R.id.request_refund_info);
        reasonGroup = (RadioGroup) mContentView.findViewById(R.id.radioGroup1);
        busCardReasonGroup = (RadioGroup) mContentView.findViewById(R.id.radiogroup_buscard);
        nextStepButton = (Button) mContentView.findViewById(R.id.btn_next_step);
        descriptionInput = (EditText) mContentView.findViewById(R.id.et_description);
        reasonLabel = (TextView) mContentView.findViewById(R.id.tv_refund_reason);
    }

    private void setupListeners() {
        /** 特殊化处理原因标题的部分字体颜色 */
        showReasonHint();

        /** 清除所有已选的按钮 */
        reasonGroup.clearCheck();
        /** 退单原因选项状态监听 */
        reasonGroup.setOnCheckedChangeListener(this);

        /** 清除所有已选的按钮 */
        busCardReasonGroup.clearCheck();
        /** 退单原因选项状态监听 */
        busCardReasonGroup.setOnCheckedChangeListener(this);

        /** 监听申请按钮 */
        nextStepButton.setOnClickListener(this);

        /** 描述输入框聚焦事件 */
        descriptionInput.setOnClickListener(this);

        /** 控制描述输入框输入文字数量 */
        descriptionInput.addTextChangedListener(new TextWatcher() {
            /** 输入的最大文字个数 */
            private static final int MAX_COUNT = 200;
            /** 当前editText中的字符串 */
            private CharSequence currentText;
            // Cursor range captured in afterTextChanged, used to cut the character that overflowed
            // the limit.
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(final CharSequence sequence, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence text, final int start, final int before, final int count) {
                currentText = text;
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                selectionStart = descriptionInput.getSelectionStart();
                selectionEnd = descriptionInput.getSelectionEnd();
                // When the text passes 200 characters, the range from one before the cursor start
                // to the cursor end is deleted; typing one character at the end of 200 gives
                // length 201 with the cursor at 201, so delete(200, 201) brings it back to 200,
                // and the re-entered call then sees 200 and does nothing.
                if (currentText.length() > MAX_COUNT) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    // setText re-enters this watcher, so keep the cursor position first
                    int cursor = selectionEnd;
                    descriptionInput.setText(editable);
                    descriptionInput.setSelection(cursor);
                }
            }
        });

        /** 描述输入框焦点监听 */
        descriptionInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                // Any focus gain, by tap or by focusDescription, scrolls the description into
                // view.
                if (hasFocus) {
                    scrollToDescription();
                }
            }
        });
    }

    private void showReasonHint() {
        // Leaves the label unchanged if the layout has no reason title view.
        if (reasonLabel == null) {
            return;
        }

        String hint = ResourceUtils.getString(R.string.refund_choose_refund_reason);
        SpannableString string = new SpannableString(hint);
        // Colors from index 4 to the end with color c4, so the first four characters keep the
        // default color; the hint string must be at least 4 characters long or setSpan throws.
        string.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.c4)),
                4, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        reasonLabel.setText(string);
    }

    private void scrollToDescription() {
        // Handed to ToastUtils2.post instead of running at once, so the scroll happens after the
        // current click or focus handling has finished.
        ToastUtils2.post(new Runnable() {
            @Override
            public void run() {
                ((ScrollView) mContentView.findViewById(R.id.sv_content)).fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    private void scrollToReasonItem() {
        ToastUtils2.post(new Runnable() {
            @Override
            public void run() {
                ScrollView scrollView = (ScrollView) mContentView.findViewById(R.id.sv_content);
                View view = mContentView.findViewById(R.id.request_refund_reason);

                Rect viewRect = new Rect();
                Rect scrollViewRect = new Rect();
                view.getGlobalVisibleRect(viewRect);
                scrollView.getGlobalVisibleRect(scrollViewRect);

                // The difference between the two visible tops is how far to scroll: a reason
                // section at 900 px under a scroll view starting at 150 px scrolls down 750 px,
                // bringing the section to the top; a negative value scrolls up.
                int offset = viewRect.top - scrollViewRect.top;
                scrollView.scrollBy(0, offset);
            }
        });
    }

    private void createPresenter() {
        refundPresenter = new RequestRefundInfoPresenter();
    }

    @Override
    protected void onStartLoading() {
        showLoadingView();
        OrderInfoRequest request = new OrderInfoRequest();
        request.setProductId(productId);
        request.setShoppingCartFlag(shoppingCartFlag);
        // setOrderNo returns the request, so the callback is attached to the same object that is
        // built and started below.
        request.setOrderNo(orderNo).setDataCallback(new DataCallback<OrderInfoResultModel>() {
            @Override
            public void onDataCallback(final OrderInfoResultModel data) {
                handleOrderInfo(data);
            }

            /**
             * @brief 处理订单信息，填充到订单视图上
             */
            public void handleOrderInfo(final OrderInfoResultModel result) {
                dismissLoadingView();
                // A response that arrives after the fragment has left its activity is dropped.
                if (getActivity() == null) {
                    return;
                }

                // A missing result or missing order info shows an error toast and closes the page,
                // because nothing can be submitted without the order.
                if (result == null || result.getOrderInfo() == null) {
                    ToastUtils2.showToast(R.string.network_default_error);
                    getActivity().finish();
                    return;
                }

                orderInfo = result.getOrderInfo();
                if (orderInfo == null) {
                    return;
                }

                // The 7031 test here must match the one in onClick and on the description tap, or
                // the hidden group's selection would be read.
                if (orderInfo.getOrderCode() == 7031) {
                    reasonGroup.setVisibility(View.GONE);
                    busCardReasonGroup.setVisibility(View.VISIBLE);
                } else {
                    busCardReasonGroup.setVisibility(View.GONE);
                    reasonGroup.setVisibility(View.VISIBLE);
                }
                // Marks the order as a goods order before binding, so the view shows it that way.
                refundInfoView.setIsGoodOrder(true);
                refundPresenter.bindRefundInfo(refundInfoView, orderInfo);
            }
        });

        request.build().start();
    }

    /**
     * 构造退货商品的json字符串
     */
    private String buildProductJson() {
        // Gives "[]" when orderInfo is null; otherwise there is one object per product with
        // productId, count and productNo, plus goodsId only when the product info is present, e.g.
        // [{"productId":"p1","count":2,"productNo":"c1"}].
        final JsonArray productArray = new JsonArray();
        if (orderInfo != null) {
            for (RefundsProductListModel product : orderInfo.getProductList()) {
                JsonObject productObject = new JsonObject();
                productObject.addProperty("productId", product.getProductId());
                productObject.addProperty("count", product.getProductCount());
                productObject.addProperty("productNo", product.getProductCode());

                if (product.getProductInfo() != null) {
                    productObject.addProperty("goodsId", product.getProductInfo().goodsId);
                }
                productArray.add(productObject);
            }
        }
        return productArray.toString();
    }

    /**
     * 提交退货信息
     *
     * @param orderNo 订单id
     * @param productJson 带退货的商品json
     * @param reason 退货原因
     * @param orderCode 交易类型码
     */
    private void submitRefund(final String orderNo, final String productJson, final String reason, final int orderCode) {
        // The description is read from this input below, so without it nothing is sent.
        if (descriptionInput == null || descriptionInput.getText() == null) {
            return;
        }

        showLoadingView();
        // The contact name and mobile come from the current member.
        GalvalioMemberModel member = GalvalioAccountManager2.getInstance().getMember();
        if (member == null) {
            return;
        }

        String name = member.getNickName();
        // A null or empty nickname is replaced by the other account manager's user nick.
        if (name == null || name.length() == 0) {
            name = WandaAccountManager.getInstance().getUserNick();
        }

        /** 禁用按钮，至处理完毕后在启用 */
        if (nextStepButton == null || !nextStepButton.isEnabled()) {
            return;
        }
        nextStepButton.setEnabled(false);

        RefundSubmitRequest request = new RefundSubmitRequest();
        request.setIsShoppingCart(shoppingCartFlag);
        request.setProductId(productId);
        request.setIsNeedToastError(false);
		request.setOrderExt(orderExt);
        // The description is trimmed before sending and the member's mobile is sent as the contact
        // number.
        request.setTradeCode(orderCode).setOrderNo(orderNo).setProductList(productJson).setLogInfo(reason)
                .setRefundDesc(descriptionInput.getText().toString().trim()).setContactMobile(member.getMobile())
                .setContactor(name).setDataCallback(new DataCallback<RefundTwoRefundOrderResultModel>() {
                    @Override
                    public void onDataCallback(final RefundTwoRefundOrderResultModel data) {
                        handleRefundResult(data);
                    }

                    /**
                     * @brief 处理申请成功之后逻辑
                     * @param result 退货结果结构
                     */
                    public void handleRefundResult(final RefundTwoRefundOrderResultModel result) {
                        dismissLoadingView();
                        // The button is enabled again before the activity checks, so it works
                        // again on every path.
                        nextStepButton.setEnabled(true);

                        // A response for an activity that is gone or finishing is dropped.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        /** 网络连接失败，退货失败 */
                        if (result == null) {
                            ToastUtils2.showToast(R.string.network_check_error);
                            return;
                        }

                        /** 退货失败 */
                        if (!ResponseUtils.isSuccess(result.getStatus())) {
                            showResultToast(false);
                            return;
                        }

                        /** 退货成功，跳转到退货详情页面 */
                        showResultToast(true);

                        // finish() does not stop this method, so the detail page below still opens
                        // from the finishing activity and the RESULT_OK reaches the caller.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();

                        // 打开退货详情页
                        H5Service.getH5Service().createWebClient(getActivity()).setUrl(H5Pages.REFUND_DETAIL.getUrl(result.getRefundNo())).start();

                        // Tells the order list and transit order detail pages that a refund was
                        // made.
                        H5Broadcasts.sendResponse(H5Pages.MY_ORDER.getUrlPath());
                        H5Broadcasts.sendResponse(H5Pages.MY_TRANSIT_ORDER_DETAIL.getUrlPath());

                    }

                });

        request.build().start();
    }

    /**
     * 显示处理结果的Toast
     */
    private void showResultToast(final boolean succeed) {
        // Only called from handleRefundResult after the activity check, so getActivity() is
        // non-null here.
        Resources resources = getActivity().getResources();
        Toast toast = Toast.makeText(getActivity(), succeed ? R.string.refund_commit_successful : R.string.refund_commit_failed, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);

        if (succeed) {
            // The success icon is inserted at index 0 of the toast's own view, so it sits above
            // the message text.
            LinearLayout toastView = (LinearLayout) toast.getView();
            ImageView imageCodeProject = new ImageView(getActivity());
            imageCodeProject.setImageResource(R.drawable.icon_refund_success);
            toastView.addView(imageCodeProject, 0);

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The bottom margin leaves trade_vertical_padding of space between the icon and the
            // text.
            param.bottomMargin = (int) resources.getDimension(R.dimen.trade_vertical_padding);
            param.gravity = Gravity.CENTER_HORIZONTAL;

            imageCodeProject.setLayoutParams(param);
        }
        toast.show();
    }

}
