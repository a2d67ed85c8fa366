/*
 * Boots the app process: it starts the ads SDK and leak detection, builds the dependency component
 * and sets Realm's default configuration. The component then reaches the rest of the app through
 * from and getAppComponent.
 */
package com.prirarix.bittyfree;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.squareup.leakcanary.LeakCanary;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class BittyApplication extends Application {

    private AppComponent appComponent;

    public static BittyApplication from(Context context) {
        // The cast throws ClassCastException if the application context is not a BittyApplication.
        return (BittyApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the SDK before executing any other operations,
        MobileAds.initialize(this, "");

        LeakCanary.install(this);

        // Building the component before Realm init works because its providers request a Realm
        // only when getRealmService is called later.
        initComponent();
        initRealm();
    }

    private void initRealm() {
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().a().build());
    }

    private void initComponent() {
        appComponent = AppComponent.Initializer.create(this);
        appComponent.inject(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

}
