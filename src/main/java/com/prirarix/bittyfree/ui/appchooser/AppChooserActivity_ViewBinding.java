/*
 * Binds the activity's toolbar, list, FAB and progress bar from the source view and wires the
 * FAB's click to save. unbind clears those fields and the click handler so the activity keeps no
 * view references.
 */
package com.prirarix.bittyfree.ui.appchooser;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirarix.bittyfree.R;
import com.prirarix.bittyfree.ui.common.BaseActivity_ViewBinding;

public class AppChooserActivity_ViewBinding<T extends AppChooserActivity> extends BaseActivity_ViewBinding<T> {
  private View fabView;

  @UiThread
  public AppChooserActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // A required lookup fails when an id is absent or has the wrong type, and it names the field
    // in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_app_chooser_list, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_app_chooser_fab, "field 'fab' and method 'save'");
    target.fab = Utils.castView(view, R.id.fragment_app_chooser_fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.save();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.toolbar = null;
    target.recyclerView = null;
    target.fab = null;
    target.progressBar = null;

    // fabView is kept only so this listener can be removed here.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
