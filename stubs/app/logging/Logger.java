// Stand-in name: app.logging.Logger is another spelling of Timber's calls (a tag, then a debug or
// info message), handing on to Timber.
package app.logging;

import timber.log.Timber;

public final class Logger {
    public void tag(String tag) { Timber.tag(tag); }

    public void debug(String tag, String message) { Timber.tag(tag).d(message); }

    public void info(String tag, String message) { Timber.tag(tag).i(message); }

    public void debug(String message) { Timber.d(message); }
}
