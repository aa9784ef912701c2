/*
 * Header of the About screen that shows the app version. Once inflation finishes, it reads the
 * version name through DeviceIdProvider with the application context and formats it into the
 * version_v string. getVersion offers a PackageManager lookup of the same name.
 */
package com.galvalio.o2o.business.setting.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.ViewProvider;

public class AboutHeaderView extends RelativeLayout implements ViewProvider {
    
    private TextView versionView;
    
    public AboutHeaderView(Context context) {
        super(context);
    }
    
    public AboutHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public AboutHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
    
    private void bindViews() {
        versionView = (TextView) findViewById(R.id.galvalio_about_version);
        String desc = ResourceUtils.getString(R.string.version_v);
        String version = DeviceIdProvider.getVersionName(AppContextHolder.getContext());
        // desc is a format pattern whose placeholder receives the version name; with a pattern
        // such as "V%s" and version "2.1.0" the label reads "V2.1.0".
        versionView.setText(String.format(desc, version));
    }
    
    /**
     * 获取当前客户端版本信息
     */
	private String getVersion()
	{
		// Looks up this app's own package with flags 0, since only versionName is read.
		PackageManager pm = getContext().getPackageManager();
		try
		{
			PackageInfo packageInfo = pm.getPackageInfo(getContext().getPackageName(),
					0);
			if (packageInfo != null)
			{
				return packageInfo.versionName;
			}
		} catch (PackageManager.NameNotFoundException e)
		{
			// On lookup failure the stack trace is printed and control falls through to return
			// null, so callers must handle a missing version.
			e.printStackTrace();
		}
		return null;
	}
    
    @Override
    public View getView() {
        return this;
    }
    
}
