package unnamed;

/**
 * Declares no members, so injection performs nothing for InjectedType.
 */
public final class EmptyMembersInjector implements MembersInjector<InjectedType> {}
