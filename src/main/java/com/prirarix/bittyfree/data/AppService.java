/*
 * Lists the launchable installed apps and looks up an app's icon, label and package details, all
 * through the PackageManager of the Context given at construction. getInstalledApps turns the
 * installed application list into an Observable and filters it through hasLaunchIntent. getAppIcon
 * and getAppLabel each go through getApplicationInfo, which returns null for a missing package.
 */
package com.prirarix.bittyfree.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.prirarix.bittyfree.tools.Utils;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class AppService {
    private final Context context;

    public AppService(Context context) {
        this.context = context;
    }

    /**
     * The list is fetched synchronously when this method is called, not when the Observable is
     * subscribed; the launch-intent check runs for each item as it is emitted.
     */
    public Observable<ApplicationInfo> getInstalledApps() {
        //List of app info objects
        List<ApplicationInfo> list = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

        //Convert list to an observable and keep only apps that have a launch intent
        return Observable.from(list).filter(new Func1<ApplicationInfo, Boolean>() {
                @Override
                public Boolean call(ApplicationInfo applicationInfo) {
                    return hasLaunchIntent(applicationInfo);
                }
            });
    }

    /**
     * A null launch intent means the package offers no entry that can be launched, so
     * getInstalledApps drops it.
     */
    Boolean hasLaunchIntent(ApplicationInfo applicationInfo) {
        return context.getPackageManager().getLaunchIntentForPackage(applicationInfo.packageName) != null;
    }

    public Drawable getAppIcon(String packageName) {
        Drawable icon;
        // Icons that load as a LayerDrawable are passed through Utils.convertLayerDrawable; any
        // other drawable is returned as loaded.
        if (getApplicationInfo(packageName).loadIcon(context.getPackageManager()) instanceof LayerDrawable) {
            icon = Utils.convertLayerDrawable(context, (LayerDrawable) getApplicationInfo(packageName).loadIcon(context.getPackageManager()));
        }
        else {
            icon = getApplicationInfo(packageName).loadIcon(context.getPackageManager());
        }
        return icon;
    }

    public String getAppLabel(String packageName) {
        return getApplicationInfo(packageName).loadLabel(context.getPackageManager()).toString();
    }

    public PackageInfo getPackageInfo(String packageName) {
        PackageInfo packageInfo = null;

        try {
            // One call requests activities, receivers, providers, services, meta-data, shared
            // library files, URI permission patterns, permissions and configurations; for an
            // unknown package the exception message is logged and null is returned, so callers
            // must check the result.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES | PackageManager.GET_RECEIVERS | PackageManager.GET_PROVIDERS | PackageManager.GET_SERVICES | PackageManager.GET_META_DATA | PackageManager.GET_SHARED_LIBRARY_FILES | PackageManager.GET_URI_PERMISSION_PATTERNS | PackageManager.GET_PERMISSIONS | PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e.getMessage());
        }

        return packageInfo;
    }

    /**
     * Returns null for a package that is not installed, without logging. getAppIcon and getAppLabel
     * use the result directly, so they expect an installed package.
     */
    public ApplicationInfo getApplicationInfo(String packageName) {
        ApplicationInfo applicationInfo = null;
        try {
            // Flags of 0 request only the basic ApplicationInfo fields, which is all that the icon
            // and label lookups read.
            applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignored) { }

        return applicationInfo;
    }
}
