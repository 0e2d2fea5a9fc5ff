package unnamed;

/**
 * The model built from one input.
 */
public final class Model {
    public final ModelInput input;

    /**
     * Keeps the input exactly as given.
     */
    public Model(ModelInput input) {
        this.input = input;
    }
}
