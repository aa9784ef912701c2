/*
 * Screen where a user types a code and activates it. The button starts disabled and follows
 * whether the input is empty. Its click listener, EquityActiveFragment$1, checks login, stores the
 * trimmed code and calls activateEquity. activateEquity shows the loading view, queues
 * ActiveEquityRequest with enqueue and handles the reply in a DataCallback. A success opens a
 * dialog whose buy and detail links are routed; otherwise a toast shows the server message or a
 * generic failure.
 */
package com.galvalio.movie.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.movie.R;
import com.galvalio.movie.api.ActiveEquityRequest;
import com.galvalio.movie.model.EquityActiveModel;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.movie.widget.SearchBar;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 激发会员卡Fragment
 *
 */
public class EquityActiveFragment extends AsyncLoadFragment {

    /**
     * Read by EquityActiveFragment$1 when the button is clicked.
     */
    SearchBar searchBar;
    /**
     * Written by EquityActiveFragment$1 with the trimmed input just before activateEquity runs;
     * holds the last submitted code.
     */
    String equityCode;
    private TextView activeButton;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        searchBar = (SearchBar) mContentView.findViewById(R.id.et_equity_code);
        activeButton = (TextView) mContentView.findViewById(R.id.tv_active_equity);
        setupViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_active_equity_card;
    }

    private void setupViews() {
        setLoadingViewCancelable(false);

        // Starts disabled; the watcher below enables it once the input has at least one character.
        activeButton.setEnabled(false);

        activeButton.setOnClickListener(new EquityActiveFragment$1(this));

        searchBar.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks length only, with no trim, so a single space enables the button.
                if (s.length() > 0) {
                    activeButton.setEnabled(true);
                } else {
                    activeButton.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Nothing loads on start; the only request is the one sent from activateEquity.
     */
    @Override
    protected void onStartLoading() {

    }

    /**
     * Called from EquityActiveFragment$1, only with a non-empty trimmed code.
     */
    final void activateEquity(String code) {
        MovieStatHelper.statWithUser("MOVIE_PERSONAL_ACTIVATE");
        // The callback dismisses the loading view first, whatever the result.
        showLoadingView();
        ActiveEquityRequest request = new ActiveEquityRequest();
        request.setCode(code);
        request.setDataCallback(new DataCallback() {

            @Override
            public void onDataCallback(Object result) {
                // A null result reaches handleActiveResult and ends in the generic failure toast.
                handleActiveResult((EquityActiveModel) result);
            }

            public void handleActiveResult(EquityActiveModel activeModel) {
                dismissLoadingView();
                if (activeModel != null) {
                    // Success needs both a success status and a non-empty data list; a success
                    // status with empty data takes the else branch and toasts the server message.
                    if (ResponseUtils.isSuccess(activeModel.getStatus()) && !CollectionUtils.isEmpty(activeModel.getData())) {
                        EquityCardSuccessDialogFragment dialogFragment = EquityCardSuccessDialogFragment.newInstance();
                        dialogFragment.show(getFragmentManager(), "ActiveSuccess");
                        dialogFragment.setData(activeModel.getData());
                        dialogFragment.setActivateActionListener(new EquityCardSuccessDialogFragment.ActivateActionListener() {

                            @Override
                            public void onBuy(String url) {
                                // An empty URL is ignored, with no stat and no navigation.
                                if (!TextUtils.isEmpty(url)) {
                                    MovieStatHelper.statWithUser("MOVIE_PERSONAL_ACTIVATE_BUY");
                                    FFanRouter.route(getContext(), url);
                                }
                            }

                            @Override
                            public void onShowDetail(String url, String status) {
                                if (!TextUtils.isEmpty(url)) {
                                    // Status "1" and "2" log different stat events; any other
                                    // status routes the URL with no stat.
                                    if ("1".equals(status)) {
                                        MovieStatHelper.statWithUser("MOVIE_PERSONAL_ACTIVATE_SHOWDETAIL");
                                    } else if ("2".equals(status)) {
                                        MovieStatHelper.statWithUser("MOVIE_PERSONAL_ACTIVATE_SHOWDETAIL2");
                                    }
                                    FFanRouter.route(getContext(), url);
                                }

                            }
                        });
                    } else {
                        ToastUtils2.show(activeModel.getMessage());
                    }
                } else {
                    // A null model means no usable reply, so a fixed failure string is shown
                    // instead of a server message.
                    ToastUtils2.show(ResourceUtils.getString(R.string.equity_active_failure));
                }
            }
        });
        request.build().enqueue();
    }

}
