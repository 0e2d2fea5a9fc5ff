package unnamed;

/** The outcome a task reports. */
public enum ResultCode {
    /**
     * Declaration order fixes ordinal() and compareTo; adding or moving a constant shifts both.
     */
    ENUM_FAILURE,
    ENUM_TRUE,
    ENUM_FALSE
}
