/*
 * Screen that lists installed apps and lets the user tick which ones to save. After injection,
 * afterCreate starts the presenter, which calls back showApps. showApps builds the toolbar, list
 * and FAB, then asks the presenter to load apps. The presenter adds each app through
 * setAppSelected while showLoading and hideLoading toggle the spinner. Item clicks toggle
 * positions in the selection array shared with the adapter, and the FAB passes the adapter's
 * selected packages to saveApps.
 */
package com.prirarix.bittyfree.ui.appchooser;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.malinskiy.materialicons.IconDrawable;
import com.malinskiy.materialicons.Iconify;
import com.prirarix.bittyfree.AppComponent;
import com.prirarix.bittyfree.R;
import com.prirarix.bittyfree.adapters.AppChooserAdapter;
import com.prirarix.bittyfree.data.AppService;
import com.prirarix.bittyfree.tools.DividerItemDecoration;
import com.prirarix.bittyfree.tools.ItemClickSupport;
import com.prirarix.bittyfree.ui.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppChooserActivity extends BaseActivity implements ItemClickSupport.OnItemClickListener,
        AppChooserContract.AppChooserView {

    @Inject AppChooserContract.AppChooserPresenter presenter;

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.fragment_app_chooser_list) RecyclerView recyclerView;

    @BindView(R.id.fragment_app_chooser_fab) FloatingActionButton fab;

    @BindView(R.id.progress) ProgressBar progressBar;


    private List<ApplicationInfo> apps = new ArrayList<>();
    private AppChooserAdapter adapter;

    /**
     * Selection keyed by adapter position and shared with the adapter; it holds only true entries,
     * because unselecting deletes the key.
     */
    private final SparseBooleanArray selected = new SparseBooleanArray();

    private AdView adView;

    @Override protected void injectComponent(AppComponent appComponent) {
        // Builds the activity component with this activity as the view for the presenter module,
        // then fills the @Inject presenter field; this must happen before afterCreate uses the
        // presenter.
        DaggerAppChooserComponent.builder()
                .appComponent(appComponent)
                .appChooserPresenterModule(new AppChooserPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override protected int getLayout() {
        return R.layout.activity_app_chooser;
    }

    @Override protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        presenter.start();
    }

    @Override public void showApps(AppService appService) {
        setupToolbar();
        // The adapter is created here, before loadApps, because the presenter's setAppSelected
        // calls go straight to it.
        setupRecyclerView(appService);
        fab.setImageDrawable(new IconDrawable(this, Iconify.IconValue.zmdi_check)
                .color(ContextCompat.getColor(this, R.color.icons)).sizeDp(48));

        // Load a banner ad if the layout contains one
        adView = (AdView) findViewById(R.id.settings_ad_view);
        final AdRequest request = new AdRequest.Builder()
                .b(AdRequest.a)
                .b("YOUR_TEST_DEVICE_ID")
                .a();
        if (adView != null) adView.loadAd(request);

        presenter.loadApps();
    }

    @Override public void onDestroy() {
        // The presenter throws if it is stopped twice, since stop clears its view reference.
        presenter.stop();
        super.onDestroy();
    }

    @Override public void releasePresenter() {
        presenter.destroy();
    }

    @Override public void onItemClick(int position) {
        // Toggles the tapped position. Example: tapping position 3 once stores 3 as true; tapping
        // it again removes the key, so get(3) reads false.
        if (selected.get(position)) {
            selected.delete(position);
        } else {
            selected.put(position, true);
        }
        adapter.setData(apps, selected);
    }

    @OnClick(R.id.fragment_app_chooser_fab)
    public void save() {
        // Sends the packages the adapter reports as selected; the presenter answers through
        // onSaveSuccess or onSaveError.
        presenter.saveApps(adapter.getSelectedPackages());
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        final ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up button and title are set only when a bar
        // exists.
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle(getResources().getString(R.string.choose_apps_title));
        }
    }

    private void setupRecyclerView(AppService appService) {
        // Add a divider between the views of the list
        recyclerView.addItemDecoration(new DividerItemDecoration(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The click listener is set before the adapter is assigned, so item views that attach
        // later receive the click handler.
        ItemClickSupport
                .attachTo(recyclerView)
                .setOnItemClickListener(this);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new AppChooserAdapter(appService, apps, selected);
        recyclerView.setAdapter(adapter);
    }

    @Override public void setAppSelected(ApplicationInfo appInfo, boolean isSelected) {
        adapter.addApp(appInfo, isSelected);
    }

    @Override public void onSaveSuccess() {
        showMessage("Safe applications list saved");
    }

    @Override public void onSaveError() {
        showMessage("Error saving safe applications. Try again");
    }

    @Override public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the list's layout space while the progress bar shows.
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

}
