package com.galvalio.pay.common.jsbridge.api;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.common.util.ContactModel;
import com.galvalio.o2o.common.util.ContactUtil;
import com.galvalio.o2o.framework.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取通讯录全部联系人（姓名、手机号）返回给H5；没有通讯录权限时返回空列表
 *
 */
public class Bill99GetAllCellPhone extends JSMessageHandler<Bill99GetAllCellPhone.RequestData, Bill99GetAllCellPhone.ResponseData> {

    @Override
    public String getActionName() {
        return "common.99bill.getAllCellPhone";
    }

    @Override
    public void handleRequest(RequestData data) {
        if (getFragment() == null || !getFragment().isAdded()) {
            return;
        }
        List<Contact> contacts = new ArrayList<Contact>();
        if (PermissionUtils.hasPermission(getFragment().getActivity(), "android.permission.READ_CONTACTS")) {
            List<ContactModel> contactList = ContactUtil.getContactList(getFragment().getActivity());
            if (contactList != null) {
                for (ContactModel model : contactList) {
                    String mobile = model.getContactMobile();
                    if (mobile != null) {
                        mobile = mobile.replace(" ", "").replace("-", "");
                    }
                    contacts.add(new Contact(model.getContactName(), mobile));
                }
            }
        }
        respondSuccess(new ResponseData(contacts));
    }

    public class RequestData implements JSMessageHandler.RequestData {

    }

    public static class Contact implements java.io.Serializable {
        public String name;
        public String phoneNO;

        public Contact(String name, String phoneNO) {
            this.name = name;
            this.phoneNO = phoneNO;
        }
    }

    public class ResponseData implements JSMessageHandler.ResponseData {
        public List<Contact> contacts;

        public ResponseData(List<Contact> contacts) {
            this.contacts = contacts;
        }
    }
}
