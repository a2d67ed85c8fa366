/*
 * Declares the application-wide Dagger component over the AppModule bindings, plus a static helper
 * that builds it from the running BittyApplication.
 */
package com.prirarix.bittyfree;

import com.prirarix.bittyfree.tools.ApplicationScope;

import dagger.Component;

/**
 * Top-level component for our application-wide graph.
 */
@ApplicationScope
@Component(modules = AppModule.class)
public interface AppComponent extends BittyGraph {
    final class Initializer {

        private Initializer() {
        }

        /**
         * Passes the application into AppModule so its providers can hand it out.
         */
        static AppComponent create(BittyApplication app) {
            return DaggerAppComponent.builder()
                    .appModule(new AppModule(app))
                    .build();
        }
    }
}
