/*
 * Shows the installed-apps list in a grid and routes the settings menu item to the PIN entry
 * screen. Creation injects the presenter, whose start calls back into showService to set up the
 * toolbar and build the adapter. Each resume asks the presenter to load apps, and the results
 * arrive in showApps, which replaces the adapter's data. Destruction stops the presenter before
 * the base class decides whether to release it.
 */
package com.prirarix.bittyfree.ui.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.prirarix.bittyfree.AppComponent;
import com.prirarix.bittyfree.R;
import com.prirarix.bittyfree.adapters.SafeAppsAdapter;
import com.prirarix.bittyfree.data.AppService;
import com.prirarix.bittyfree.data.model.AppObject;
import com.prirarix.bittyfree.ui.common.BaseActivity;
import com.prirarix.bittyfree.ui.pinentry.PinEntryActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BittyActivity extends BaseActivity implements BittyContract.BittyView {

  @Inject
  BittyContract.BittyPresenter presenter;

  @BindView(R.id.app_recycler_view)
  RecyclerView recyclerView;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  /**
   * Starts empty and serves only as the adapter's initial list; later data comes through showApps.
   */
  private final List<AppObject> appList = new ArrayList<AppObject>();

  private SafeAppsAdapter adapter;

  @Override
  protected void injectComponent(final AppComponent applicationComponent) {
    DaggerBittyComponent.builder()
        .appComponent(applicationComponent)
        .bittyPresenterModule(new BittyPresenterModule(this))
        .build()
        .inject(this);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_bitty;
  }

  @Override
  protected void afterCreate(final Bundle savedInstanceState) {
    super.afterCreate(savedInstanceState);
    // Must run during creation: start leads to showService, which creates the adapter that
    // showApps later writes to.
    presenter.start();
  }

  @Override
  protected void onDestroy() {
    // Runs before super.onDestroy, which calls releasePresenter only when no state was saved since
    // the last resume. stop detaches the view and throws if called twice on the same presenter.
    presenter.stop();
    super.onDestroy();
  }

  @Override
  public void releasePresenter() {
    presenter.destroy();
  }

  @Override
  public void showService(AppService appService) {
    this.setupToolbar();
    this.setupRecyclerView(appService);
  }

  @Override
  protected void onResume() {
    super.onResume();
    overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

    // Runs on every resume, so each return to this screen adds another load subscription until
    // stop clears them.
    presenter.loadApps();
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is not called, so back sends the user to the home screen without
    // finishing this activity.
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_HOME);
    startActivity(intent);
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    getMenuInflater().inflate(R.menu.menu_main, menu);

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    boolean ret;

    switch (item.getItemId()) {
      case R.id.parent_settings:
        startActivity(new Intent(this, PinEntryActivity.class));
        overridePendingTransition(R.anim.pull_up_from_bottom, R.anim.hold);

        ret = true;
        break;

      default:
        ret = super.onOptionsItemSelected(item);
    }

    return ret;
  }

  private void setupToolbar() {
    setSupportActionBar(toolbar);

    final ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setDisplayShowHomeEnabled(true);
      ab.setDisplayUseLogoEnabled(true);
      ab.setLogo(R.mipmap.ic_launcher);
    }
  }

  private void setupRecyclerView(AppService appService) {
    recyclerView.setHasFixedSize(true);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // Three columns in portrait, five for any other orientation.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    } else {
      recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
    }
    adapter = new SafeAppsAdapter(getApplicationContext(), appService, appList);
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void showApps(List<AppObject> appObjectList) {
    adapter.setData(appObjectList);
  }
}
