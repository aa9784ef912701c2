/*
 * Drives a captive-portal login inside a WebView as a small state machine. startAuthentication
 * loads a probe URL. onPageFinished then runs the check for the current AuthenticationStep. If the
 * portal intercepts the probe, the redirect URL is parsed by PortalAPILogin. A generated HTML form
 * then posts the credentials, and the next page is tested for the success prefix. If the probe
 * page itself loads with its expected title, the flow finishes at once. The listener gets a step
 * plus a success or fail code at each stage, and the error and redirect flags are shared between
 * the WebView callbacks and the check methods.
 */
package com.mirero.app.wanhui.wifi.portal;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.http.Header;

import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.net.http.JsonHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;

@SuppressLint("SetJavaScriptEnabled")
public class PortalAuthenticator {
    /**
     * Result codes passed to {@link AuthenticationListener}.
     */
    public static final int AUTHENTICAION_SUCCESS = 1;

    public static final int AUTHENTICAION_FAIL = 0;

    /**
     * Errors 1 to 3 during GetQSParameters each reload the probe page; the 4th error leaves
     * mReloadCount at 4, which checkGetQSParametersResult treats as final failure.
     */
    private static final int RELOAD_MAXIMUN_COUNT = 3;

    /**
     * The current step decides which check onPageFinished runs; PostDataToPortalRadius has no
     * check there.
     */
    public enum AuthenticationStep {
        // firstly try to get Qs parameters from the QS parameters url.
        GetQSParameters,

        // get a portal radius url then submit some form data.
        PostDataToPortalRadius,

        // Redirect 302 loctaion
        Redirect302Loctaion,

        // check the login result page.
        VerifyAuthentication,

    }

    private PortalAPILogin mPortalAPI;

    private String mRedirectUrl;

    private AuthenticationStep mAuthenticationStep;

    private WebView mWebView;

    private AuthenticationListener mListener;

    private WebViewClient mWebViewClient;

    private WebChromeClient mWebChromeClient;

    private String mWebTitle;

    /**
     * Set by onReceivedError and cleared at the end of every onPageFinished, so an error only
     * counts for the page whose finish comes next.
     */
    private boolean hasReceivedError = false;

    /**
     * isLoadingFinished and isRedirect record whether a navigation began before the previous one
     * finished; they do not gate the step checks.
     */
    private boolean isLoadingFinished = true;

    private boolean isRedirect = false;

    private int mReloadCount = 0;

    /**
     * Must be called before anything else: it installs both clients, wipes WebView state, makes a
     * fresh PortalAPILogin and resets the counters, so a repeated call starts over at
     * GetQSParameters.
     */
    public void startAuthentication(WebView webview, AuthenticationListener listener,
            String username, String password) {
        hasReceivedError = false;
        mReloadCount = 0;
        mWebView = webview;
        mWebViewClient = new PortalAuthWebViewClient();
        mWebChromeClient = new PortalAuthoWebChromeClient();
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
        mListener = listener;
        mPortalAPI = new PortalAPILogin(username, password);
        resetWebView();
        startAuth();
    }

    /**
     * Only the listener is dropped and the WebView keeps loading; every report checks mListener
     * for null, so nothing more is reported, and buildPotalAuthParameters no longer parses or
     * submits.
     */
    public void stopAuthentication() {
        mListener = null;
    }

    /**
     * Becomes true as soon as the form is submitted or the probe page is recognised, before the
     * final result is known, so it does not mean success.
     */
    public boolean isAuthenticationFinish() {
        return mAuthenticationStep == AuthenticationStep.VerifyAuthentication;
    }

    private void startAuth() {
        mAuthenticationStep = AuthenticationStep.GetQSParameters;
        mWebView.loadUrl(PortalAuthConstants.GET_QS_PARAMETERS_URL);
    }

