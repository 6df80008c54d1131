package com.dzboot.ovpn.data.models;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import app.locale.CountryNames;
import app.strings.StringDecryptor;
import app.ui2.PrefsStore;

import com.dzboot.ovpn.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;

/**
 * A VPN server as the API lists it and the servers table stores it. The automatic server (id 0)
 * stands for "let the app choose".
 */
public class Server implements Serializable {
    public static final int AUTO_ID = 0;
    public static final Companion Companion = new Companion();
    public static final Companion Companion_2 = Companion;

    private int id;
    private String name;
    private String countryCode;
    private String city;
    private String ip;
    private boolean free;
    private int ping;
    private int connectedDevices;
    private int order;
    /** Minutes a free user may stay connected to this server; 0 is no limit. */
    private long freeConnectDuration;

    public Server(int id, String name, String countryCode, String city, String ip, boolean free, int ping, int connectedDevices, int order) {
        this.id = id;
        this.name = name;
        this.countryCode = countryCode;
        this.city = city;
        this.ip = ip;
        this.free = free;
        this.ping = ping;
        this.connectedDevices = connectedDevices;
        this.order = order;
    }

    public static final class Companion {
        public Server auto() {
            return new Server(AUTO_ID, "Auto", "", "", "", true, 0, 0, -1);
        }
    }

    public boolean isAuto() {
        return id == AUTO_ID;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCity() {
        return city;
    }

    public String getIp() {
        return ip;
    }

    public boolean isFree() {
        return free;
    }

    public int getPing() {
        return ping;
    }

    public void setPing(int ping) {
        this.ping = ping;
    }

    public int getConnectedDevices() {
        return connectedDevices;
    }

    public int getOrder() {
        return order;
    }

    public long getFreeConnectDuration() {
        return freeConnectDuration;
    }

    public void setFreeConnectDuration(long minutes) {
        freeConnectDuration = minutes;
    }

    /** The country's name in the user's language; the automatic server's own name. */
    public String getLocationName(Context context) {
        return isAuto() || countryCode == null || countryCode.isEmpty() ? name : CountryNames.displayName(PrefsStore.getLanguageCode(), countryCode);
    }

    /** The country's flag (a drawable named by the country code), or the placeholder. */
    public Drawable getFlagDrawable(Context context, Drawable placeholder) {
        int flag = countryCode == null || countryCode.isEmpty() ? 0
                : context.getResources().getIdentifier(countryCode.toLowerCase(Locale.ROOT), "drawable", context.getPackageName());
        return flag != 0 ? ResourcesCompat.getDrawable(context.getResources(), flag, null) : placeholder;
    }

    /**
     * The automatic server's selection modes, as the settings list them: the stored values are the
     * hidden tokens the server choice compares (the first, its default, asks the API for the best
     * server; then the lowest ping; then a random server).
     */
    public static CharSequence[] getAutoModeValues() {
        return new CharSequence[]{StringDecryptor.decrypt(-7819153178168980649L), StringDecryptor.decrypt(-7819161149628282025L),
                StringDecryptor.decrypt(-7819161188282987689L)};
    }

    public static CharSequence[] getAutoModeEntries(Context context) {
        return new CharSequence[]{context.getString(R.string.auto_mode_best), context.getString(R.string.auto_mode_ping),
                context.getString(R.string.auto_mode_random)};
    }

    /** The mode's label; an unknown mode is the default one, as the server choice treats it. */
    public static String getAutoModeString(Context context, String mode) {
        int index = Arrays.asList(getAutoModeValues()).indexOf(mode);
        return getAutoModeEntries(context)[Math.max(index, 0)].toString();
    }
}
