/*
 * After a successful card bind, marks the fragment's card as authorized, so later hint clicks skip
 * binding, and then starts the open process.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import com.galvalio.pay.sub.zhongyintong.a.EnterLoader;

class HintBindListener implements EnterLoader.BindResultListener{
    final HintClickListener closure;

    HintBindListener(HintClickListener closure) {
        this.closure = closure;
    }

    @Override
    public void onSuccess() {
        closure.fragment.cardAuthorized = true;
        closure.fragment.startOpenProcess();
    }
}
