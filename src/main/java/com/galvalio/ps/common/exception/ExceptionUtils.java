/*
 * Helpers for errors whose message is shown as it is. throwPlainError raises a
 * PlainErrorMessageException, and getPlainErrorMessage reads that message back, even from inside
 * an RxJava CompositeException.
 */
package com.galvalio.ps.common.exception;

import android.text.TextUtils;

import io.reactivex.exceptions.CompositeException;

import java.util.Iterator;

public class ExceptionUtils {

    /**
     * 按照简洁方式抛出异常
     */
    public static void throwPlainError(String message) throws PlainErrorMessageException {
        // A null or empty message throws nothing, so the caller simply carries on.
        if (!TextUtils.isEmpty(message)) {
            throw new PlainErrorMessageException(message);
        }
    }

    /**
     * 获取友好的错误信息
     * @param e throwable
     * @return message or null
     */
    public static String getPlainErrorMessage(Throwable e) {
        if (e instanceof PlainErrorMessageException) {
            return e.getMessage();
        }
        if (e instanceof CompositeException) {
            Iterator<Throwable> iterator = ((CompositeException) e).getExceptions().iterator();
            // The first PlainErrorMessageException in list order wins and other wrapped exceptions
            // are skipped; if there is none, the method falls through to null.
            while (iterator.hasNext()) {
                Throwable throwable = iterator.next();
                if (throwable instanceof PlainErrorMessageException) {
                    return throwable.getMessage();
                }
            }
        }
        return null;
    }

}
