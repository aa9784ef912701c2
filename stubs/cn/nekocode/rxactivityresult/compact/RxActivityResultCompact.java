// Stand-in for RxActivityResult (cn.nekocode.rxactivityresult, not served by any registry):
// starts an activity for a result from a support fragment and emits that result once.
package cn.nekocode.rxactivityresult.compact;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.nekocode.rxactivityresult.ActivityResult;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public class RxActivityResultCompact {

    private static final String TAG = "cn.nekocode.rxactivityresult.compact";

    private RxActivityResultCompact() {
    }

    /**
     * The activity is started through a headless child fragment of the given fragment; the
     * observable emits its result and completes.
     */
    public static Observable<ActivityResult> startActivityForResult(final Fragment fragment, final Intent intent, final int requestCode) {
        final PublishSubject<ActivityResult> subject = PublishSubject.create();
        return subject.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                ResultFragment resultFragment = new ResultFragment();
                resultFragment.start(subject, intent, requestCode);
                FragmentManager manager = fragment.getChildFragmentManager();
                manager.beginTransaction().add(resultFragment, TAG + requestCode).commitAllowingStateLoss();
            }
        });
    }

    public static class ResultFragment extends Fragment {
        private PublishSubject<ActivityResult> subject;
        private Intent intent;
        private int requestCode;

        void start(PublishSubject<ActivityResult> subject, Intent intent, int requestCode) {
            this.subject = subject;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent != null) {
                startActivityForResult(intent, requestCode);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == this.requestCode && subject != null) {
                subject.onNext(new ActivityResult(requestCode, resultCode, data));
                subject.onComplete();
                if (getFragmentManager() != null) {
                    getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                }
            }
        }
    }
}
