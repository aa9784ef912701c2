package com.galvalio.o2o.business.mycomment.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.mycomment.adapter.FolderAdapter;
import com.galvalio.o2o.business.mycomment.util.ImageManager;

/**
 * The device's picture folders; a tap opens the album on that folder.
 */
public class FolderActivity extends BaseActivity {

    FolderAdapter folderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageManager manager = ImageManager.getInstance();
        manager.init(this);
        manager.load();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        ImageView backButton = new ImageView(this);
        backButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setOnClickListener(new FolderActivity$1(this));
        root.addView(backButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(this);
        folderAdapter = new FolderAdapter(this);
        folderAdapter.setItems(manager.getFolders());
        listView.setAdapter(folderAdapter);
        listView.setOnItemClickListener(new FolderActivity$2(this));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
    }
}
