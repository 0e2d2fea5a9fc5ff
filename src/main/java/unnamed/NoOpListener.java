/*
 * Shared AdFlagListener with an empty body, exposed as NO_OP for callers that must pass a listener
 * but want no reaction.
 */
package unnamed;

import android.content.Context;

/**
 * Listener that ignores every call.
 */
public final class NoOpListener implements AdFlagListener {
    public static final AdFlagListener NO_OP = new NoOpListener();

    @Override
    public final void onFlag(boolean flagged, Context context) {
    }
}
