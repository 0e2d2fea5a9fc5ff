package unnamed;

/** Builds a message from the values set on it. */
public interface ProtoBuilder {
    /**
     * Returns Object, so callers cast to the message type.
     */
    Object build();
}
