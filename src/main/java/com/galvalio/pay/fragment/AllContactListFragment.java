package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.commonUI.banner.model.BannerItemModel;
import com.galvalio.o2o.common.util.ContactModel;
import com.galvalio.o2o.common.util.ContactUtil;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.mvc.adapter.ContactAdapter;
import com.galvalio.pay.sub.main.mvc.binder.ContactItemBinder;
import com.mirero.uicomp.stickyheader.listview.StickyHeaderListView;

import java.util.List;

/**
 * The phone's contacts under first-letter headers. A tapped contact is returned to the caller
 * as the "contact_info" extra with RESULT_OK, and the page closes.
 */
public class AllContactListFragment extends BaseFragment {

    private StickyHeaderListView listView;
    private ContactAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_all_contact_list;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        listView = (StickyHeaderListView) contentView.findViewById(R.id.contact_list);
        adapter = new ContactAdapter();
        // Set before the adapter builds its rows, which read the listener once.
        adapter.setListener(new ContactItemBinder.ContactClickListener() {
            @Override
            public void onContactClick(ContactModel model) {
                returnContact(model);
            }
        });
        listView.setAdapter(adapter);
        showContacts(ContactUtil.getContactList(getActivity()));
    }

    /**
     * The contacts come sorted by first letter, so each letter's header is keyed by the letter's
     * offset from 'A', as the adapter keys its rows.
     */
    private void showContacts(List<ContactModel> contacts) {
        SparseArray<BannerItemModel> sections = new SparseArray<BannerItemModel>();
        for (ContactModel contact : contacts) {
            int headerId = contact.getFirstLetter() - 'A';
            if (sections.get(headerId) == null) {
                sections.put(headerId, new BannerItemModel(String.valueOf(contact.getFirstLetter())));
            }
        }
        adapter.setSections(sections);
        adapter.setData(contacts);
    }

    private void returnContact(ContactModel contact) {
        Activity activity = getActivity();
        if (activity == null || contact == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("contact_info", contact);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
