/*
 * Supplies the component with the application object, an AppService built on it, the default Realm
 * and a RealmService wrapping that Realm. No method is scoped, so each request runs its method
 * again.
 */
package com.prirarix.bittyfree;

import com.prirarix.bittyfree.data.AppService;
import com.prirarix.bittyfree.data.RealmService;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

@Module
class AppModule {

    private final BittyApplication application;

    AppModule(BittyApplication application) {
        this.application = application;
    }

    @Provides
    BittyApplication provideApplication() {
        return application;
    }

    @Provides
    AppService provideAppService(BittyApplication application) {
        return new AppService(application);
    }

    @Provides
    Realm provideRealm() {
        // Needs Realm's default configuration set before the first request.
        return Realm.getDefaultInstance();
    }

    @Provides
    RealmService provideRealmService(Realm realm) {
        return new RealmService(realm);
    }

}
