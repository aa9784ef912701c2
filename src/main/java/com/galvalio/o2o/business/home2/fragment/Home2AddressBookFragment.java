package com.galvalio.o2o.business.home2.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.business.home2.adapter.AddressBookFollowAdapter;
import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.feed.AddressBookFollowList;
import com.galvalio.o2o.business.home2.model.AddressBookFollowItemModel;
import com.galvalio.o2o.business.home2.model.AddressBookFollowListModel;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Users found among the phone's contacts. The contacts (name and number) are sent with the list
 * request; the list shows who uses the app, and a button above it follows all of them at once.
 */
public class Home2AddressBookFragment extends RefreshRecyclerViewFragment<AddressBookFollowItemModel, AddressBookFollowListModel> {

    /** The loaded contact users, in list order; the "follow all" button follows these. */
    List<AddressBookFollowItemModel> followItems = new ArrayList<>();
    private AddressBookFollowList dataSource;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        dataSource = new AddressBookFollowList();
        dataSource.submitContacts(readContacts());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        TextView followAll = new TextView(getContext());
        followAll.setText("一键关注");
        followAll.setGravity(Gravity.CENTER);
        followAll.setPadding(padding, padding, padding, padding);
        followAll.setOnClickListener(new Home2AddressBookFragment$1(this));
        recyclerAdapter.addHeaderView(followAll);
    }

    /**
     * Name and number of every phone contact; empty without the contacts permission.
     */
    private JsonArray readContacts() {
        JsonArray contacts = new JsonArray();
        if (getContext() == null || ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return contacts;
        }
        Cursor cursor = null;
        try {
            cursor = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor == null) {
                return contacts;
            }
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                JsonObject contact = new JsonObject();
                contact.addProperty("contactName", name);
                // Separators are dropped, e.g. "138 0013-8000" is sent as "13800138000".
                contact.addProperty("contactNo", number.replaceAll("[\\s-]", ""));
                contacts.add(contact);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }

    @Override
    protected BaseListPresenter<AddressBookFollowItemModel, AddressBookFollowListModel> createDataSource() {
        if (dataSource == null) {
            dataSource = new AddressBookFollowList();
        }
        return dataSource;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new AddressBookFollowAdapter(null);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected boolean isRefreshable() {
        return true;
    }

    @Override
    public void onDataLoaded(List<AddressBookFollowItemModel> list) {
        followItems = list == null ? new ArrayList<AddressBookFollowItemModel>() : new ArrayList<>(list);
        super.onDataLoaded(list);
    }

    @Override
    public void onDataAppended(List<AddressBookFollowItemModel> list) {
        if (list != null) {
            followItems.addAll(list);
        }
        super.onDataAppended(list);
    }

    /**
     * Loads the list again, e.g. after following; refreshing shows the pull-to-refresh spinner.
     */
    public void refreshFollowList(boolean refreshing) {
        reload(refreshing);
    }
}
