package com.galvalio.o2o.common.precheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.basecore.base.activity.host.ActivityHost;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * Page that runs an ICheckManager (given in its intent) while showing the loading view. The check
 * decides what opens next and finishes this page; streams bound with bindToLifecycle end when the
 * page is destroyed.
 */
public class FFPreCheckLoadingUI extends GalvalioBaseAsyncActivity implements FragmentHost {

    private static final String EXTRA_CHECK_MANAGER = "pre_check_manager";

    private final PublishSubject<Object> destroyed = PublishSubject.create();
    private ICheckManager checkManager;

    public static Intent buildIntent(Context context, ICheckManager checkManager) {
        Intent intent = new Intent(context, FFPreCheckLoadingUI.class);
        intent.putExtra(EXTRA_CHECK_MANAGER, checkManager);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void launch(Context context, ICheckManager checkManager) {
        if (context == null || checkManager == null) {
            return;
        }
        context.startActivity(buildIntent(context, checkManager));
    }

    /**
     * The host gets the page's result under requestCode.
     */
    public static void launchForResult(ActivityHost host, int requestCode, ICheckManager checkManager) {
        if (host == null || checkManager == null || host.getContext() == null) {
            return;
        }
        host.startActivityForResult(buildIntent(host.getContext(), checkManager), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkManager = (ICheckManager) getIntent().getSerializableExtra(EXTRA_CHECK_MANAGER);
        if (checkManager == null) {
            finish();
            return;
        }
        checkManager.onAttach(this);
        if (savedInstanceState == null) {
            checkManager.startCheck();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (checkManager != null) {
            checkManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (checkManager != null) {
            checkManager.cancelCheck();
        }
        destroyed.onNext(Boolean.TRUE);
        super.onDestroy();
    }

    @Override
    public <M> ObservableTransformer<M, M> bindToLifecycle() {
        return new ObservableTransformer<M, M>() {
            @Override
            public ObservableSource<M> apply(Observable<M> upstream) {
                return upstream.takeUntil(destroyed);
            }
        };
    }
}
