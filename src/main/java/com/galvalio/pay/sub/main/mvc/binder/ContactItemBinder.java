/*
 * Fills a contact row with the name and mobile number and attaches a new click listener that holds
 * this binder and the row's model. The listener reads clickListener at click time, so a listener
 * set after binding is still used.
 */
package com.galvalio.pay.sub.main.mvc.binder;

import com.galvalio.o2o.common.util.ContactModel;
import com.galvalio.pay.sub.main.mvc.view.ContactItemView;
import com.mirero.mvc.BaseBinder;

public class ContactItemBinder extends BaseBinder<ContactItemView, ContactModel> {

    ContactClickListener clickListener;

    @Override
    public void bind(ContactItemView itemView, ContactModel model) {
        // A null view or model leaves the row as it was, including any earlier click listener.
        if (itemView == null || model == null) {
            return;
        }
        itemView.getContactName().setText(model.getContactName());
        itemView.getContactPhone().setText(model.getContactMobile());
        itemView.setOnClickListener(new ContactItemClickListener(this, model));
    }

    public void setClickListener(ContactClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ContactClickListener {
        void onContactClick(ContactModel model);
    }
}
