package unnamed;

import android.content.Context;

/**
 * The Android context reflective tasks collect in.
 */
public class TaskEnvironment {
    public final Context context;

    /**
     * Stores the context unchanged; getContext returns that same object.
     */
    public TaskEnvironment(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
