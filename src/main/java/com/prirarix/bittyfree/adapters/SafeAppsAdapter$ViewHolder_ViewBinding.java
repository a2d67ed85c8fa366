/*
 * Butter Knife binding for SafeAppsAdapter's card holder. The constructor finds the icon, the
 * label as an AppTextView and the title block in the card view and assigns them to the holder, and
 * unbind nulls them.
 */
package com.prirarix.bittyfree.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirarix.bittyfree.R;
import com.prirarix.bittyfree.views.AppTextView;

public class SafeAppsAdapter$ViewHolder_ViewBinding<T extends SafeAppsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SafeAppsAdapter$ViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    // Missing or mistyped views make these lookups throw, naming the quoted field.
    target.appIcon = Utils.findRequiredViewAsType(view, R.id.cardview_app_icon, "field 'appIcon'", ImageView.class);
    target.appLabel = Utils.findRequiredViewAsType(view, R.id.cardview_app_label, "field 'appLabel'", AppTextView.class);
    target.titleBlock = Utils.findRequiredViewAsType(view, R.id.title_block, "field 'titleBlock'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appIcon = null;
    target.appLabel = null;
    target.titleBlock = null;

    this.target = null;
  }
}
