package unnamed;

/**
 * The state used when no other source is set: inactive.
 */
public final class DefaultState implements State {
    /**
     * Answers false for every instance.
     */
    @Override
    public boolean isActive() {
        return false;
    }
}
