package unnamed;

import com.google.android.gms.internal.ads.zzaya;

/**
 * A {@link Runnable} that calls {@code d()} on the wrapped ad object.
 */
public final class RunnableAdapter implements Runnable {

    /**
     * The call in run is forwarded to this object unchanged.
     */
    public final zzaya target;

    public RunnableAdapter(zzaya target) {
        this.target = target;
    }

    /**
     * Factory form of the constructor, returning the adapter typed as a plain Runnable.
     */
    public static Runnable create(zzaya target) {
        return new RunnableAdapter(target);
    }

    @Override
    public void run() {
        target.d();
    }
}
