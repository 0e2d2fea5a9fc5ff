/*
 * A members injector for InjectedType whose injectMembers does nothing to the instance.
 */
package unnamed;

import dagger.MembersInjector;

public final class EmptyMembersInjector implements MembersInjector<InjectedType> {
    @Override
    public void injectMembers(InjectedType instance) {
    }
}
