package com.galvalio.o2o.common.rxjava;

import android.text.TextUtils;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;

import java.lang.reflect.Method;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Transformers for streams of server responses (BaseErrorModel with a status, message and data).
 * T is the type the stream carries after the transformer.
 */
public final class RxData<T> {

    private RxData() {
    }

    /**
     * Lets successful responses through unchanged; for a failed one it shows the server's message
     * as a toast and drops it. Values that are not responses pass as they are.
     */
    public static <T> ObservableTransformer<Object, T> processDataWithPrompt() {
        return new ObservableTransformer<Object, T>() {
            @Override
            @SuppressWarnings("unchecked")
            public ObservableSource<T> apply(Observable<Object> upstream) {
                return (ObservableSource<T>) upstream.filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object value) {
                        if (!(value instanceof BaseErrorModel)) {
                            return value != null;
                        }
                        BaseErrorModel response = (BaseErrorModel) value;
                        if (ResponseUtils.isSuccess(response.getStatus())) {
                            return true;
                        }
                        if (!TextUtils.isEmpty(response.getMessage())) {
                            ToastUtils2.showToast(response.getMessage());
                        }
                        return false;
                    }
                });
            }
        };
    }

    /**
     * Replaces each response by its data (its getData()), dropping responses without data.
     */
    public static <T> ObservableTransformer<Object, T> getNonNullDataOnly() {
        return new ObservableTransformer<Object, T>() {
            @Override
            public ObservableSource<T> apply(Observable<Object> upstream) {
                return upstream.flatMap(new Function<Object, ObservableSource<T>>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public ObservableSource<T> apply(Object value) {
                        Object data = getData(value);
                        if (data == null) {
                            return Observable.empty();
                        }
                        return Observable.just((T) data);
                    }
                });
            }
        };
    }

    private static Object getData(Object response) {
        if (response == null) {
            return null;
        }
        try {
            Method method = response.getClass().getMethod("getData");
            return method.invoke(response);
        } catch (NoSuchMethodException e) {
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
