package base;

/** Build flags of the main screen: whether the statistics card is left out. */
public final class AppFlags {
    public static final boolean statsHidden = false;
}
