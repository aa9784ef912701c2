/*
 * Forwards a sheet choice to ReplyListAdapter.handleMenuOption with the shown labels and the
 * adapter position that ReplyMenuClickListener captured at bind time. which is passed on
 * unchanged.
 */
package com.galvalio.o2o.business.home2.adapter;

import com.galvalio.o2o.business.userprofile.view.SheetListDialog;

class ReplyMenuItemListener implements SheetListDialog.SheetItemClickListener {
    final ReplyMenuClickListener listener;
    final String[] options;

    ReplyMenuItemListener(ReplyMenuClickListener listener, String[] options) {
        this.listener = listener;
        this.options = options;
    }

    @Override
    public void onClick(int which) {
        listener.adapter.handleMenuOption(options, which, listener.adapterPosition);
    }
}
