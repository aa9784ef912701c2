/*
 * Binds one saved card into a list row and lets the user make that card the default. bindCard
 * fills the logo, name, type and number, picks text colours from the card type's colour class, and
 * arms the default button only for non-default cards, putting the card id in its tag. A tap goes
 * to onClick, which hands a MyBankCardListClickClosure to EventDispatcher.aroundClick. The
 * closure's run reaches handleDefaultBankClick, which reads the tag and calls setDefaultBank. That
 * method sends the request and, on success, notifies the DefaultBankCallback and refreshes
 * BankCardCache.
 */
package com.galvalio.pay.sub.bankcard.mvc.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.host.LoadingHost;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.manager.BankCardCache;
import com.galvalio.pay.sub.bankcard.mvc.view.MyBankCardListItemView;
import com.galvalio.pay.sub.bankcard.request.UnbindBankCardRequest2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 我的银行卡列表控制器
 *
 */
@NBSInstrumented
public class MyBankCardListController extends BaseBinder<MyBankCardListItemView, MyBankListModel.Data> implements View.OnClickListener {

    /**
     * Holds the default button of the most recently bound row. Each bindCard call overwrites it,
     * so it is not tied to any one row.
     */
    private ImageButton defaultBankButton;

    @Override
    public void bind(MyBankCardListItemView itemView, MyBankListModel.Data model) {

        bindCard(itemView, model);
    }

    public void bindCard(final MyBankCardListItemView itemView, final MyBankListModel.Data model) {

        // A null model returns without touching the row, so its views keep what they showed
        // before.
        if (null != model) {
            if (model.getType() != null) {
                // The background changes only when the card has a type, and a row without one
                // keeps its current background.
                itemView.setBackgroundResource(model.getType().getBankCardBackgroundColor());
            }

            defaultBankButton = itemView.getDefaultBankText();
            GalvalioImageView bankLogoImg = itemView.getBankLogo();
            TextView bankNameText = itemView.getBankNameText();
            TextView bankCardTypeText = itemView.getBankCardTypeText();
            TextView bankCardEndNumText = itemView.getBankCardEndNumText();

            // Without an image URL, the default icon is set as the background instead of being
            // loaded as the image.
            if (!TextUtils.isEmpty(model.getImgUrl())) {
                bankLogoImg.loadImage(model.getImgUrl(), R.drawable.card_bank_icon_default);
            } else {
                bankLogoImg.setBackgroundResource(R.drawable.card_bank_icon_default);
            }

            bankCardEndNumText.setText(model.getBankCardNo());
            // Only cardType 1 is shown as credit. Any other value, 2 or otherwise, is shown as
            // debit.
            bankCardTypeText.setText(model.getCardType() == 1 ? ResourceUtils.getString(R.string.credit_card) : ResourceUtils.getString(R.string.debit_card));
            bankNameText.setText(model.getBankName());

            // A card already marked default (flag 1) gets the plain default icon and its listener
            // cleared. This stops a button reused from another row from still firing
            // setDefaultBank.
            if (1 == model.getDefaultFlag()) {
                defaultBankButton.setBackgroundResource(R.drawable.icon_default);
                defaultBankButton.setOnClickListener(null);
            } else {
                // The tag carries the card id to handleDefaultBankClick, which casts it back to
                // String. Registering this controller as the listener is what routes the tap into
                // onClick.
                defaultBankButton.setTag(model.getCardId());
                defaultBankButton.setBackgroundResource(R.drawable.icon_setupdefault);
                defaultBankButton.setOnClickListener(this);
            }

            // 深色系银行卡，文字换用另一组颜色
            if (model.getType() != null && model.getType().getBankCardBackgroundColorType() == 4) {
                bankNameText.setTextColor(itemView.getResources().getColor(R.color.c7));
                bankCardTypeText.setTextColor(itemView.getResources().getColor(R.color.c3));
                bankCardEndNumText.setTextColor(itemView.getResources().getColor(R.color.c7));
            } else {
                bankNameText.setTextColor(itemView.getResources().getColor(R.color.c1));
                bankCardTypeText.setTextColor(itemView.getResources().getColor(R.color.c1));
                bankCardEndNumText.setTextColor(itemView.getResources().getColor(R.color.c1));
            }
        }
    }

    /**
     * Only a view with id tv_default_bank_card triggers setDefaultBank, using the String card id
     * in its tag and the view's context. The join point is not read.
     */
    static final void handleDefaultBankClick(MyBankCardListController myBankCardListController, View v, JoinPoint joinPoint) {
        if (v.getId() == R.id.tv_default_bank_card) {
            myBankCardListController.setDefaultBank((String)v.getTag(), v.getContext());
        }
    }
    
    @Override
    public void onClick(View v) {
        try {
            // The trace enter and exit calls bracket the dispatch. If aroundClick throws, the exit
            // call is skipped and the throwable goes to sneakyThrow.
            NBSEventTraceEngine.onClickEventEnter(v, this);// 开始侦测

            // MyBankCardListClickClosure.run casts the state back in this exact order.
            // clickJoinPoint has already been set by the static block when this runs.
            EventDispatcher.getInstance().aroundClick(new MyBankCardListClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));

            NBSEventTraceEngine.onClickEventExit();// 结束侦测
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 设置默认银行卡
    public void setDefaultBank(final String cardId, final Context context) {

        // The loading view is shown only when the context is a LoadingHost, and the result
        // callback repeats the same check to dismiss it.
        if (context instanceof LoadingHost) {
            ((LoadingHost) context).showLoadingView();
        }

        UnbindBankCardRequest2 setDefaultRequest = new UnbindBankCardRequest2();
        setDefaultRequest.setCardId(cardId);
        setDefaultRequest.setDataCallback(new DataCallback<StatusModel>() {

            @Override
            public void onDataCallback(StatusModel result) {
                if (context instanceof LoadingHost) {
                    ((LoadingHost) context).dismissLoadingView();
                }
                // A null result dismisses the loading view but shows no toast and fires no
                // callback.
                if (null != result) {
                    if (ResponseUtils.isSuccess(result.getStatus())) {
                        // On success the order is: notify the listener, refresh the cached card
                        // list, then toast. A failed status shows the server's message instead.
                        if (callback != null) {
                            callback.onDefaultBankSet(cardId);
                        }
                        // 刷新银行卡缓存
                        BankCardCache.getInstance().refresh();
                        ToastUtils2.show(R.string.pay_set_default_bank_card_success);
                    } else {
                        ToastUtils2.showMessage(result.getMessage());
                    }
                } 
            }
        });
        // build() then start() sends the request. The result arrives later in onDataCallback, so
        // setDefaultBank returns before the default has changed.
        setDefaultRequest.build().start();
    }

    /**
     * Optional listener. When it is null, a successful change still refreshes the cache and shows
     * the toast.
     */
    private DefaultBankCallback callback;

    public void setCallback(DefaultBankCallback callback) {
        this.callback = callback;
    }

    public interface DefaultBankCallback {
        public void onDefaultBankSet(String cardId);
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping it. The cast to T is
     * unchecked and erased, so the original object is thrown and the declared RuntimeException is
     * never actually returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

/**
 * Static part describing the execution of onClick. The static block builds it once when the class
 * loads, before any onClick can pass it to Factory.makeJP.
 */
private static JoinPoint.StaticPart clickJoinPoint = null;
static {
    initJoinPoints();
}

private static void initJoinPoints(){
    Factory factory = new Factory("MyBankCardListController.java",MyBankCardListController.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","com.galvalio.pay.sub.bankcard.mvc.controller.MyBankCardListController","android.view.View","view","","void"),103);
}
}
