package com.dzboot.ovpn.data.models;

import android.graphics.drawable.Drawable;

/**
 * An installed app on the allowed-apps screen. Active apps use the VPN; the others are in the
 * stored excluded set.
 */
public class Application {
    private final String name;
    private final String packageName;
    private final Drawable icon;
    private boolean active = true;

    public Application(String name, String packageName, Drawable icon) {
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
