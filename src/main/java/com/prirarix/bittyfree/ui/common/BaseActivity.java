package com.prirarix.bittyfree.ui.common;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prirarix.bittyfree.AppComponent;
import com.prirarix.bittyfree.BittyApplication;
import com.prirarix.bittyfree.R;

import rx.subscriptions.CompositeSubscription;

/**
 * Base activity that injects its component, binds its views and
 * releases its presenter when it is destroyed without a saved state.
 */
public abstract class BaseActivity extends AppCompatActivity {

  private final CompositeSubscription subscriptions = new CompositeSubscription();

  /**
   * Set when the system saves instance state and cleared when the activity resumes. While true,
   * onDestroy keeps the presenter and view bindings instead of releasing them.
   */
  private boolean stateSaved = false;

  private Unbinder unbinder;

  @BindView(R.id.coordinator)
  CoordinatorLayout coordinator;

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection runs before setContentView, so injected fields are ready before any binding or
    // afterCreate code uses them.
    injectComponent(BittyApplication.from(this).getAppComponent());

    setContentView(getLayout());
    // This must follow setContentView, because the coordinator view does not exist until the
    // layout is set.
    unbinder = ButterKnife.bind(this);

    if (stateSaved) {
      stateSaved = false;
    }

    afterCreate(savedInstanceState);
  }

  /**
   * Use this to set up additional features like toolbar, fragments, and view objects
   * @param savedInstanceState if not {@code null}, a successful restore
   */
  @CallSuper
  protected void afterCreate(@Nullable Bundle savedInstanceState) {}

  /**
   * Use this to build your injectable component, that constructs your view and presenter
   * @param applicationComponent get the application component
   */
  protected abstract void injectComponent(AppComponent applicationComponent);

  /**
   * Sub-classes must return the layout resource id
   * @return layout resource id
   */
  @LayoutRes
  protected abstract int getLayout();

  @Override
  @CallSuper
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    stateSaved = true;
  }

  @Override
  @CallSuper
  protected void onPause() {
    super.onPause();
  }

  @Override
  @CallSuper
  protected void onResume() {
    super.onResume();
    stateSaved = false;
  }

  @Override
  @CallSuper
  protected void onDestroy() {
    // Only a destroy with no state saved since the last resume clears subscriptions, releases the
    // presenter and unbinds. A second unbind would throw.
    if (!stateSaved) {
      subscriptions.unsubscribe();
      releasePresenter();
      unbinder.unbind();
    }

    super.onDestroy();
  }

  /**
   * Called only from onDestroy when no state was saved. Subclasses free the presenter's resources
   * here.
   */
  protected abstract void releasePresenter();

  protected final void showMessage(@NonNull String message) {
    // Needs the coordinator to be bound, so call this only after onCreate and before the final
    // unbind.
    Snackbar.make(coordinator, message, Snackbar.LENGTH_LONG).show();
  }
}
