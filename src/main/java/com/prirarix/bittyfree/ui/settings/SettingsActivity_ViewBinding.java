/*
 * Binds SettingsActivity's toolbar through Butter Knife: the constructor requires R.id.toolbar in
 * the source view, and unbind clears it after the base binding is released.
 */
package com.prirarix.bittyfree.ui.settings;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.prirarix.bittyfree.R;
import com.prirarix.bittyfree.ui.common.BaseActivity_ViewBinding;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread public SettingsActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override public void unbind() {
        // Read into a local before super.unbind(), so the toolbar can still be cleared on that
        // activity afterwards.
        T target = this.target;

        super.unbind();

        target.mToolbar = null;
    }
}
