/*
 * Connects a BridgeWebView's JavaScript calls to native features. Each BridgeHandler field parses
 * the message's JSON data with the shared Gson, acts through the BridgeHost (back navigation,
 * title views, loading view, activity) or through app services, and replies through
 * bridgeCallback.respond, keyed by the message's callback id. registerHandlers binds the handlers
 * to their JavaScript names, and no call reaches them until it has run. addRightButtonHandler,
 * showRightViewPopup and the two click-listener classes work together to show icons and their
 * popup menus. screenShotMonitor is the only field that a handler writes.
 */
package com.galvalio.o2o.jsbridge;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.screenshot.ScreenShotMonitor;
import com.galvalio.event.EventSettingsStore;
import com.galvalio.event.model.EventInfo;
import com.galvalio.event.model.PageIdentity;
import com.galvalio.o2o.business.account.callback.ActionCallback;
import com.galvalio.o2o.h5.BaseH5Fragment;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.jsbridge.model.feedback.AutoPrePageModel;
import com.galvalio.o2o.jsbridge.model.feedback.ClientInfoModel;
import com.galvalio.o2o.jsbridge.model.feedback.ClipboardModel;
import com.galvalio.o2o.jsbridge.model.feedback.DevEncryptionModel;
import com.galvalio.o2o.jsbridge.model.feedback.DevInfoModel;
import com.galvalio.o2o.jsbridge.model.feedback.HomeTypeModel;
import com.galvalio.o2o.jsbridge.model.feedback.IsLoginModel;
import com.galvalio.o2o.jsbridge.model.feedback.LocationCityModel;
import com.galvalio.o2o.jsbridge.model.feedback.LocationModel;
import com.galvalio.o2o.jsbridge.model.feedback.PsidModel;
import com.galvalio.o2o.jsbridge.model.feedback.PuidModel;
import com.galvalio.o2o.jsbridge.model.feedback.RequestModel;
import com.galvalio.o2o.jsbridge.model.feedback.ScancodeModel;
import com.galvalio.o2o.jsbridge.model.feedback.SidModel;
import com.galvalio.o2o.jsbridge.model.feedback.SiedcModel;
import com.galvalio.o2o.jsbridge.model.feedback.UidModel;
import com.galvalio.o2o.jsbridge.model.feedback.UserInfoModel;
import com.galvalio.o2o.jsbridge.model.message.AutoPrePageMessage;
import com.galvalio.o2o.jsbridge.model.message.BridgeHttpRequestMessage;
import com.galvalio.o2o.jsbridge.model.message.BridgeShareMessage;
import com.galvalio.o2o.jsbridge.model.message.NativeConfigModel;
import com.galvalio.o2o.jsbridge.model.message.RightViewModel;
import com.galvalio.o2o.jsbridge.model.message.SaveDataModel;
import com.galvalio.o2o.jsbridge.request.GetRequest;
import com.galvalio.o2o.jsbridge.request.PostRequest;
import com.galvalio.o2o.jsbridge.share.ShareUtil;
import com.galvalio.o2ocommon.R;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.ao.ScanCodeService;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.jsbridge.WebViewPrefs;
import com.mirero.jsbridge.api.BridgeCallback;
import com.mirero.jsbridge.api.BridgeHandler;
import com.mirero.jsbridge.api.BridgeHost;
import com.mirero.jsbridge.model.BaseFeedbackModel;
import com.mirero.jsbridge.model.BridgeMessage;
import com.mirero.jsbridge.model.CityModel;
import com.mirero.jsbridge.view.BridgeWebView;
import com.mirero.log.WdLog;
import com.mirero.rpc.http.callback.DataCallback;
import com.wbtech.ums.model.EventLogIds;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

@NBSInstrumented
public class WebViewHandler {
    /**
     * Supplies context, views, the activity and back handling to every handler; handlers read it
     * when they are invoked, not when they are created.
     */
    protected BridgeHost bridgeHost;
    /**
     * Captured once from the host in the constructor; registerHandlers and both click listeners
     * use this same view, so a later change of web view on the host is not seen here.
     */
    protected BridgeWebView webView;

    /**
     * Set by startScreenShotHandler and read by stopScreenShotHandler; it stays null until the
     * first start call.
     */
    ScreenShotMonitor screenShotMonitor;

