package config;

/** Build configuration: this build is the pro variant, whose badge the connected screen shows. */
public final class AppConfig {
    public static final boolean proEnabled = true;
}
