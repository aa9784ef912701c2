/*
 * Item-click listener for FolderActivity's folder list. The tapped ImagePathList's caption goes,
 * as a one-element list, under the "image-picker_transfer-data_folders" extra of an intent that
 * starts AlbumActivity, and FolderActivity then finishes.
 */
package com.galvalio.o2o.business.mycomment.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galvalio.o2o.business.mycomment.util.ImagePathList;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@NBSInstrumented
class FolderActivity$2
  implements AdapterView.OnItemClickListener
{
  final FolderActivity activity;
  
  FolderActivity$2(FolderActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
  {
    NBSEventTraceEngine.onItemClickEnter(itemView, position, this);
    FolderActivity activity = this.activity;
    // The adapter item at this position must be an ImagePathList or the cast throws; a null
    // caption is still added to the list.
    ImagePathList item = (ImagePathList)activity.folderAdapter.getItem(position);
    ArrayList<String> list = new ArrayList<String>();
    list.add(item.caption);
    Intent intent = new Intent();
    intent.putStringArrayListExtra("image-picker_transfer-data_folders", list);
    intent.setClass(activity, AlbumActivity.class);
    activity.startActivity(intent);
    activity.finish();
    NBSEventTraceEngine.onItemClickExit();
  }
}
