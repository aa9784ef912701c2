/*
 * Lets the user add a child by name, gender and birthday, lists the children already on the
 * account, and offers deletion behind a confirmation dialog. onInflated finds the form and list
 * views and wires their listeners, then onStartLoading fetches the children once to fill the
 * adapter. submit validates the three fields in order and posts an AddKidRequest; on success it
 * clears the form and reloadKids fetches the list again, storing it in the shared
 * KidsProfileManager and notifying that manager's listeners. Every request shows the loading view
 * before it runs, and its callback dismisses it.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.CommonEditTextView;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.model.GalvalioMemberModel;
import com.galvalio.o2o.business.profile.adapter.KidsListAdapter;
import com.galvalio.o2o.business.profile.edit.KidsProfileManager;
import com.galvalio.o2o.business.profile.edit.ProfileWheelUtils;
import com.galvalio.o2o.business.profile.model.KidsRemoteModel;
import com.galvalio.o2o.business.profile.request.AddKidRequest;
import com.galvalio.o2o.business.profile.request.DeleteKidRequest;
import com.galvalio.o2o.business.profile.request.KidsDataRequest;
import com.galvalio.o2o.business.profile.view.CommonTextItemView;
import com.galvalio.o2o.ffcommon.utils.TimeFormatUtil;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 添加孩子信息
 */

public class ProfileAddKidsFragment extends AsyncLoadFragment {
    private CommonEditTextView nameInput;
    CommonTextItemView genderItem;
    CommonTextItemView birthdayItem;
    private ListView kidsList;
    private KidsListAdapter kidsAdapter;
    /**
     * Sent as the sex in submit and checked by validateGender, which treats 0 or below as no
     * choice; nothing in this class assigns it, so it starts at 0.
     */
    int genderIndex;

