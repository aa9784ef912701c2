package com.galvalio.o2o.business.home2.holder;

import com.galvalio.o2o.business.home2.view.AddressBookFollowItemView;

public class AddressBookFollowViewHolder extends ItemViewHolder<AddressBookFollowItemView> {

    public AddressBookFollowViewHolder(AddressBookFollowItemView view) {
        super(view);
    }
}
