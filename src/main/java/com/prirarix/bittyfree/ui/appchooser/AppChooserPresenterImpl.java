/*
 * Presenter for the app chooser. start asks the view to show its list, which leads the view to
 * call loadApps. loadApps reads the saved package names, then sorts the installed apps by label
 * and hands each to the view on the main thread, flagged as saved or not. saveApps writes one
 * AppObject per chosen package and reports success or error to the view. stop drops the view, and
 * destroy closes the storage service.
 */
package com.prirarix.bittyfree.ui.appchooser;

import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;

import com.prirarix.bittyfree.data.AppService;
import com.prirarix.bittyfree.data.RealmService;
import com.prirarix.bittyfree.data.model.AppObject;
import com.prirarix.bittyfree.tools.Utils;
import com.prirarix.bittyfree.ui.common.BasePresenterImpl;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class AppChooserPresenterImpl extends BasePresenterImpl implements AppChooserContract.AppChooserPresenter {

    @NonNull private final RealmService realmService;
    @NonNull private AppChooserContract.AppChooserView view;
    @NonNull private final AppService appService;

    AppChooserPresenterImpl(@NonNull AppChooserContract.AppChooserView view, @NonNull RealmService realmService,
                            @NonNull AppService appService) {
        this.view = view;
        this.realmService = realmService;
        this.appService = appService;
    }

    @Override
    public void start() {
        super.start();
        view.showApps(appService);
    }

    @Override
    public void stop() {
        super.stop();
        // Stopping twice throws, because the first stop leaves view null.
        if (view == null) throw new IllegalStateException("View is already detached");
        view = null;
    }

    @Override public void loadApps() {
        addSubscription(realmService.getPackageNames()
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the subscribing thread, which is the main thread when loadApps
                        // is called from the view's showApps.
                        view.showLoading();
                    }
                })
                .observeOn(Schedulers.computation())
                .subscribe((List localApps) -> queryInstalledApps(localApps)));
    }

    /**
     * The raw localApps list is only searched with contains against package name strings. Sorting
     * runs on the computation scheduler and each app is delivered on the main thread, where
     * Android view updates must happen. toSortedList waits for the full list, so no app appears
     * before all are sorted.
     */
    void queryInstalledApps(List localApps) {
        // Sort the installed apps by label and emit them one by one
        addSubscription(appService.getInstalledApps()

                .toSortedList((ApplicationInfo app1, ApplicationInfo app2) -> compareApps(app1, app2))

                .flatMap(Observable::from)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ApplicationInfo appInfo) -> showAppState(localApps, appInfo)));
    }

    Integer compareApps(ApplicationInfo app1, ApplicationInfo app2) {
        return compareLabels(app1, app2);
    }

    void showAppState(List localApps, ApplicationInfo app) {
        view.hideLoading();
        // selected is true when the app's package name is among the saved names.
        view.setAppSelected(app, localApps.contains(app.packageName));
    }

    /**
     * Case-insensitive label order: labels "alpha" and "Beta" give a negative result, so "alpha"
     * comes first.
     */
    private Integer compareLabels(ApplicationInfo app1, ApplicationInfo app2) {
        final String app1Label = appService.getAppLabel(app1.packageName);
        final String app2Label = appService.getAppLabel(app2.packageName);
        return app1Label.compareToIgnoreCase(app2Label);
    }

    @Override
    public void saveApps(List<String> checkedApps) {
        // The three callbacks, in order, write the objects, report success, and log and report an
        // error.
        realmService.getRealm()
                .a(realm -> writeAppObjects(checkedApps, realm),
                        () -> notifySaveSuccess(),
                        error -> handleSaveError(error));
    }

    void writeAppObjects(List<String> checkedApps, Realm realm) {
        // Clear all previous selected apps
        realm.a(AppObject.class).a().b();

        // With an empty checkedApps list no objects are built, so only the preceding call changes
        // stored data.
        final List<AppObject> appObjects = new ArrayList<>();
        for (int i = 0; i < checkedApps.size(); i++) {
            AppObject appObject = new AppObject();
            // Each package's icon and label are looked up at save time, and the icon is stored as
            // encoded bytes.
            appObject.setIconBytes(Utils.encodeIcon(appService.getAppIcon(checkedApps.get(i))));
            appObject.setLabelText(appService.getAppLabel(checkedApps.get(i)));
            appObject.setPackageNameText(checkedApps.get(i));
            appObjects.add(appObject);
        }
        realm.a(appObjects);
    }

    void notifySaveSuccess() {
        view.onSaveSuccess();
    }

    void handleSaveError(Throwable error) {
        Timber.e(error.getMessage());
        view.onSaveError();
    }

    @Override public void destroy() {
        realmService.close();
    }
}
