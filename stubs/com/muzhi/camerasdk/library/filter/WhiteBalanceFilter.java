// Stand-in for a camera/photo editing SDK (not served by any registry): white balance filter
// setting.
package com.muzhi.camerasdk.library.filter;

public class WhiteBalanceFilter extends ImageFilter {

    private float whiteBalance;

    public void setWhiteBalance(float whiteBalance) {
        this.whiteBalance = whiteBalance;
    }
}
