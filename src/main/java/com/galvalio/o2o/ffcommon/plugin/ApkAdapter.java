/*
 * Lists plugin APK items in rows that show icon, title and version, a fixed-label button, and a
 * second button whose label reflects install state queried from PluginManager. Both buttons hand
 * the click back to the owning ApkFragment through onListItemClick, after click tracking.
 */
package com.galvalio.o2o.ffcommon.plugin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.morgoo.droidplugin.pm.PluginManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ApkAdapter extends ArrayAdapter<ApkItem> {
    final ApkFragment fragment;

    ApkAdapter(ApkFragment fragment, Context context, int textViewResourceId) {
        // The resource ID reaches ArrayAdapter but goes unused for rows, because getView inflates
        // apk_item itself.
        super(context, textViewResourceId);

        this.fragment = fragment;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Recycled rows are reused as they are; every field and listener below is rebound, so
        // nothing from the row's previous item remains.
        if (view == null) {
            LayoutInflater vi = LayoutInflater.from(fragment.getActivity());
            view = vi.inflate(R.layout.apk_item, null);
        }

        ApkItem o = getItem(position);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        imageView.setImageDrawable(o.icon);

        TextView textView1 = (TextView) view.findViewById(R.id.textView1);
        textView1.setText(o.title);

        TextView textView2 = (TextView) view.findViewById(R.id.textView2);
        // Version is shown as the name followed by the code in parentheses; for example,
        // versionName 2.1 and versionCode 21 give 2.1(21).
        textView2.setText(String.format("%s(%s)", o.versionName, o.versionCode));

        TextView button3 = (TextView) view.findViewById(R.id.button3);
        button3.setText("删除");
        // Listeners are replaced on each bind so the captured position matches the current row
        // even after recycling.
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                NBSEventTrace.onClickEvent(view);
                StatTracker.getInstance().trackClick(Factory.makeJP(ajc$tjp_0, this, this, view));
				// Both buttons make the same call; only the clicked view differs, and it reaches
				// the fragment along with the position and item ID.
				fragment.onListItemClick(fragment.getListView(), view, position, getItemId(position));
            }
        });

        TextView button2 = (TextView) view.findViewById(R.id.button2);

        try {
            // Label priority: an install in progress wins. Then, only when PluginManager is
            // connected, non-null package info for the package name means installed and null means
            // not installed. An unconnected manager gets a waiting label.
            if (o.installing) {
                button2.setText("安装中ing");
            } else {
                if (PluginManager.getInstance().isConnected()) {
                    if (PluginManager.getInstance().getPackageInfo(o.packageInfo.packageName, 0) != null) {
                        button2.setText("已经安装");
                    } else {
                        button2.setText("安装");
                    }
                } else {
                    button2.setText("等待初始化服务");
                }
            }
        } catch (Exception e) {
            // Any exception from the PluginManager lookup, or from a null packageInfo, falls back
            // to a separate label instead of failing the row.
            button2.setText("安装1");
        }

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                NBSEventTrace.onClickEvent(view);
                StatTracker.getInstance().trackClick(Factory.makeJP(ajc$tjp_1, this, this, view));
				fragment.onListItemClick(fragment.getListView(), view, position, getItemId(position));
            }
        });

        return view;
    }

    /**
     * Descriptors for tracking the two button listeners, built once at class load.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
	
    private static void ajc$preClinit() {
        Factory factory = new Factory("ApkFragment.java", ApkAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.ffcommon.plugin.ApkFragment$1$1", "android.view.View", "view", "", "void"), 69);
        factory = new Factory("ApkFragment.java", ApkAdapter.class);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.ffcommon.plugin.ApkFragment$1$2", "android.view.View", "view", "", "void"), 90);
        
    }

    static {
        ajc$preClinit();
    }

}
