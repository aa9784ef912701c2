/*
 * Sectioned contact list with letter headers. Headers get a letter header view and binder. Rows
 * get a contact view and a binder that forwards clicks to the listener stored here. getHeaderId
 * groups rows by the first letter of each contact.
 */
package com.galvalio.pay.sub.main.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.SectionedListAdapter;
import com.galvalio.basecore.commonUI.banner.model.BannerItemModel;
import com.galvalio.o2o.business.plaza.mvc.controller.LetterStickHeaderController;
import com.galvalio.o2o.business.plaza.view.LetterStickHeaderView;
import com.galvalio.o2o.common.util.ContactModel;
import com.galvalio.pay.sub.main.mvc.binder.ContactItemBinder;
import com.galvalio.pay.sub.main.mvc.binder.ContactItemBinder.ContactClickListener;
import com.galvalio.pay.sub.main.mvc.view.ContactItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class ContactAdapter extends SectionedListAdapter<ContactModel, BannerItemModel> {

    /**
     * Copied into each item binder when the binder is created, so binders made before setListener
     * keep the old value.
     */
    private ContactClickListener listener;

    @Override
    protected ViewProvider createHeaderViewHolder(ViewGroup parent, int viewType) {
        return LetterStickHeaderView.inflate(parent);
    }

    @Override
    protected BaseBinder createHeaderItemPresenter(int viewType) {
        return new LetterStickHeaderController();
    }

    @Override
    protected ViewProvider createItemViewHolder(ViewGroup parent, int viewType) {
        return ContactItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createItemPresenter(int viewType) {
        ContactItemBinder binder = new ContactItemBinder();
        binder.setClickListener(listener);
        return binder;
    }

    @Override
    public long getHeaderId(int sectionIndex) {
        // A negative index is returned as its own id without any lookup.
        if (sectionIndex < 0) {
            return sectionIndex;
        }

        ContactModel model = getItem(sectionIndex);
        // Ids are offsets from 'A': 'A' gives 0 and 'C' gives 2, so all contacts with the same
        // first letter share one header id.
        return model.getFirstLetter() - 'A';
    }

    public void setListener(ContactClickListener listener) {
        this.listener = listener;
    }
}
