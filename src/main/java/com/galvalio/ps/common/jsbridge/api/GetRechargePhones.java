/*
 * Answers the H5 action common.getPhoneContactItem in two steps. A type-0 request starts a
 * background load of the device contacts into the contacts field and replies at once with an empty
 * ResponseData. When the load finishes, a second success reply with loadContactFinished "1"
 * follows. Any other type searches the loaded contacts for numbers close to the given phone.
 * firstLoad stays true until a type-0 request gets through. Until then every request needs
 * READ_CONTACTS; after that no request is permission-checked.
 */
package com.galvalio.ps.common.jsbridge.api;

import android.Manifest;
import android.app.Activity;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxSchedulers;
import com.galvalio.o2o.common.util.ContactModel;
import com.galvalio.o2o.common.util.ContactUtil;
import com.galvalio.ps.common.util.PermissionUtil;
import com.galvalio.ps.common.util.StringUtils2;
import com.mirero.base.utils.CollectionUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class GetRechargePhones extends JSMessageHandler<GetRechargePhones.RequestData, GetRechargePhones.ResponseData> {

    /**
     * Cleared by the first type-0 request that passes the permission check, and never set back.
     */
    private boolean firstLoad = true;
    /**
     * Written on the loading stream inside fromCallable and read by searchContacts; it stays null
     * until a load has stored a list.
     */
    private List<ContactModel> contacts;

    @Override
    public String getActionName() {
        return "common.getPhoneContactItem";
    }

    @Override
    public void handleRequest(RequestData requestData) {
        // A detached fragment or a missing request gets no reply at all.
        if (getFragment() == null || !getFragment().isAdded() || requestData == null) {
            return;
        }
        if (!firstLoad) {
            handleContactRequest(requestData);
        } else if (PermissionUtil.hasPermission(getFragment().getActivity(), Manifest.permission.READ_CONTACTS)) {
            handleContactRequest(requestData);
        } else {
            // Code 300 with message "fail" is the reply when the permission is missing, and no
            // contacts are loaded.
            respond(300, "fail", new ResponseData());
        }
    }

    private void handleContactRequest(RequestData requestData) {
        // 请求是否已经载入联系人信息
        if (requestData.getType() == 0) {
            // Only the first type-0 request starts a load; later type-0 requests get just the
            // immediate empty reply.
            if(firstLoad) {
                loadContacts();
            }
            firstLoad = false;
            respondSuccess(new ResponseData());
        } else {
            // Every type other than 0, not only 1, is handled as a search.
            searchContacts(requestData.getPhone());
        }
    }

    /** 线程读取通讯录 */
    private void loadContacts() {
        // The list is stored in contacts before onNext runs, so a search made after the "1" reply
        // sees it; the stream is bound to the fragment's lifecycle and composed with
        // RxSchedulers.io_main.
        Observable.fromCallable(new Callable<List<ContactModel>>() {
            @Override
            public List<ContactModel> call() throws Exception {
                Activity activity = getFragment().getActivity();
                contacts = ContactUtil.getContactList(activity);
                return contacts;
            }
        }).compose(getFragment().<List<ContactModel>>bindToLifecycle()).compose(RxSchedulers.<List<ContactModel>>io_main())
            .subscribe(new SimpleObserver<List<ContactModel>>(){

                @Override
                public void onError(@NonNull Throwable e) {
                }

                @Override
                public void onNext(@NonNull List<ContactModel> value) {
                    onContactsLoaded(value);
                }

                void onContactsLoaded(@NonNull List<ContactModel> value) {
                    respondSuccess(new ResponseData(null, "1"));
                }
            });
    }

    /** 搜索数据 */
    private void searchContacts(String phone) {
        List<ResponseData.PhoneCell> phoneCells = new ArrayList<>();

        // If CollectionUtils.isEmpty reports no contacts, for example before any load has
        // finished, the reply still carries a non-null but empty phoneCells list.
        if (CollectionUtils.isEmpty(contacts)) {
            respondSuccess(new ResponseData(phoneCells, null));
        } else {
            for (ContactModel contactModel : contacts) {
                if (contactModel == null) {
                    continue;
                }
                // The number is compared in its extractDigits form, and the reply carries that
                // same form, so the page receives exactly what was matched.
                String source = StringUtils2.extractDigits(contactModel.getContactMobile());
                int distance = StringUtils2.levenshteinDistance(source, phone);
                // Distances 0, 1 and 2 all match, so close numbers come back along with exact
                // ones; matches are added in contact order with no limit or de-duplication.
                if (distance <= 2) {
                    ResponseData.PhoneCell phoneCell = new ResponseData.PhoneCell();
                    phoneCell.setName(contactModel.getContactName());
                    phoneCell.setPhone(StringUtils2.extractDigits(contactModel.getContactMobile()));
                    phoneCells.add(phoneCell);
                }
            }
            respondSuccess(new ResponseData(phoneCells, null));
        }
    }

    public static class ResponseData implements JSMessageHandler.ResponseData{

        /**
         * Null in the immediate type-0 reply and the load-finished reply; set, and possibly empty,
         * in search replies.
         */
        List<PhoneCell> phoneCells;
        /**
         * "1" only in the reply sent after contacts finish loading; null in all other replies.
         */
        String loadContactFinished;

        private static class PhoneCell implements Serializable {
            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        public ResponseData(){

        }

        public ResponseData(List<PhoneCell> phoneCells, String loadContactFinished) {
            this.phoneCells = phoneCells;
            this.loadContactFinished = loadContactFinished;
        }
    }

    public static class RequestData implements JSMessageHandler.RequestData{
        /** 请求读取类型，值为0代表是否已经成功读取联系人，1代表由 phone 进行搜索 */
        int type;
        /** 根据手机搜索的手机号码 */
        String phone;

        public String getPhone() {
            return phone;
        }

        public int getType() {
            return type;
        }
    }
}
