package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * A singleton List {@link Function} to map {@link ModelInput} to the {@link Model}.
 */
public final class SingletonListMapper implements Function<ModelInput, List<Model>> {

    public static final Function<ModelInput, List<Model>> INSTANCE = new SingletonListMapper();

    @Override
    public final List<Model> apply(ModelInput input) {
        // Always yields a one-element, immutable list; callers cannot add to or remove from it.
        return Collections.singletonList(ModelMapper.map(input));
    }
}
