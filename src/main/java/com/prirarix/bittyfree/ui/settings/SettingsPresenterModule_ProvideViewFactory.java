/*
 * Dagger factory whose get() returns the view held by the module, the same instance each time, and
 * throws NullPointerException with the given message if that view is null.
 */
package com.prirarix.bittyfree.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsPresenterModule_ProvideViewFactory implements Factory<SettingsContract.SettingsView> {
    private final SettingsPresenterModule module;

    public SettingsPresenterModule_ProvideViewFactory(SettingsPresenterModule module) {
        // Checked only when Java assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public SettingsContract.SettingsView get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingsContract.SettingsView> create(SettingsPresenterModule module) {
        return new SettingsPresenterModule_ProvideViewFactory(module);
    }
}
