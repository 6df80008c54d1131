// Stand-in name: B7.e_2 is a minified date formatter; h sets its locale and d formats a date,
// handing on to java.text's date and time format for that locale.
package B7;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public final class e_2 {
    private Locale locale = Locale.getDefault();

    public void h(Locale locale) { this.locale = locale; }

    public String d(Date date) { return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale).format(date); }
}
