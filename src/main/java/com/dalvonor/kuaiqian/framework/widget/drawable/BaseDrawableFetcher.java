package com.dalvonor.kuaiqian.framework.widget.drawable;

import android.graphics.drawable.Drawable;

/**
 * 
 *ClassName:形状基础类.
 */
public abstract class BaseDrawableFetcher<T extends Drawable> {
}
