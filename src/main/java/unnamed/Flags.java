package unnamed;

/** The app's flags. */
public final class Flags {
    /** Whether view metrics include their fourth value. */
    public static final Flag INCLUDE_FOURTH_METRIC = new Flag(Boolean.FALSE);
}
