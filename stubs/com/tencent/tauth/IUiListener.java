// Stand-in for the QQ sign-in/share SDK (not served by any registry): result listener.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
