/*
 * Wraps the given input, even null, in a new Model on every call.
 */
package unnamed;

public final class ModelMapper {
    public static Model map(ModelInput input) {
        return new Model(input);
    }
}
