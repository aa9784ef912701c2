/*
 * Lists installed plugin items with icon, title and version, plus two fixed-label buttons per row.
 * Unlike the APK list, the labels don't depend on any install-state lookup. Each button click is
 * tracked and then forwarded to the owning InstalledFragment through onListItemClick.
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InstalledAdapter extends ArrayAdapter<ApkItem> {
    final InstalledFragment fragment;

    InstalledAdapter(InstalledFragment fragment, Context context, int textViewResourceId) {
        // The resource ID goes to ArrayAdapter, but rows come from apk_item, which getView
        // inflates.
        super(context, textViewResourceId);

        this.fragment = fragment;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A null convertView means there is no row to recycle; otherwise the old row is reused and
        // every view in it is rebound below.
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
        // Same version format as the APK list: versionName 3.0 with versionCode 30 shows 3.0(30).
        textView2.setText(String.format("%s(%s)", o.versionName, o.versionCode));

        TextView button2 = (TextView) view.findViewById(R.id.button2);
        button2.setText("打开");
        // Listeners are set again on every bind so a recycled row never keeps the position of the
        // item it showed before.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                NBSEventTrace.onClickEvent(view);
                StatTracker.getInstance().trackClick(Factory.makeJP(ajc$tjp_0, this, this, view));
				// Both buttons send the same arguments; only the clicked view tells the two calls
				// apart.
				fragment.onListItemClick(fragment.getListView(), view, position, getItemId(position));
            }
        });

        TextView button3 = (TextView) view.findViewById(R.id.button3);
        button3.setText("卸载");
        button3.setOnClickListener(new View.OnClickListener() {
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
     * Join-point descriptors for the two listeners, created once in the static initializer before
     * any click can be tracked.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
	
    private static void ajc$preClinit() {
        Factory factory = new Factory("InstalledFragment.java", InstalledAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.ffcommon.plugin.InstalledFragment$3$1", "android.view.View", "view", "", "void"), 148);
        factory = new Factory("InstalledFragment.java", InstalledAdapter.class);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.ffcommon.plugin.InstalledFragment$3$2", "android.view.View", "view", "", "void"), 158);
        
    }

    static {
        ajc$preClinit();
    }

}