    /**
     * The handler fields are initialized before this body runs, which is harmless because each
     * handler reads bridgeHost only when it is called.
     */
    public WebViewHandler(BridgeHost bridgeHost) {
        this.bridgeHost = bridgeHost;
        this.webView = bridgeHost.getBridgeWebView();
    }

    /**
     * 初始化配置
     */
    protected BridgeHandler initNativeConfigHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            // Only the fling-back flag is applied. A null model, which Gson gives for null data,
            // skips the flag but still answers code 200; a JsonSyntaxException answers the plain
            // string false instead.
            if (message != null) {
                try {
                    Gson gson = GsonProvider.getGson();;
                    NativeConfigModel model = gson.fromJson(message.getData(), NativeConfigModel.class);
                    if (model != null) {
                        bridgeHost.setBackInterceptEnabled(model.getEnableFlingBack());
                    }

                    if (bridgeCallback != null) {
                        BaseFeedbackModel feedbackModel = new BaseFeedbackModel(200, null);
                        gson = GsonProvider.getGson();;
                        bridgeCallback.respond(message.getCallbackId(), gson.toJson(feedbackModel));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    if (bridgeCallback != null) {
                        bridgeCallback.respond(message.getCallbackId(), String.valueOf(false));
                    }
                }
            }
        }
    };


    protected BridgeHandler goBackHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            if (message != null) {
                // onBackPressed reports whether the host consumed the back step. The page is told
                // that result first, and the activity is finished only when the result is false.
                boolean handled = bridgeHost.onBackPressed();
                if (bridgeCallback != null) {
                    bridgeCallback.respond(message.getCallbackId(), String.valueOf(handled));
                }
                if (!handled) {
                    finishActivity();
                }
            }
        }
    };

    protected BridgeHandler loginHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            // Passes the message and callback to the host's handleMessage2; nothing happens unless
            // both are non-null.
            if (bridgeCallback != null && message != null) {
                bridgeHost.handleMessage2(message, bridgeCallback);
            }
        }
    };

    private BridgeHandler exitHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            // Finishes the activity directly, without asking onBackPressed and without replying.
            if (message != null) {
                finishActivity();
            }
        }
    };

    private BridgeHandler saveDataHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            // Stores the parsed key and value in WebViewPrefs and answers true; malformed JSON
            // answers false. A null model stores nothing but still answers true.
            if (message != null) {
                try {
                    Gson gson = GsonProvider.getGson();;
                    SaveDataModel model = gson.fromJson(message.getData(), SaveDataModel.class);
                    if (model != null) {
                        WebViewPrefs.put(model.getKey(), model.getValue());
                    }

                    if (bridgeCallback != null) {
                        bridgeCallback.respond(message.getCallbackId(), String.valueOf(true));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    if (bridgeCallback != null) {
                        bridgeCallback.respond(message.getCallbackId(), String.valueOf(false));
                    }
                }
            }
        }
    };

    private BridgeHandler getDataHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            if (message != null && !TextUtils.isEmpty(message.getData())) {
                // The data is the raw key rather than JSON, and the stored value goes back
                // unwrapped. Empty data gets no reply at all, so the page's callback never fires.
                String value = WebViewPrefs.get(message.getData());
                if (bridgeCallback != null) {
                    bridgeCallback.respond(message.getCallbackId(), value);
                }
            }
        }
    };

    private BridgeHandler deleteDataHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            if (message != null && !TextUtils.isEmpty(message.getData())) {
                // Also keyed by the raw data string; the reply is true once remove returns.
                WebViewPrefs.remove(message.getData());
                if (bridgeCallback != null) {
                    bridgeCallback.respond(message.getCallbackId(), String.valueOf(true));
                }
            }
        }
    };


    private BridgeHandler clearDataHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            if (message != null && !TextUtils.isEmpty(message.getData())) {
                // Runs only when the data is non-empty, although the data's content is never read
                // and clearAll receives no key.
                WebViewPrefs.clearAll();
                if (bridgeCallback != null) {
                    bridgeCallback.respond(message.getCallbackId(), String.valueOf(true));
                }
            }
        }
    };

    private BridgeHandler getUserInfoHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            // This handler and every getter down to getLocationHandler follow one pattern: build a
            // fresh model with no setters, serialize it with Gson and reply. Whatever the reply
            // holds comes from the model's constructor, the message data is ignored, and nothing
            // happens when bridgeCallback is null.
            if (bridgeCallback != null) {
                UserInfoModel userInfoModel = new UserInfoModel();
                Gson gson = GsonProvider.getGson();;
                bridgeCallback.respond(message.getCallbackId(), gson.toJson(userInfoModel));
            }
        }
    };

    private BridgeHandler getClientInfoHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            if (bridgeCallback != null) {
                ClientInfoModel feedbackModel = new ClientInfoModel();
                Gson gson = GsonProvider.getGson();;
                bridgeCallback.respond(message.getCallbackId(), gson.toJson(feedbackModel));
            }
        }
    };

    private BridgeHandler getDevInfoHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            if (bridgeCallback != null) {
                // DevInfo, DevEncryption, Siedc, City and LocationCity models get 200, the same
                // code that success replies elsewhere in this class use; the other getters' models
                // take no argument.
                DevInfoModel feedbackModel = new DevInfoModel(200);
                Gson gson = GsonProvider.getGson();;
                bridgeCallback.respond(message.getCallbackId(), gson.toJson(feedbackModel));
            }
        }
    };

    private BridgeHandler getDevEncryptionHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            if (bridgeCallback != null) {
                DevEncryptionModel feedbackModel = new DevEncryptionModel(200);
                Gson gson = GsonProvider.getGson();;
                bridgeCallback.respond(message.getCallbackId(), gson.toJson(feedbackModel));
            }
        }
    };

    private BridgeHandler getSiedcHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            if (bridgeCallback != null) {
                SiedcModel feedbackModel = new SiedcModel(200);
                Gson gson = GsonProvider.getGson();;
                bridgeCallback.respond(message.getCallbackId(), gson.toJson(feedbackModel));
            }
        }
    };

    private BridgeHandler getUidHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            if (bridgeCallback != null) {
                UidModel feedbackModel = new UidModel();
                Gson gson = GsonProvider.getGson();;
                bridgeCallback.respond(message.getCallbackId(), gson.toJson(feedbackModel));
            }
        }
    };

    private BridgeHandler getPuidHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            if (bridgeCallback != null) {
                PuidModel feedbackModel = new PuidModel();
                Gson gson = GsonProvider.getGson();;
                bridgeCallback.respond(message.getCallbackId(), gson.toJson(feedbackModel));
            }
        }
    };


    private BridgeHandler getSidHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            if (bridgeCallback != null) {
                SidModel feedbackModel = new SidModel();
                Gson gson = GsonProvider.getGson();;
                bridgeCallback.respond(message.getCallbackId(), gson.toJson(feedbackModel));
            }
        }
    };

    private BridgeHandler getPsidHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            if (bridgeCallback != null) {
                PsidModel feedbackModel = new PsidModel();
                Gson gson = GsonProvider.getGson();;
                bridgeCallback.respond(message.getCallbackId(), gson.toJson(feedbackModel));
            }
        }
    };


    private BridgeHandler getAbTypeHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            if (bridgeCallback != null) {
                // Registered as common.getABType, but the reply is a HomeTypeModel.
                HomeTypeModel feedbackModel = new HomeTypeModel();
                Gson gson = GsonProvider.getGson();;
                bridgeCallback.respond(message.getCallbackId(), gson.toJson(feedbackModel));
            }
        }
    };

    private BridgeHandler getCityHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            if (bridgeCallback != null) {
                CityModel feedbackModel = new CityModel(200);
                Gson gson = GsonProvider.getGson();;
                bridgeCallback.respond(message.getCallbackId(), gson.toJson(feedbackModel));
            }
        }
    };

    private BridgeHandler getLocationCityHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            if (bridgeCallback != null) {
                LocationCityModel feedbackModel = new LocationCityModel(200);
                Gson gson = GsonProvider.getGson();;
                bridgeCallback.respond(message.getCallbackId(), gson.toJson(feedbackModel));
            }
        }
    };

    private BridgeHandler getLocationHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            if (bridgeCallback != null) {
                LocationModel feedbackModel = new LocationModel();
                Gson gson = GsonProvider.getGson();;
                bridgeCallback.respond(message.getCallbackId(), gson.toJson(feedbackModel));
            }
        }
    };


    private BridgeHandler logoutHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            if (bridgeCallback != null) {
                // The reply waits for the navigator's onFinish, so the page hears code 200 only
                // when that callback runs; no other reply path exists.
                ServiceLocator.getService().getNavigator().logout(new ActionCallback() {
                    @Override
                    public void onFinish() {
                        BaseFeedbackModel baseFeedbackModel = new BaseFeedbackModel(200, null);
                        Gson gson = GsonProvider.getGson();;
                        bridgeCallback.respond(message.getCallbackId(), gson.toJson(baseFeedbackModel));
                    }
                });

            }
        }
    };

    private BridgeHandler isLoginHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            if (bridgeCallback != null) {
                IsLoginModel feedbackModel = new IsLoginModel();
                Gson gson = GsonProvider.getGson();;
                bridgeCallback.respond(message.getCallbackId(), gson.toJson(feedbackModel));
            }
        }
    };

    private BridgeHandler shareHandler = new BridgeHandler() {

        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            // Delegates to the protected handleShare, which a subclass can override.
            handleShare(message, bridgeCallback);
        }
    };

    private BridgeHandler httpRequestHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            // Needs a callback, a message and data. The parsed request is sent later, and the page
            // is answered only from the data callback through sendHttpResult, never directly from
            // this method.
            if (bridgeCallback != null && message != null && message.getData() != null) {
                Gson gson = GsonProvider.getGson();;
                final BridgeHttpRequestMessage httpRequestMessage;
                httpRequestMessage = gson.fromJson(message.getData(), BridgeHttpRequestMessage.class);
                // isPost picks the request class; both branches pass the same url, parameter map
                // and cache flag.
                if (httpRequestMessage.isPost()) {
                    PostRequest request = new PostRequest();
                    request.setUrl(httpRequestMessage.getUrl()).setParamMap(httpRequestMessage.getDataMap()).setNeedCache(httpRequestMessage.isCache());
                    request.setDataCallback(new DataCallback() {
                        @Override
                        public void onDataCallback(Object data) {
                            // Data arrives as an Object and is cast to String; null passes the
                            // cast and becomes the -1 failure reply.
                            sendResult((String) data);
                        }

                        private void sendResult(String data) {
                            sendHttpResult(data, bridgeCallback, message);
                        }
                    });

                    request.build().execute();

                } else {
                    GetRequest request = new GetRequest();
                    request.setUrl(httpRequestMessage.getUrl()).setParamMap(httpRequestMessage.getDataMap()).setNeedCache(httpRequestMessage.isCache());
                    request.setDataCallback(new DataCallback() {
                        @Override
                        public void onDataCallback(Object data) {
                            sendResult((String) data);
                        }

                        private void sendResult(String data) {
                            sendHttpResult(data, bridgeCallback, message);
                        }
                    });

                    request.build().execute();

                }

            }
        }
    };

    /**
     * Null data counts as failure, and the page gets code -1 with no body. Otherwise a
     * RequestModel carries code 200 and the raw response, so a body such as {"ok":1} arrives at
     * the page as an escaped string inside the serialized model.
     */
    private void sendHttpResult(String data, BridgeCallback bridgeCallback, BridgeMessage message) {

        BaseFeedbackModel feedbackModel = null;
        if (data == null) {
            feedbackModel = new BaseFeedbackModel(-1, null);
        } else {
            feedbackModel = new RequestModel(200, data);

        }
        Gson gson = GsonProvider.getGson();;
        bridgeCallback.respond(message.getCallbackId(), gson.toJson(feedbackModel));
    }

    private BridgeHandler setTitleHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            // Hands title changes to the host's sendMessage2 unchanged, provided both the callback
            // and the message are present.
            if (bridgeCallback != null && message != null) {
                bridgeHost.sendMessage2(message, bridgeCallback);
            }
        }
    };

    private BridgeHandler addRightButtonHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {

            // Builds one icon per call from the parsed RightViewModel, and the page never receives
            // a reply. With 10dp padding on each side, a 34dp button leaves 14dp for the image and
            // a 54dp button leaves 34dp.
            if (bridgeCallback != null && message != null) {
                Gson gson = GsonProvider.getGson();;
                RightViewModel rightViewModel = gson.fromJson(message.getData(), RightViewModel.class);
                final GalvalioImageView galvalioImageView = new GalvalioImageView(bridgeHost.getContext());
                galvalioImageView.setPadding(
                        ScreenUtils.dip2px(10),
                        ScreenUtils.dip2px(10),
                        ScreenUtils.dip2px(10),
                        ScreenUtils.dip2px(10));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dip2px(34),
                        ScreenUtils.dip2px(34));
                String iconUrl = rightViewModel.getIcon();
                // A missing URL logs an error and shows default_photo_small at the default 34dp
                // size.
                if (iconUrl == null || iconUrl.isEmpty()) {
                    WdLog.error("[AddRightViewHandler error][can not get iconUrl]");
                    galvalioImageView.setImageResource(R.drawable.default_photo_small);
                } else {
                    Context context = bridgeHost.getContext();
                    // Inside ShadowH5Activity the icon keeps 34dp and gets a shadow background;
                    // any other host enlarges it to 54dp.
                    if (context instanceof ShadowH5Activity) {
                        galvalioImageView.setImageUrl(iconUrl);
                        galvalioImageView.setBackgroundResource(R.drawable.home_base_title_shadow_bg);
                    } else {
                        galvalioImageView.setImageUrl(iconUrl);
                        params = new LinearLayout.LayoutParams(ScreenUtils.dip2px(54),
                                ScreenUtils.dip2px(54));
                    }
                }
                // Applied after the branches, so the 54dp params replace the default whenever that
                // branch chose them.
                galvalioImageView.setLayoutParams(params);
                // The model-id tag lets a later add with the same id replace this icon and lets
                // delRightButtonHandler find it.
                galvalioImageView.setTag(rightViewModel.getModelId());
                galvalioImageView.setOnClickListener(new AddRightViewClickListener(WebViewHandler.this, rightViewModel, galvalioImageView));
                View rightView = bridgeHost.getContentView();
                // With no content view yet, the icon itself goes to the host through attachView.
                // An existing LinearLayout receives it at index 0, ahead of earlier icons.
                if (rightView == null) {
                    bridgeHost.attachView(galvalioImageView, true);
                } else {
                    if (!(rightView instanceof LinearLayout)) {
                        // In this case the icon is built but never attached.
                        WdLog.error("[AddRightViewHandler error][rightView is not a LinearLayout]");
                    } else {
                        // 移除同一 modelId 的旧按钮
                        View oldView = ((LinearLayout) rightView).findViewWithTag(rightViewModel.getModelId());
                        if (oldView != null) {
                            ((LinearLayout) rightView).removeView(oldView);
                        }
                        ((LinearLayout) rightView).addView(galvalioImageView, 0);
                    }
                }
            }
        }
    };

    private BridgeHandler delRightButtonHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            // Only the modelId of the parsed model is used. A missing content view does nothing,
            // while a view that is not a LinearLayout, or an unknown id, only logs; no reply is
            // sent.
            Gson gson = GsonProvider.getGson();;
            RightViewModel rightViewModel = gson.fromJson(message.getData(), RightViewModel.class);
            View rightView = bridgeHost.getContentView();
            if (rightView != null) {
                if (!(rightView instanceof LinearLayout)) {
                    WdLog.error("[DelRightViewHandler error][rightView is not a LinearLayout]");
                } else {
                    // findViewWithTag compares tags with equals, so the id must equal the value
                    // set in addRightButtonHandler.
                    View oldView = rightView.findViewWithTag(rightViewModel.getModelId());
                    if (oldView == null) {
                        WdLog.error("[DelRightViewHandler error][can not find the view in rightview][view model id is ]" + rightViewModel.getModelId());
                    } else {
                        ((LinearLayout) rightView).removeView(oldView);
                    }
                }
            }
        }
    };


    private BridgeHandler startScreenShotHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            // Each call creates and starts a new monitor and overwrites the field, so a stop call
            // reaches only the latest one. The listener ignores the file path, and the page gets
            // no reply.
            screenShotMonitor = ScreenShotMonitor.newInstance(AppContextHolder.getContext());
            screenShotMonitor.setListener(new ScreenShotMonitor.ScreenShotListener() {
                @Override
                public void onScreenShot(String filePath) {

                }
            });
            screenShotMonitor.start();
        }

    };


    private BridgeHandler stopScreenShotHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            // A stop before any start is ignored through the null check, and the field keeps the
            // stopped monitor.
            if (screenShotMonitor != null) {
                screenShotMonitor.stop();
            }
        }
    };


    private BridgeHandler showLoadingHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            // Acts only when the host context is an H5Activity whose current fragment is a
            // BaseH5Fragment; any other host ignores the call, and no reply is sent.
            Context context = bridgeHost.getContext();
            if (context instanceof H5Activity) {
                BaseFragment currentFragment = ((H5Activity) context).getCurrentFragment();
                if (currentFragment instanceof BaseH5Fragment) {
                    ((BaseH5Fragment) currentFragment).showLoadingView();
                }
            }
        }
    };


    private BridgeHandler hideLoadingHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            // Same checks as showLoadingHandler, but it calls dismissLoadingView.
            Context context = bridgeHost.getContext();
            if (context instanceof H5Activity) {
                BaseFragment currentFragment = ((H5Activity) context).getCurrentFragment();
                if (currentFragment instanceof BaseH5Fragment) {
                    ((BaseH5Fragment) currentFragment).dismissLoadingView();
                }
            }
        }
    };


    private BridgeHandler getClipboardHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            ClipboardManager manager = (ClipboardManager) bridgeHost.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 剪贴板为空时 getText() 返回 null
            CharSequence text = manager.getText();
            String value = text != null ? text.toString() : "";
            // The text is wrapped as a JSON object under the key value, and that JSON string
            // becomes the model's data, so the reply nests JSON inside a string: clipboard text
            // abc gives data {"value":"abc"}, which the outer toJson escapes again.
            HashMap<String, String> map = new HashMap<>();
            map.put("value", value);
            ClipboardModel clipboardModel = new ClipboardModel();
            Gson gson = GsonProvider.getGson();;
            String data = gson.toJson(map);
            clipboardModel.setData(data);
            if (bridgeCallback != null) {
                gson = GsonProvider.getGson();;
                // The clipboard is read before this check, so it is read even when no callback
                // will receive the reply.
                bridgeCallback.respond(message.getCallbackId(), gson.toJson(clipboardModel));
            }

        }
    };


    private BridgeHandler setClipboardHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            ClipboardManager manager = (ClipboardManager) bridgeHost.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            Gson gson = GsonProvider.getGson();;
            // The data must be a JSON object with a value entry: {"value":"hi"} puts hi on the
            // clipboard. No reply is sent.
            HashMap<String, String> map = gson.fromJson(message.getData(), HashMap.class);
            manager.setText(map.get("value"));
        }
    };


    private BridgeHandler scanCameraHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            Context context = bridgeHost.getContext();
            // The scanner is opened first, and the result arrives later on the scan_code_result
            // event-bus topic, not as this method's return.
            ScanCodeService.getInstance().getScanOperations().openScannerForResult(context, 1);
            Observable eventBusObservable = EventBus.getInstance().observe("scan_code_result", String.class);
            eventBusObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            String key = (String) o;
                            sendScanResult(key);
                        }

                        private void sendScanResult(String key) {
                            // Unregisters on the first result, so later scan events no longer
                            // reach this callback.
                            EventBus.getInstance().unregister("scan_code_result", eventBusObservable);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("value", key);
                            ScancodeModel scancodeModel = new ScancodeModel();
                            Gson gson = GsonProvider.getGson();;
                            String data = gson.toJson(map);
                            // Nested the same way as the clipboard reply: a scanned text X becomes
                            // data {"value":"X"}.
                            scancodeModel.setData(data);
                            if (bridgeCallback != null) {
                                gson = GsonProvider.getGson();;
                                bridgeCallback.respond(message.getCallbackId(), gson.toJson(scancodeModel));
                            }
                        }
                    });
        }
    };

    private BridgeHandler autoPrePageHandler = new BridgeHandler() {
        @Override
        public void handle(BridgeMessage message, BridgeCallback bridgeCallback) {
            // The previous page is read before anything is pushed, so the reply (home edition type
            // plus that page's md5 sign) describes the page before this one. Without a previous
            // page or a callback, nothing is replied or pushed.
            PageIdentity pageIdentity = EventSettingsStore.getInstance().getPreviousPage();
            if (bridgeCallback != null && pageIdentity != null) {
                String homeEdition = EventLogIds.getInstance().getHomeEdition().getType();
                AutoPrePageModel autoPrePageModel = new AutoPrePageModel(homeEdition, pageIdentity.getMd5Sign());
                Gson gson = GsonProvider.getGson();
                bridgeCallback.respond(message.getCallbackId(), gson.toJson(autoPrePageModel));
                gson = GsonProvider.getGson();
                // Parsed only after the reply has been sent; the URL fills both EventInfo
                // arguments, and a null parse result skips the push.
                AutoPrePageMessage prePageMessage = gson.fromJson(message.getData(), AutoPrePageMessage.class);
                if (prePageMessage != null) {
                    EventInfo eventInfo = new EventInfo(prePageMessage.getUrl(), prePageMessage.getUrl());
                    EventSettingsStore.getInstance().pushPage(eventInfo);
                }
            }
        }
    };

    /**
     * Does nothing when the host has no FragmentActivity.
     */
    private void finishActivity() {
        if (bridgeHost.getFragmentActivity() != null) {
            bridgeHost.getFragmentActivity().finish();
        }
    }

    /**
     * Builds a vertical list of text entries, one per child model, each tagged with its model id
     * and wired to a PopupItemClickListener. It then shows the popup under the icon, choosing the
     * placement by platform version.
     */
    void showRightViewPopup(GalvalioImageView galvalioImageView, ArrayList<RightViewModel> all_v_models) {
        PopupWindow popupWindow = new PopupWindow(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 是否当外部点击时消失
        popupWindow.setOutsideTouchable(true);
        // 通过返回按键可以对window进行消除
        popupWindow.setFocusable(true);
        LinearLayout layContent = new LinearLayout(bridgeHost.getContext());
        layContent.setOrientation(LinearLayout.VERTICAL);

        // 循环出每一个Model的信息
        for (final RightViewModel modelItem : all_v_models) {
            TextView textItem = new TextView(bridgeHost.getContext());
            textItem.setBackgroundResource(R.drawable.h5_pop_bg_white);
            textItem.setGravity(Gravity.CENTER);
            textItem.setPadding(ScreenUtils.dip2px(10),
                    ScreenUtils.dip2px(10),
                    ScreenUtils.dip2px(10),
                    ScreenUtils.dip2px(10));
            // The same 100dp width as popuWidth below; the centering math assumes that the entries
            // and the popup share this width.
            int textItemWidth = ScreenUtils.dip2px(bridgeHost.getContext(), 100);
            textItem.setLayoutParams(new LinearLayout.LayoutParams(
                    textItemWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // 图标暂不使用，只显示文字
            modelItem.getIcon();
            textItem.setText(modelItem.getName());
            textItem.setTag(modelItem.getModelId());


            // Every entry shares this one popupWindow, which each listener dismisses after calling
            // its entry's callback.
            textItem.setOnClickListener(new PopupItemClickListener(this, modelItem, popupWindow));
            // 加入到View
            layContent.addView(textItem);
        }
        popupWindow.setContentView(layContent);
        // 弹窗水平居中于按钮下方
        int popuWidth = ScreenUtils.dip2px(bridgeHost.getContext(), 100);
        // Centers the popup on the icon: an icon 150px wide and a popup 300px wide give (150 -
        // 300) / 2 = -75, shifting the popup 75px left.
        int xOff = (galvalioImageView.getWidth() - popuWidth) / 2;
        // API 25 gets an explicit height and absolute placement, API 24 gets absolute placement
        // only, and every other version uses showAsDropDown.
        if (Build.VERSION.SDK_INT == 25) {
            Rect rect = new Rect();
            View view = galvalioImageView.getRootView();
            view.getWindowVisibleDisplayFrame(rect);
            int[] location = new int[2];
            galvalioImageView.getLocationInWindow(location);
            // The icon's bottom edge in window coordinates: a top of 100 and a height of 150 give
            // 250.
            int behindY = location[1] + galvalioImageView.getHeight();

            // 计算出按钮下方可用的高度
            popupWindow.setHeight(rect.bottom - behindY);
            // With a visible-frame bottom of 2000 and behindY 250, the height is 1750. The popup
            // top sits 8px below the icon, and x is xOff itself, not added to the icon's position.
            popupWindow.showAtLocation(galvalioImageView, Gravity.NO_GRAVITY, xOff, behindY + 8);
        } else if (Build.VERSION.SDK_INT == 24) {
            // anchor the popwindow to the special location
            final int[] windowPos = new int[2];
            galvalioImageView.getLocationOnScreen(windowPos);
            final int dx = windowPos[0];
            final int dy = windowPos[1];

            // Here y comes from getLocationOnScreen, so the popup top lands 8px below the icon's
            // bottom in screen coordinates; horizontally, xOff alone is used.
            popupWindow.showAtLocation(
                    galvalioImageView,
                    Gravity.NO_GRAVITY,
                    xOff,
                    dy + galvalioImageView.getHeight() + 8);

        } else {
            // Offsets are relative to the anchor: xOff horizontally and 8px below its bottom edge.
            popupWindow.showAsDropDown(galvalioImageView, xOff, 8);
        }
    }

    /**
     * Binds each handler to the name that JavaScript calls. With a null webView nothing is
     * registered, and every bridge call from the page goes unanswered.
     */
    public void registerHandlers() {
        if (webView != null) {
            webView.registerHandler("page_goback", goBackHandler);
            webView.registerHandler("page_exit", exitHandler);
            webView.registerHandler("page_save_data", saveDataHandler);
            webView.registerHandler("page_get_data", getDataHandler);
            webView.registerHandler("page_delete_data", deleteDataHandler);
            webView.registerHandler("page_clear_data", clearDataHandler);
            webView.registerHandler("common.getUserInfo", getUserInfoHandler);
            webView.registerHandler("common.getClientInfo", getClientInfoHandler);
            webView.registerHandler("common.getDevInfo", getDevInfoHandler);
            webView.registerHandler("common.getDevEncryption", getDevEncryptionHandler);
            webView.registerHandler("common.getSiedc", getSiedcHandler);
            webView.registerHandler("common.getUid", getUidHandler);
            webView.registerHandler("common.getPuid", getPuidHandler);
            webView.registerHandler("common.getSid", getSidHandler);
            webView.registerHandler("common.getPsid", getPsidHandler);
            webView.registerHandler("common.getABType", getAbTypeHandler);
            webView.registerHandler("common.getCity", getCityHandler);
            webView.registerHandler("common.getLocationCity", getLocationCityHandler);
            webView.registerHandler("common.getLocation", getLocationHandler);
            webView.registerHandler("common.login", loginHandler);
            webView.registerHandler("common.logout", logoutHandler);
            webView.registerHandler("common.isLogin", isLoginHandler);
            webView.registerHandler("common.h5AutoPrePage", autoPrePageHandler);
            webView.registerHandler("common.httpRequest", httpRequestHandler);
            webView.registerHandler("common.initNativeConfig", initNativeConfigHandler);
            webView.registerHandler("common.setTitle", setTitleHandler);
            webView.registerHandler("common.addRightButton", addRightButtonHandler);
            webView.registerHandler("common.delRightButton", delRightButtonHandler);
            webView.registerHandler("common.startScreenShotListen", startScreenShotHandler);
            webView.registerHandler("common.stopScreenShotListen", stopScreenShotHandler);
            webView.registerHandler("common.showLoading", showLoadingHandler);
            webView.registerHandler("common.hideLoading", hideLoadingHandler);
            webView.registerHandler("common.getClipboard", getClipboardHandler);
            webView.registerHandler("common.setClipboard", setClipboardHandler);
            webView.registerHandler("common.scanCamera", scanCameraHandler);
        }
    }

    protected void handleShare(BridgeMessage message, BridgeCallback bridgeCallback) {
        if (bridgeCallback != null && message != null && message.getData() != null) {
            // The callback is stored under the message's callback id inside a WeakReference, which
            // by itself does not keep the callback alive; the same id is also passed to ShareUtil.
            BridgeCallbackManager.getInstance().registerCallback(message.getCallbackId(), new WeakReference<BridgeCallback>(bridgeCallback));
            Gson gson = GsonProvider.getGson();;
            BridgeShareMessage shareMessage = gson.fromJson(message.getData(), BridgeShareMessage.class);
            // shareChannel is a string parsed with Integer.parseInt: "2" gives 2, while a
            // non-numeric value throws NumberFormatException out of this method after the callback
            // has already been registered.
            ShareUtil.startShare(AppContextHolder.getContext(), shareMessage.getTitle(), shareMessage.getContent(), shareMessage.getContent_tencent(), shareMessage.getContent_weibo(),
                    shareMessage.getPicSrc(), shareMessage.getUrl(), 0, Integer.parseInt(shareMessage.getShareChannel()), message.getCallbackId());
        }
    }

}
