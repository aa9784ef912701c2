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
  final FolderActivity this$0;
  
  FolderActivity$2(FolderActivity activity)
  {
    this$0 = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
  {
    NBSEventTraceEngine.onItemClickEnter(itemView, position, this);
    FolderActivity activity = this$0;
    // position must be a valid adapter index, and the item must be an ImagePathList, or the cast
    // throws.
    ImagePathList item = (ImagePathList)this$0.folderAdapter.getItem(position);
    ArrayList<String> list = new ArrayList<String>();
    // Only the tapped folder's caption is passed, as a one-element list.
    list.add(item.caption);
    Intent intent = new Intent();
    intent.putStringArrayListExtra("image-picker_transfer-data_folders", list);
    intent.setClass(activity, AlbumActivity.class);
    this$0.startActivity(intent);
    // Finishing right after starting the album means Back does not return to this folder list.
    this$0.finish();
    NBSEventTraceEngine.onItemClickExit();
  }
}
