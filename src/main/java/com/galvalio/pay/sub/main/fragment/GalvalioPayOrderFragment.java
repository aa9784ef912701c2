/*
 * Lets the user reorder payment banks by dragging and saves the new order on leaving.
 * onStartLoading fetches the list with queryPayOrderList and keeps it twice: the working banks
 * list handed to BankSortAdapter and an originalBanks baseline. drop rearranges rows in the
 * adapter. onBackPressed compares banks with originalBanks and, if they differ, sends the order
 * with setPayOrderList before closing with RESULT_OK. Missing network or a failed save lead to
 * showQuitDialog, where the user can quit without saving or stay.
 */
package com.galvalio.pay.sub.main.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dalvonor.kuaiqian.framework.business.foundation.fragments.ToastUtil;
import com.dalvonor.kuaiqian.framework.business.repository.BaseResponse;
import com.dalvonor.kuaiqian.framework.business.repository.ErrorToastRepository;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.dialog.NobackCommonTwoBtnDialog;
import com.galvalio.pay.sub.main.model.ResponseF215;
import com.galvalio.pay.sub.main.model.ResponseF215.Bank;
import com.galvalio.pay.sub.main.mvc.adapter.BankSortAdapter;
import com.galvalio.pay.sub.main.util.PayOrderListRequestInit;
import com.mobeta.android.dslv.DragSortListView;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class GalvalioPayOrderFragment extends FFBaseAsyncFragment {
    private DragSortListView listView;
    /**
     * Working order shown by the adapter; null until the first successful load.
     */
    private List<Bank> banks;
    /**
     * Baseline from the same response, holding the same Bank objects; onBackPressed compares
     * against it.
     */
    private List<Bank> originalBanks;
    private BankSortAdapter adapter;

    /**
     * Shown only once a list has been set up.
     */
    private View topCoverView ;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        bindViews();
    }

    private void bindViews(){
        listView = (DragSortListView)mContentView.findViewById(R.id.dslv_list);
        topCoverView = mContentView.findViewById(R.id.pay_top_cover);
    }

    private void setupList(){
        // Without a loaded list nothing is bound, and the cover keeps its layout state.
        if(banks!=null){
            adapter = new BankSortAdapter(banks, getContext(), listView);
            listView.setAdapter(adapter);
            listView.setDropListener(dropListener);
            // Single choice mode lets moveCheckState in drop carry the checked row along.
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            topCoverView.setVisibility(View.VISIBLE);
        }
    }

    private void loadOrders(){
        // When offline, no request is sent and the message appears through showToast instead.
        if(!NetworkUtils.isNetworkAvailable()){
            showToast(getString(R.string.no_network));
        }else {
            showLoadingView();
            PayOrderListRequestInit.queryPayOrderList(new ErrorToastRepository<ResponseF215>(null) {
                @Override
                public void onSuccess(ResponseF215 response) {
                    super.onSuccess(response);
                    // The reply can arrive after the fragment is detached; getString would then
                    // throw, so nothing is touched.
                    if (!isAdded()){
                        return;
                    }
                    dismissLoadingView();
                    if(response!=null&&response.getBankList()!=null){
                        // Fresh lists on each success, so a reload replaces both the working list
                        // and the baseline.
                        banks = new ArrayList<>();
                        originalBanks = new ArrayList<>();
                        banks.addAll(response.getBankList());
                        originalBanks.addAll(response.getBankList());
                        setupList();
                    }else {
                        showToast(getString(R.string.overtime_network));
                    }
                }

                @Override
                public void onFailure(String code, BaseResponse response) {
                    super.onFailure(code, response);
                    if (!isAdded()){
                        return;
                    }
                    dismissLoadingView();
                    // A null response only dismisses the loading view, with no message.
                    if (response != null) {
                        showToast(response.getResponseMsg());
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_galvalio_pay_order;
    }

    @Override
    protected void onStartLoading() {
        loadOrders();
    }

    private DragSortListView.DropListener dropListener = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            // A drop on the same position changes nothing. Example: dragging row 0 to 2 removes
            // that bank from the adapter, moves it to index 2, and moves the checked state from 0
            // to 2.
            if (from != to) {
                Bank bankFrom = (Bank) adapter.getItem(from);
                adapter.remove(bankFrom);
                adapter.move(bankFrom, from, to);
                listView.moveCheckState(from, to);
            }
        }
    };

    @Override
    public boolean onBackPressed() {
        if(isAdded()){
            // List.equals compares position by position using each Bank's equals, so a new order
            // counts as a change. If the fragment is not added, the list was never loaded or
            // nothing changed, the method returns false and default back handling applies.
            if(banks!=null && originalBanks != null && !banks.equals(originalBanks)){
                //发生了改变
                List<Bank> list = new ArrayList<>();
                // The save request carries only pay type and account id for each bank, in the
                // current order.
                for(Bank bank:banks){
                    Bank temp = new Bank();
                    temp.setPayType(bank.getPayType());
                    temp.setMemberBankAcctId(bank.getMemberBankAcctId());
                    list.add(temp);
                }
                // When offline, the change cannot be saved, so the user chooses between quitting
                // without it and staying.
                if(!NetworkUtils.isNetworkAvailable()){
                    //提示
                    showQuitDialog(getString(R.string.no_network));
                }else {
                    showLoadingView();
                    PayOrderListRequestInit.setPayOrderList("1", list, new ErrorToastRepository<ResponseF215>(null){
                        @Override
                        public void onSuccess(ResponseF215 response) {
                            super.onSuccess(response);
                            if (!isAdded()){
                                return;
                            }
                            dismissLoadingView();
                            if(response!=null){
                                ToastUtil.showToast(response.getResponseMsg());
                            }
                            // RESULT_OK is set even when the response is null.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }

                        @Override
                        public void onFailure(String code, BaseResponse response) {
                            super.onFailure(code, response);
                            if (!isAdded()){
                                return;
                            }
                            dismissLoadingView();
                            if(response!=null){
                                // A null failure response only dismisses the loading view, and the
                                // user stays on the screen.
                                showQuitDialog(response.getResponseMsg());
                            }
                        }
                    });
                }
                // Back is consumed; the save callback or the dialog decides whether the activity
                // finishes.
                return true;
            }
        }
        return false;
    }


    /**
     * The left button finishes the activity and the right one dismisses the dialog; afterwards, if
     * the dialog still shows, it is dismissed with state loss allowed.
     */
    private void showQuitDialog(String message){
        final NobackCommonTwoBtnDialog dialog = new NobackCommonTwoBtnDialog();
        dialog.setDescription(message)

                .setLeftText(ResourceUtils.getString(R.string.quit))
                .setRightText(ResourceUtils.getString(R.string.cancel))
                .setListener(new DialogClickListener() {
                    @Override
                    public void onDialogButtonClick(View view) {
                        int id = view.getId();
                        if (id == R.id.tv_left_common_dialog) {
                            getActivity().finish();
                        } else if (id == R.id.tv_right_common_dialog) {
                            dialog.dismiss();
                        }

                        if (dialog.isShowing()) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        dialog.showD(getActivity().getSupportFragmentManager());
    }


    /**
     * Despite its name, shows the message in the empty tips area of the root view through
     * EmptyTipsHelper.showEmpty, not as a toast.
     */
    private void showToast(String message){
        EmptyTipsHelper.showEmpty(getView(),message,null);
    }
}