    @Deprecated
    private void postDataToPortalRadius() {
        mWebView.stopLoading();

        // Both callbacks go to the same parser, which decides by status code alone.
        mPortalAPI.setResponseHandler(new JsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseBody,
                    Throwable error) {
                parseRadius302Response(statusCode, headers);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseBody) {
                parseRadius302Response(statusCode, headers);
            }

        });

        // wait for http response 302.
        WandaRestClient.execute(mPortalAPI);
        mAuthenticationStep = AuthenticationStep.PostDataToPortalRadius;
    }

    // Escapes a value for a single-quoted JS string inside a double-quoted HTML attribute.
    private static String escapeForInlineScript(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes go first so the ones added for quotes are not doubled again, and & goes
        // before " and < so the new entities are not escaped twice: a"b becomes a&quot;b, and it's
        // becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("&", "&amp;")
                .replace("\"", "&quot;").replace("<", "&lt;");
    }

    private void submitFormToPortalRadius() {
        StringBuilder html = new StringBuilder();

        html.append("<html><head></head>");
        // Raw values are used; the form post encodes them itself.
        String username = mPortalAPI.getUserName();
        String password = mPortalAPI.getPassword();
        // The four values are placed in the onload call; loginWebPortal copies them into the
        // inputs and POSTs form1 to the login API's URL. Only these four fields are sent, and the
        // other redirect parameters reach the server only through getRequestParams.
        html.append(String.format("<body onload=\"loginWebPortal('%s', '%s', '%s', '%s')\">);",
                escapeForInlineScript(username), escapeForInlineScript(password),
                escapeForInlineScript(mPortalAPI.getQSParameters()),
                escapeForInlineScript(mPortalAPI.getCMAC())));

        html.append(String.format("<div><form  action=\"%s\" method=\"post\" id=\"form1\">",
                mPortalAPI.getUrl()));
        html.append("<input type='text' name=\"username\" id=\"username\">");
        html.append("<input type='text' name=\"password\" id=\"password1\">");
        html.append("<input type='text' name=\"QS\" id=\"QS\" >");
        html.append("<input type='text' name=\"CMAC\" id=\"CMAC\">");
        html.append("</form></div>");
        html.append("<script type=\"text/javascript\">");

        html.append("function $get(id) {");
        html.append("return document.getElementById(id) || null;");
        html.append("}");

        html.append("function loginWebPortal(username, password, QS, CMAC) {");
        html.append(" $get('username').value =  username;");
        html.append("$get('password1').value = password;");
        html.append(" $get('QS').value = QS;");
        html.append("$get('CMAC').value = CMAC;");
        html.append(" $get('form1').submit();");
        html.append("}");

        html.append("</script></body></html>");

        mWebView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
        // Set right after the load call, so the next finished page is tested against the success
        // prefix; the generated page's own finish matches no prefix and reports nothing unless an
        // error occurred.
        mAuthenticationStep = AuthenticationStep.VerifyAuthentication;
    }

    private void buildPotalAuthParameters(String url) {
        // With no listener, nothing is parsed or submitted. Success for GetQSParameters is
        // reported before the form goes out, so a full login gives the listener two successes.
        if (mListener != null) {
            if (mPortalAPI.buildPotalAuthParameters(url)) {
                mListener.onAuthenticationListenner(mAuthenticationStep, AUTHENTICAION_SUCCESS);

                // submit form to portal radius.
                submitFormToPortalRadius();

            } else {
                mListener.onAuthenticationListenner(mAuthenticationStep, AUTHENTICAION_FAIL);
            }
        }
    }

    /**
     * Reads the Location header of a 302 response and loads it.
     * 
     * @param statusCode
     * @param responseHeaders
     */
    @Deprecated
    private void parseRadius302Response(int statusCode, Header[] responseHeaders) {
        // Set before the status check so that the reports carry this step and onPageFinished
        // routes the loaded location to checkRedirect302LoctaionResult.
        mAuthenticationStep = AuthenticationStep.Redirect302Loctaion;
        if (302 == statusCode) {
            String location = null;
            for (Header header : responseHeaders) {
                // Header names are compared without regard to case, and the first Location header
                // found wins.
                if (header.getName().equalsIgnoreCase(PortalAuthConstants.REDIRECTION_LOCATION)) {
                    location = header.getValue();
                    break;
                }
            }
            if (mListener != null) {
                if (!TextUtils.isEmpty(location)) {
                    mListener.onAuthenticationListenner(mAuthenticationStep, AUTHENTICAION_SUCCESS);
                    mRedirectUrl = location;
                    mWebView.loadUrl(location);
                } else {
                    mListener.onAuthenticationListenner(mAuthenticationStep, AUTHENTICAION_FAIL);
                }
            }
        } else if (mListener != null) {
            mListener.onAuthenticationListenner(mAuthenticationStep, AUTHENTICAION_FAIL);
        }
    }

    private void resetWebView() {
        if (mWebView != null) {
            // stop the loading progress firstly.
            mWebView.stopLoading();
            WebSettings settings = mWebView.getSettings();
            // No cache, saved form data or history is kept, so each attempt loads from the
            // network; JavaScript must stay enabled for the generated form's onload submit.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setJavaScriptEnabled(true);
            settings.setSaveFormData(false);
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.clearFormData();
        }
    }

    class PortalAuthoWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            mWebTitle = title;
        }

    }

    class PortalAuthWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // onPageFinished is not reliably reported for redirects; track them here.
            if (!isLoadingFinished) {
                isRedirect = true;
            }

            isLoadingFinished = false;
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                String failingUrl) {
            hasReceivedError = true;

            // re-load the url again.
            if (mAuthenticationStep == AuthenticationStep.GetQSParameters) {
                ++mReloadCount;

                if (mReloadCount <= RELOAD_MAXIMUN_COUNT) {
                    resetWebView();
                    mWebView.loadUrl(PortalAuthConstants.GET_QS_PARAMETERS_URL);
                }
            }

            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            isLoadingFinished = false;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!isRedirect) {
                isLoadingFinished = true;
            }

            if (isLoadingFinished && !isRedirect) {
                // Load finished
            } else {
                isRedirect = false;
            }

            if (mAuthenticationStep == AuthenticationStep.GetQSParameters) {
                checkGetQSParametersResult(url);
            } else if (mAuthenticationStep == AuthenticationStep.Redirect302Loctaion) {
                checkRedirect302LoctaionResult(url);
            } else if (mAuthenticationStep == AuthenticationStep.VerifyAuthentication) {
                checkVerifyAuthenticationResult(url);
            }

            hasReceivedError = false;
        }
    }

    private void checkGetQSParametersResult(String url) {
        // check cmac parameter
        if (url.startsWith(PortalAuthConstants.QS_PARAMETERS_BEGIN)
                && (url.contains(PortalAuthConstants.CMAC_KEY) || url
                        .contains(PortalAuthConstants.MAC_KEY))) {
            buildPotalAuthParameters(url);
        } else {
            // check the title
            if (PortalAuthConstants.GET_QS_PARAMETERS_URL.equals(url)) {
                if (!hasReceivedError) {
                    if (!TextUtils.isEmpty(mWebTitle)
                            && mWebTitle.contains(PortalAuthConstants.GET_QS_PARAMETERS_URL_TITLE)) {
                        mAuthenticationStep = AuthenticationStep.VerifyAuthentication;
                        if (mListener != null) {
                            mListener.onAuthenticationListenner(mAuthenticationStep,
                                    AUTHENTICAION_SUCCESS);
                        }
                    } else {
                        if (mListener != null) {
                            mListener.onAuthenticationListenner(mAuthenticationStep,
                                    AUTHENTICAION_FAIL);
                        }
                    }
                } else {
                    // After an error, failure is reported only once the retries are spent; earlier
                    // errors wait for the reload.
                    if (mReloadCount > RELOAD_MAXIMUN_COUNT) {
                        if (mListener != null) {
                            mListener.onAuthenticationListenner(mAuthenticationStep,
                                    AUTHENTICAION_FAIL);
                        }
                    }
                }
            }
        }

    }

    private void checkRedirect302LoctaionResult(String url) {
        // An empty mRedirectUrl reports failure, and a page that matches the stored location
        // advances to VerifyAuthentication so the next page is tested for the success prefix;
        // other pages without an error report nothing.
        if (!hasReceivedError) {
            if (TextUtils.isEmpty(mRedirectUrl)) {
                if (mListener != null) {
                    mListener.onAuthenticationListenner(mAuthenticationStep, AUTHENTICAION_FAIL);
                }
            }

            if (mRedirectUrl != null && mRedirectUrl.equals(url)) {
                mAuthenticationStep = AuthenticationStep.VerifyAuthentication;
            }
        } else {
            if (mListener != null) {
                mListener.onAuthenticationListenner(mAuthenticationStep, AUTHENTICAION_FAIL);
            }
        }

    }

    private void checkVerifyAuthenticationResult(String url) {
        // Success needs the success prefix and no error on that page; other pages report only when
        // an error occurred, so intermediate pages pass silently.
        if (url.startsWith(PortalAuthConstants.PORTAL_AUTHENTICATOR_SUCCESS_URL)) {
            if (hasReceivedError) {
                if (mListener != null) {
                    mListener.onAuthenticationListenner(mAuthenticationStep, AUTHENTICAION_FAIL);
                }
            } else {
                if (mListener != null) {
                    mListener.onAuthenticationListenner(mAuthenticationStep, AUTHENTICAION_SUCCESS);
                }

                Global.getInst().mRemoteModel.updatePhoneMacAddress();
            }
        } else {
            if (hasReceivedError) {
                if (mListener != null) {
                    mListener.onAuthenticationListenner(mAuthenticationStep, AUTHENTICAION_FAIL);
                }
            }
        }
    }

    /**
     * Receives the step the flow was in, plus AUTHENTICAION_SUCCESS or AUTHENTICAION_FAIL; one
     * attempt can produce several calls.
     */
    public static interface AuthenticationListener {
        /**
         * @param result
         * @see PortalAuthenticator#AUTHENTICAION_SUCCESS and PortalAuthenticator#AUTHENTICAION_FAIL.
         */
        void onAuthenticationListenner(AuthenticationStep step, int result);
    }
}
