/*
 * Lets the H5 page pick a contact and returns that contact's name and a cleaned mobile number.
 * handleRequest first registers an activity-result listener on the fragment, once per handler. It
 * opens the native contact list with request code 1029 when the contacts permission is held and
 * the contact lookup returned entries. Otherwise it shows a dialog whose confirm button opens this
 * app's system settings page. When the picker returns, handleContactResult keeps only code 1029
 * with RESULT_OK, removes spaces and dashes from the number and responds. Cancelled picks, missing
 * contacts and empty numbers send nothing.
 */
package com.galvalio.pay.common.jsbridge.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.common.util.ContactModel;
import com.galvalio.o2o.common.util.ContactUtil;
import com.galvalio.o2o.framework.util.PermissionUtils;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.pay.R;
import com.galvalio.pay.framwork.contact.AllContactListActivity;
import com.galvalio.pay.sub.finance.common.dialog.FinaceDialog;
import com.mirero.base.utils.ToastUtils2;

import java.util.List;

/**
 * 从通讯录选择联系人手机号并返回给H5
 *
 */
public class GetCellPhone extends JSMessageHandler<GetCellPhone.RequestData, GetCellPhone.ResponseData> {


    @Override
    public String getActionName() {
        return "common.page_get_cellphone";
    }

    /**
     * Created and registered once per handler, so repeated calls reuse it instead of adding
     * duplicate listeners to the fragment.
     */
    H5Activity.H5ActivityResultListener listener;

    @Override
    public void handleRequest(RequestData data) {
        if (getFragment() == null || !getFragment().isAdded()) {
            return;
        }
        // Registered before the picker is launched so the result callback is already in place when
        // the contact screen returns.
        ensureListener();
        // Only the list's size is used here: an empty list also leads to the settings dialog, even
        // when the permission is granted.
        List<ContactModel> contactList = ContactUtil.getContactList(getFragment().getActivity(), 1);
        if (PermissionUtils.hasPermission(getFragment().getActivity(), "android.permission.READ_CONTACTS") && contactList.size() > 0) {
            AllContactListActivity.startContactListForResult(getFragment(), 1029);
        } else {
            FinaceDialog dialog = FinaceDialog.newInstance(getFragment().getString(R.string.kyh_read_contacts_tip), new FinaceDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The two conditions cover every SDK level, so exactly one branch fills the
                    // intent: the app-details settings action from 9 up, and a settings class name
                    // with a package extra below that.
                    if (Build.VERSION.SDK_INT >= 9) {
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getFragment().getActivity().getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                        intent.putExtra("com.android.settings.ApplicationPkgName", getFragment().getActivity().getPackageName());
                    }
                    getFragment().getActivity().startActivity(intent);
                }
            });
            // DialogFragment.show can throw, for example once the fragment's state has been saved;
            // the same tip text is then shown as a toast instead.
            try {
                dialog.show(getFragment().getFragmentManager(), "finace_phone_select");
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils2.show(getFragment().getString(R.string.kyh_read_contacts_tip));
            }
        }
    }

    private void ensureListener() {
        if (listener == null) {
            listener = new H5Activity.H5ActivityResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    handleContactResult(requestCode, resultCode, data);
                }
            };
            getFragment().addActivityResultListener(listener);
        }
    }

    private void handleContactResult(int requestCode, int resultCode, Intent data) {
        // 1029 matches the code given to startContactListForResult; results for any other code
        // that reach this fragment are ignored.
        if (1029 == requestCode && resultCode == Activity.RESULT_OK) {
            Bundle ext = data.getExtras();
            ContactModel contact = (ContactModel) ext.getSerializable("contact_info");
            if (contact != null) {
                String mobile = contact.getContactMobile();
                if (!TextUtils.isEmpty(mobile)) {
                    // For example, "123 4567-89" becomes "123456789"; other characters, such as a
                    // leading plus sign, are kept.
                    mobile = mobile.replace(" ", "").replace("-", "");
                    respondSuccess(new ResponseData(contact.getContactName(), mobile));
                }
            }
        }
    }

    public class RequestData implements JSMessageHandler.RequestData {

    }

    /**
     * Public fields holding the picked contact's name and the cleaned number.
     */
    public class ResponseData implements JSMessageHandler.ResponseData {

        public ResponseData(String name,String phoneNO){
            this.name = name;
            this.phoneNO = phoneNO;
        }
        public String name;
        public String phoneNO;

    }
}
