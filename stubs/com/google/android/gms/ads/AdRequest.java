// Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service this project does not
// rebuild; there is no ad server here.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    /** The id that stands for any emulator among the test devices. */
    public static final String a = "emulator";

    private final Set<String> testDevices;

    private AdRequest(Set<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final Set<String> testDevices = new HashSet<>();

        /** Adds a test device. */
        public Builder b(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        /** Builds the request. */
        public AdRequest a() {
            return new AdRequest(testDevices);
        }
    }
}
