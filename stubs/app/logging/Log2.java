// Stand-in name: app.logging.Log2.logger is another spelling of Timber (see Logger).
package app.logging;

public final class Log2 {
    public static final Logger logger = new Logger();
}
