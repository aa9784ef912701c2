package com.galvalio.o2o.common.precheck;

import android.content.Intent;

import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;

import java.io.Serializable;

/**
 * A check that runs before a page opens (e.g. that a bank card is bound), inside
 * FFPreCheckLoadingUI. It travels in the intent, so it is Serializable; it gets the page as host,
 * is started, may start other pages and get their results, and finishes the host when done.
 */
public interface ICheckManager extends Serializable {

    void onAttach(FragmentHost host);

    void startCheck();

    void cancelCheck();

    /**
     * True when the result was for this check.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
