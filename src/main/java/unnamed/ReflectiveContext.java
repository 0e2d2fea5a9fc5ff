package unnamed;

/**
 * The arguments a reflective task passes to the method it invokes.
 */
public class ReflectiveContext {
    public final Object[] args;

    /**
     * The array is stored as given and getArgs returns that same array, not a copy.
     */
    public ReflectiveContext(Object... args) {
        this.args = args;
    }

    public Object[] getArgs() {
        return args;
    }
}
