/*
 * Realm model holding an app's icon bytes, label and package name. The public getters and setters
 * delegate to the short proxy accessors b, c, d, e and f, and each of those reads or writes one of
 * the three private fields.
 */
package com.prirarix.bittyfree.data.model;

import io.realm.AppObjectRealmProxyInterface;
import io.realm.RealmObject;

public class AppObject extends RealmObject implements AppObjectRealmProxyInterface {
    private byte[] icon;
    private String label;
    private String packageName;

    public byte[] getIconBytes() {
        return d();
    }

    public void setIconBytes(byte[] icon) {
        b(icon);
    }

    public String getLabelText() {
        return e();
    }

    public void setLabelText(String label) {
        c(label);
    }

    public String getPackageNameText() {
        return f();
    }

    public void setPackageNameText(String packageName) {
        d(packageName);
    }

    //Field accessors required by the Realm proxy interface
    @Override
    public void b(byte[] icon) {
        this.icon = icon;
    }

    @Override
    public void c(String label) {
        this.label = label;
    }

    @Override
    public void d(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public byte[] d() {
        return icon;
    }

    @Override
    public String e() {
        return label;
    }

    @Override
    public String f() {
        return packageName;
    }
}
