/*
 * Paged red envelope list, one instance per tab, whose STATE_EXTRA argument picks the query
 * status, the adapter mode and whether a tip line is shown. The data loader runs the PayApi call
 * for each page. On the unused tab it also posts the reply's total count to the main thread, which
 * rewrites the tip as a text whose last four characters are a link to the envelope help page.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.pay.R;
import com.galvalio.pay.api.PayApi;
import com.galvalio.pay.model.MyRedEnvelopModel;
import com.galvalio.pay.mvc.adapter.RedEnvelopAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.List;

/**
 * 红包列表Fragment
 */
public class MyRedEnvelopListFragment extends AsyncLoadListFragment<MyRedEnvelopModel.ItemModel> {
    private TextView tipView;

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        tipView = (TextView) rootView.findViewById(R.id.red_envelop_tip);
        // Integer.MIN_VALUE stands in for "no arguments", so without a Bundle the tip stays
        // hidden.
        int state = Integer.MIN_VALUE;
        Bundle bundle = getArguments();
        if (bundle != null) {
            state = bundle.getInt("STATE_EXTRA");
        }
        if (state == 0) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setMovementMethod(LinkMovementMethod.getInstance());
            // Shows the empty-count tip until the first page reports a real total.
            updateTip(0);
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    private void updateTip(int redEnvelopNumber) {
        // Only the unused tab shows the tip, so updates on other tabs return early.
        if (tipView.getVisibility() != View.VISIBLE) {
            return;
        }
        // Calls from the loader can arrive after detaching, when getString and getResources would
        // fail.
        if (!isAdded()) {
            return;
        }
        String tip = (redEnvelopNumber == 0) ? getString(R.string.redenvelop_tip_empty)
                : getString(R.string.redenvelop_tip, redEnvelopNumber);
        SpannableString spannableString = new SpannableString(tip);
        // The link span always covers the last four characters of the formatted tip, so both tip
        // strings must end with the link text.
        spannableString.setSpan(new RedEnvelopLinkSpan(getResources().getColor(R.color.red_envelop_tip_color)), spannableString.length() - 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipView.setText(spannableString);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_my_red_envelop_list_fragment;
    }

    @Override
    protected DataLoader<MyRedEnvelopModel.ItemModel> createDataLoader() {
        return new DataLoader<MyRedEnvelopModel.ItemModel>() {
            @Override
            protected List<MyRedEnvelopModel.ItemModel> loadData(final int pageSize, final int pageIndex) {
                List<MyRedEnvelopModel.ItemModel> resultMsgList = null;
                Bundle bundle = getArguments();
                if (bundle == null) {
                    return resultMsgList;
                }
                int state = bundle.getInt("STATE_EXTRA");
                // States 0 and 1 keep status 1, state 2 uses status 0, and any other state sends
                // Integer.MIN_VALUE.
                int status = 1;
                String filter = "";
                if (1 == state) {
                    filter = "";
                } else if (state == 0) {
                    filter = "";
                } else {
                    status = 2 == state ? 0 : Integer.MIN_VALUE;
                }
                // The second argument is a row offset, for example pageSize 10 and pageIndex 2
                // give offset 20.
                final MyRedEnvelopModel bean = PayApi.getRedEnvelopList(pageSize, pageIndex * pageSize, filter, status, null, null);
                if (bean != null && ResponseUtils.isSuccess(bean.getStatus())) {
                    if (state == 0 && bean.getData() != null && bean.getData().getMetaData() != null) {
                        // updateTip changes a view, so it is posted with runOnMainThread instead
                        // of running in the loader.
                        ToastUtils2.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                updateTip(bean.getData().getMetaData().getTotalCount());
                            }
                        });
                    }
                    if (bean.getData() != null) {
                        // Returns null on a missing reply or a failed status; a successful reply
                        // without data also yields null.
                        resultMsgList = bean.getData().getGiftAccountList();
                    }
                }
                return resultMsgList;
            }
        };
    }

    @Override
    protected BaseListAdapter<MyRedEnvelopModel.ItemModel> createAdapter() {
        Bundle bundle = getArguments();
        if(bundle !=null) {
            int state = bundle.getInt("STATE_EXTRA");
            // The adapter mode follows the same STATE_EXTRA value, so each tab renders its own
            // kind of envelope.
            return new RedEnvelopAdapter(state);
        }else{
            // The list cannot be built without the tab argument, so a missing Bundle throws.
            throw new IllegalArgumentException("invalid red envelop type");
        }

    }

    @Override
    protected void showEmptyTips() {
        TipsHelper.show(mRefreshView, ResourceUtils.getString(R.string.no_redenvelop), null);
    }

    private static class RedEnvelopLinkSpan extends ClickableSpan {
        /**
         * Colour applied in updateDrawState; the link is drawn without an underline.
         */
        private int textColor;

        public RedEnvelopLinkSpan(int color) {
            super();
            textColor = color;
        }

        @Override
        public void onClick(View widget) {
            NBSEventTrace.onClickEvent(widget);
            // Opens the help page path with "/envelope" appended.
            H5Activity.launch(widget.getContext(), H5Pages.MY_PAY_HELP.getUrl() + "/envelope");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(textColor);
        }
    }
}
