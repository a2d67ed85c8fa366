package com.prirarix.bittyfree;

import com.prirarix.bittyfree.data.AppService;
import com.prirarix.bittyfree.data.RealmService;

/**
 * The contract that {@link AppComponent} implements.
 */
interface BittyGraph {

    /**
     * Performs no field injection, because the component's implementation is a no-op.
     */
    void inject(BittyApplication target);

    AppService getAppService();

    RealmService getRealmService();

}
