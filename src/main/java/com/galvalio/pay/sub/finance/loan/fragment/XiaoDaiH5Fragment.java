/*
 * Loads a lending web page for a signed-in user by POSTing an encrypted account id and timestamp.
 * onStartLoading checks login and calls showApplySuccessDialog, which picks the endpoint and key
 * for the current environment, encrypts both values and posts them through the web view. postUrl
 * and cryptKey are shared state that selectEnvironmentUrls has to fill before the body is built.
 */
package com.galvalio.pay.sub.finance.loan.fragment;

import com.galvalio.o2o.h5.H5Fragment;
import com.galvalio.pay.framework.util.Base642;
import com.galvalio.pay.sub.finance.common.crypto.RsaEncryptor;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppEnvironment;

import java.net.URLEncoder;

public class XiaoDaiH5Fragment extends H5Fragment {

    private final String productionUrl = "https://lending.example/";
    private final String uatUrl = "http://203.0.113.12/timesloan/api/v1/ffd/login";
    private final String placeholderOne = "";
    private final String placeholderTwo = "";
    private String postUrl = "";
    private String cryptKey = "";
	
	@Override
	protected void onStartLoading() {
		// When no user is logged in, nothing is posted and the page stays unloaded here.
		if (WandaAccountManager.getInstance().isLogin()) {
            showApplySuccessDialog();
        }		
	}
	
    // Posts the encrypted account id and current time to the loan page.
    private void showApplySuccessDialog() {
        
        if (webView != null) {
            // Has to run before encryption, because it sets both the target URL and the key used
            // below.
            selectEnvironmentUrls();
            
            byte[] postData;
            try {
                String pwid = WandaAccountManager.getInstance().getPwid();
                // Each value goes from bytes through RSA public-key encryption, then Base64, then
                // URL encoding, because Base64 output can contain plus, slash and equals signs
                // that would break the form body. The time value is the decimal count of
                // milliseconds.
                postData = ("pwid=" + 
                        URLEncoder.encode(Base642.encode(RsaEncryptor.encryptByPublicKey(pwid.getBytes(), cryptKey)))
                        + "&currentTime=" + 
                        URLEncoder.encode(Base642.encode(RsaEncryptor.encryptByPublicKey((System.currentTimeMillis() + "").getBytes(),
                                cryptKey)))).getBytes();
                webView.postUrl(postUrl, postData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
        }
    }
	
    private void selectEnvironmentUrls() {
        // Product uses the production URL, while Uat and every other environment use the UAT URL;
        // every branch assigns the same key.
        switch (AppEnvironment.current()) {
        case Product:
            postUrl = productionUrl;
            cryptKey = placeholderOne;
            break;
        case Uat:
            postUrl = uatUrl;
            cryptKey = placeholderOne;
            break;
        default:
            postUrl = uatUrl;
            cryptKey = placeholderOne;
            break;
        }
    }
}
