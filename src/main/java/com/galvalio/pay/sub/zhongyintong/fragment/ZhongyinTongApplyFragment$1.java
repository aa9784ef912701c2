/*
 * Keeps the fragment's apply button enabled and clickable only while the watched compound button
 * is checked, and disables both as soon as it is unchecked.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.widget.CompoundButton;

class ZhongyinTongApplyFragment$1 implements CompoundButton.OnCheckedChangeListener {
    ZhongyinTongApplyFragment fragment;
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.applyButton.setEnabled(Boolean.TRUE);
            fragment.applyButton.setClickable(Boolean.TRUE);
        } else {
            fragment.applyButton.setEnabled(Boolean.FALSE);
            fragment.applyButton.setClickable(Boolean.FALSE);
        }
    }
}
