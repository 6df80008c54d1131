/*
 * Orders Application objects by name with String.compareTo, so the order is case-sensitive, by
 * character code, and both arguments must be Applications.
 */
package app.ui;

import com.dzboot.ovpn.data.models.Application;

import java.util.Comparator;

public final class ApplicationNameComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int defaultId = AllowedAppsFragment.DEFAULT_ID;
        return Integer.valueOf(((Application) obj).getName().compareTo(((Application) obj2).getName())).intValue();
    }
}
