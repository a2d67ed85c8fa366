package com.prirarix.bittyfree;

public final class BuildConfig {
}