    /**
     * Kept so a second tap while the dialog is showing is ignored; dismissDeleteDialog sets it
     * back to null, so the next confirmation builds a new Dialog.
     */
    private Dialog deleteDialog;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // initViews must run first because bindClickListeners uses genderItem and birthdayItem,
        // which stay null until initViews finds them.
        initViews();
        bindClickListeners();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_profile_fragment_add_kids;
    }

    private void initViews() {
        nameInput = (CommonEditTextView) mContentView.findViewById(R.id.layout_kids_name_setting);
        nameInput.setBackgroundColor(getResources().getColor(R.color.good_home));
        genderItem = (CommonTextItemView) mContentView.findViewById(R.id.layout_gender_setting);
        birthdayItem = (CommonTextItemView) mContentView.findViewById(R.id.layout_birthday_setting);
        // Runs only after all three form views are found, since it writes to each of them.
        resetForm();

        kidsList = (ListView) mContentView.findViewById(R.id.list_kids);
        kidsAdapter = new KidsListAdapter();
        // deleteClickListener is already set here, because field initializers run when the
        // fragment is constructed, before onInflated.
        kidsAdapter.setClickListener(deleteClickListener);
        kidsList.setAdapter(kidsAdapter);
    }

    private View.OnClickListener deleteClickListener = new KidDeleteClickListener(this);

    private void bindClickListeners() {
        birthdayItem.setOnClickListener(new KidBirthdayClickListener(this));

        genderItem.setOnClickListener(new KidGenderClickListener(this));
    }

    private void resetForm() {
        nameInput.getEditTextView().setText("");
        nameInput.getEditTextView().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        nameInput.getEditTextView().setHint(R.string.label_text_kids_input_hint);
        genderItem.bindItem(getString(R.string.label_txt_kid_gender), "", true);
        genderItem.getContentView().setHint(R.string.label_text_tip_no_gender_input);
        birthdayItem.bindItem(getString(R.string.label_txt_kid_birthday), "", true);
        birthdayItem.getContentView().setHint(R.string.label_text_tip_no_birthday_input);
    }

    void showDeleteDialog(final int position) {
        // Does nothing while a dialog is already showing, so repeated taps do not stack dialogs.
        if (deleteDialog == null || !deleteDialog.isShowing()) {
            View dialogContentView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.layout_dialog_kids_delete_confirm, null);
            if (deleteDialog == null) {
                deleteDialog = new Dialog(getActivity(), R.style.BaseDialog);
                // The cancel button is wired only when a new Dialog is created, and each new
                // Dialog gets a freshly inflated view, so every fresh dialog has its cancel
                // handler.
                dialogContentView.findViewById(R.id.btn_cancel).setOnClickListener(new KidDeleteCancelClickListener(this));
            }

            // Rebound on every call so the confirm handler carries the position of the row that
            // was tapped.
            dialogContentView.findViewById(R.id.btn_confirm).setOnClickListener(new KidDeleteConfirmClickListener(this, position));

            deleteDialog.setContentView(dialogContentView);
            deleteDialog.show();
        }
    }

    final void dismissDeleteDialog() {
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    /**
     * Opens a date wheel running from 1 January 2000 up to now. Nothing opens when the account
     * manager has no member model.
     */
    final void showBirthdayPicker() {
        // 当前时间，同时作为限制时间
        Calendar now = Calendar.getInstance();

        GalvalioMemberModel member = GalvalioAccountManager2.getInstance().getMemberModel();
        if (member != null) {
            TimeFormatUtil timeFormatUtil = new TimeFormatUtil(AppContextHolder.getContext());
            long birthday = 0;
            try {
                // A birthday that is not numeric leaves the value at 0 and is only logged, so
                // formatting still goes ahead.
                birthday = Long.parseLong(member.getBirthday());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            String strBirthday = timeFormatUtil.formatDate(birthday);
            Calendar birthdayCalendar = TimeFormatUtil.parseCalendar(strBirthday);
            // 默认为生日，无法解析时为当前时间
            Calendar initTime = birthdayCalendar == null ? now : birthdayCalendar;
            // 起始时间
            Calendar minTime = Calendar.getInstance();
            // Calendar months count from 0, so month 0 here is January.
            minTime.set(2000, 0, 1);

            ProfileWheelUtils.getInstance().showDatePicker(getActivity(), initTime, minTime, now,
                    new KidBirthdayPickedClickListener(this));
        }
    }

    final void showGenderPicker() {
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        final String[] datas = getResources().getStringArray(R.array.sex_list);
        // The wheel always opens on index 0 of the sex_list array, whatever was chosen before.
        ProfileWheelUtils.getInstance().showCommonPicker(getActivity(), datas, 0, new KidGenderPickedClickListener(this, datas));
    }

    /**
     * Checks run in order and stop at the first failure, which is shown as an error on the name
     * field. Length must be 2 to 20 characters: "A" fails, and a 21-character name fails too.
     */
    private boolean validateName(String name) {
        boolean valid = false;
        if (TextUtils.isEmpty(name)) {
            nameInput.getEditTextView().setError(ResourceUtils.getString(R.string.label_txt_kid_name_nodata));
        } else if (name.length() < 2 || name.length() > 20) {
            nameInput.getEditTextView().setError(ResourceUtils.getString(R.string.label_txt_kid_name_length_error));
        } else if (!StringUtils.isValidCharacter(name)) {
            nameInput.getEditTextView().setError(
                    ResourceUtils.getString(R.string.label_txt_kid_name_invalid_character));
        } else if (StringUtils.isStartWithNumber(name)) {
            nameInput.getEditTextView().setError(
                    ResourceUtils.getString(R.string.my_profile_nickname_num_start_error));
        } else {
            valid = true;
        }
        return valid;
    }

    private boolean validateGender(String gender) {
        boolean valid = true;
        // Fails when the shown gender text is empty or genderIndex is 0 or below, so the text
        // alone is not enough.
        if (TextUtils.isEmpty(gender) || genderIndex <= 0) {
            valid = false;
            genderItem.getContentView().setError(ResourceUtils.getString(R.string.label_text_tip_no_gender_input));
        }
        return valid;
    }

    private boolean validateBirthday(String birthday) {
        boolean valid = true;
        if (TextUtils.isEmpty(birthday)) {
            valid = false;
            birthdayItem.getContentView().setError(
                    ResourceUtils.getString(R.string.label_text_tip_no_birthday_input));
        }
        return valid;
    }

    private boolean isSubmitting = false;

    public void submit() {
        // Blocks a second submission while an add request is pending, and shows a toast instead.
        if (isSubmitting) {
            ToastUtils2.show(R.string.label_txt_data_commiting);
            return;
        }

        String name = nameInput.getInputText();
        String sex = genderItem.getContent();
        String birthday = birthdayItem.getContent();

        if (validateName(name)) {
            if (validateGender(sex)) {
                if (validateBirthday(birthday)) {
                    // The birthday text must be in yyyy-MM-dd form. If it fails to parse, date
                    // stays null and submit returns without a request or any message.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = null;
                    try {
                        date = format.parse(birthday);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (date != null) {
                        // Converts milliseconds to whole seconds, e.g. 1433116800000 ms becomes
                        // 1433116800.
                        long birthTime = date.getTime() / 1000L;

                        AddKidRequest request = new AddKidRequest();
                        request.setName(name);
                        request.setSex(genderIndex);
                        request.setBirthday(birthTime);
                        request.setResponseCallback(new DataCallback<BaseErrorModel>() {

                            @Override
                            public void onDataCallback(BaseErrorModel model) {
                                dismissLoadingView();
                                // Cleared on both success and failure so the user can submit
                                // again.
                                isSubmitting = false;
                                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                                    // On success the form is emptied before the list is fetched
                                    // again, so the new child appears in the list and not in the
                                    // inputs.
                                    resetForm();
                                    reloadKids();
                                } else {
                                    if (model != null && !TextUtils.isEmpty(model.getMessage())) {
                                        ToastUtils2.show(model.getMessage());
                                    } else {
                                        ToastUtils2.show(R.string.label_txt_tip_add_kids_failed);
                                    }
                                }
                            }

                        });
                        showLoadingView();
                        request.build().execute();

                        // Raised after execute, so the guard at the top of submit applies until
                        // the callback clears it.
                        isSubmitting = true;
                    }
                }
            }
        }
    }

    private void reloadKids() {
        KidsDataRequest request = new KidsDataRequest();
        request.setResponseCallback(new DataCallback<KidsRemoteModel>() {

            @Override
            public void onDataCallback(KidsRemoteModel model) {
                dismissLoadingView();
                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                    // Unlike onStartLoading, this path also notifies the manager's listeners, so
                    // other views holding the child list can refresh.
                    KidsProfileManager.getInstance().setRemoteModel(model);
                    KidsProfileManager.getInstance().notifyListeners();

                    // Builds a new adapter if none exists, so setData below never runs on null.
                    if (kidsAdapter == null) {
                        kidsAdapter = new KidsListAdapter();
                        kidsList.setAdapter(kidsAdapter);
                    }
                    kidsAdapter.setData(model.getData());
                    kidsAdapter.notifyDataSetChanged();
                } else {
                    if (model != null && !TextUtils.isEmpty(model.getMessage())) {
                        ToastUtils2.show(model.getMessage());
                    } else {
                        ToastUtils2.show(R.string.base_default_empty_message);
                    }
                }
            }

        });
        showLoadingView();
        request.build().execute();

    }

    void deleteKid(final int position) {
        // Negative positions are ignored. The position value itself is sent as the kid id.
        if (position >= 0) {
            DeleteKidRequest request = new DeleteKidRequest();
            request.setKidId(position);
            request.setResponseCallback(new DataCallback<KidsRemoteModel>() {

                @Override
                public void onDataCallback(KidsRemoteModel model) {
                    dismissLoadingView();
                    if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                        ToastUtils2.show(model.getMessage());
                        // A successful delete fetches the full list again instead of removing the
                        // row locally.
                        reloadKids();
                    } else {
                        if (model != null && !TextUtils.isEmpty(model.getMessage())) {
                            ToastUtils2.show(model.getMessage());
                        } else {
                            // The fallback toast is used only when there is no model or the model
                            // has no message.
                            ToastUtils2.show(R.string.label_txt_tip_add_delete_failed);
                        }
                    }
                }

            });
            showLoadingView();
            request.build().execute();

        }
    }

    @Override
    protected void onStartLoading() {
        showLoadingView();

        KidsDataRequest kidsDataRequest = new KidsDataRequest();
        kidsDataRequest.setResponseCallback(new DataCallback<KidsRemoteModel>() {

            @Override
            public void onDataCallback(KidsRemoteModel model) {
                dismissLoadingView();
                // Failure, a null list and an empty list are all treated alike: the adapter gets
                // an empty list and no error is shown.
                if (model != null && ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null
                        && model.getData().size() != 0) {
                    KidsProfileManager.getInstance().setRemoteModel(model);
                    // The adapter reads the list back from KidsProfileManager, so it shows exactly
                    // what was stored, and no listeners are notified here.
                    kidsAdapter.setData(KidsProfileManager.getInstance().getRemoteModel().getData());
                } else {
                    kidsAdapter.setData(new ArrayList());
                }
            }
        });
        kidsDataRequest.build().execute();
    }
}
