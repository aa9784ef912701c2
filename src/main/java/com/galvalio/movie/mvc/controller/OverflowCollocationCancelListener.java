/*
 * Undoes a blocked selection when the one-button dialog is dismissed. It unchecks the row's box
 * and refreshes the adapter, leaving the item's select flag unchanged because updateSelection was
 * never called.
 */
package com.galvalio.movie.mvc.controller;

import com.galvalio.movie.fragment.MovieOneButtonDialogFragment;

class OverflowCollocationCancelListener implements MovieOneButtonDialogFragment.OneButtonListener{
    final OverflowCollocationSelectClickListener listener;
    OverflowCollocationCancelListener(OverflowCollocationSelectClickListener listener){
        this.listener = listener;
    }
    @Override
    public void onCancel() {
        listener.container.getSelectCollocation().setChecked(false);
        listener.controller.adapter.notifyDataSetChanged();
    }
}
