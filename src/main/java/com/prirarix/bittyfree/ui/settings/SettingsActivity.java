/*
 * Hosts the settings screen after PIN entry. On creation, injectComponent builds a
 * DaggerSettingsComponent whose module wraps this activity as the view, and afterCreate then
 * starts the presenter. initViews installs the toolbar, places SettingsFragment in the container
 * and loads the banner ad. onDestroy tears down the ad and stops the presenter, and
 * releasePresenter destroys the presenter.
 */
package com.prirarix.bittyfree.ui.settings;

import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.venmo.android.pin.PinListener;
import com.prirarix.bittyfree.AppComponent;
import com.prirarix.bittyfree.R;
import com.prirarix.bittyfree.ui.common.BaseActivity;

import javax.inject.Inject;

/**
 * Initial settings activity after the user enters a pin
 */
public class SettingsActivity extends BaseActivity implements PinListener, SettingsContract.SettingsView{

    @Inject SettingsContract.SettingsPresenter presenter;

    @BindView(R.id.toolbar) Toolbar mToolbar;

    private AdView adView;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Passing this lets the component's view provider return this activity as the
        // SettingsView.
        DaggerSettingsComponent.builder().appComponent(appComponent)
                .settingsPresenterModule(new SettingsPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_parent_settings;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The base setup runs before start(), so by then the injected presenter and the bound
        // toolbar are ready.
        super.afterCreate(savedInstanceState);
        presenter.start();
    }

    @Override protected void onDestroy() {
        // adView is set only in initViews, so it stays null if that never ran.
        if (adView != null) {
            adView.c();
        }
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public void releasePresenter() {
        presenter.destroy();
    }

    @Override
    public void onBackPressed() {
        // Pop settings fragments before leaving the activity
        FragmentManager fm = getFragmentManager();
        // With zero back-stack entries the default back handling runs and the activity closes.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onValidated() {
        // recreate() rebuilds the activity, which means a fresh injection and a new presenter
        // start; onPinCreated does the same.
        recreate();
    }

    @Override
    public void onPinCreated() {
        recreate();
    }

    @Override
    public void initViews() {
        // Toolbar
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Add the settings fragment
        getFragmentManager().beginTransaction().replace(R.id.container, new SettingsFragment()).commit();

        // Add ad view
        adView = (AdView)findViewById(R.id.settings_ad_view);
        AdRequest adRequest = new AdRequest.Builder()
                .b(AdRequest.a)
                .b("9F54C222FEEF5529841D655040886EC1")
                .a();
        // findViewById returns null when the layout has no settings_ad_view, and the ad load is
        // skipped in that case.
        if(adView != null) {
            adView.loadAd(adRequest);
        }
    }
}
