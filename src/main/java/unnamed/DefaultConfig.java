package unnamed;

/**
 * The config used when no other source is set: disabled.
 */
public final class DefaultConfig implements Config {
    /**
     * Answers false for every instance.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }
}
