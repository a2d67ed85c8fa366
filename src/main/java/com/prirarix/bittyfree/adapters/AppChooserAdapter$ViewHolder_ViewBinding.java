/*
 * Butter Knife binding for AppChooserAdapter's row holder. The constructor looks up the checkbox,
 * icon and label in the row view and stores them on the holder, and unbind clears those fields and
 * its own target.
 */
package com.prirarix.bittyfree.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirarix.bittyfree.R;

public class AppChooserAdapter$ViewHolder_ViewBinding<T extends AppChooserAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AppChooserAdapter$ViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name appears in that error.
    target.checkBox = Utils.findRequiredViewAsType(view, R.id.list_app_chooser_app_checkbox, "field 'checkBox'", CheckBox.class);
    target.appIcon = Utils.findRequiredViewAsType(view, R.id.list_app_chooser_app_icon, "field 'appIcon'", ImageView.class);
    target.appLabel = Utils.findRequiredViewAsType(view, R.id.list_app_chooser_app_label, "field 'appLabel'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkBox = null;
    target.appIcon = null;
    target.appLabel = null;

    this.target = null;
  }
}
