/*
 * Adds BittyActivity's toolbar and recycler view on top of the coordinator binding done by the
 * base class, and clears all three on unbind.
 */
package com.prirarix.bittyfree.ui.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.prirarix.bittyfree.R;
import com.prirarix.bittyfree.ui.common.BaseActivity_ViewBinding;

public class BittyActivity_ViewBinding<T extends BittyActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public BittyActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.app_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind sets this.target to null, which would otherwise leave no reference
    // for clearing the fields below.
    T target = this.target;

    super.unbind();

    target.toolbar = null;
    target.recyclerView = null;
  }
}
