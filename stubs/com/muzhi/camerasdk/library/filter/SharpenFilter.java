// Stand-in for a camera/photo editing SDK (not served by any registry): sharpen filter setting.
package com.muzhi.camerasdk.library.filter;

public class SharpenFilter extends ImageFilter {

    private float sharpness;

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }
}
