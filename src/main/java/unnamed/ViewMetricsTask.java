/*
 * Collects view measurements through reflection and records them as a ViewMetrics proto. collect
 * calls the method field with a null receiver, passing the view, the display metrics and a flag
 * value. It parses the returned string into a LongQuad and copies its values into a builder. The
 * built message is stored on signalBuilder.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ViewMetricsTask extends ReflectionTask {
    public final View view;

    public ViewMetricsTask(TaskEnvironment environment, String className, String methodName, ProtoMessages.Report report, int requestId, int signalId, View view) {
        // The fixed 57 is passed to the superclass in place of the signalId argument.
        super(environment, className, methodName, report, requestId, 57);
        this.view = view;
    }

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        // A null view skips collection and leaves signalBuilder untouched.
        if (this.view != null) {
            Flag flag = Flags.INCLUDE_FOURTH_METRIC;
            // The same flag value decides what the reflected method is asked for and whether the
            // fourth field is set, so the two stay consistent.
            boolean includeFourth = (Boolean) FlagStore.current().getValue(flag);
            DisplayMetrics displayMetrics = contextSource.getContext().getResources().getDisplayMetrics();
            LongQuad longQuad = new LongQuad((String) method.invoke(null, this.view, displayMetrics, includeFourth));
            ProtoMessages.ViewMetrics.Builder builder = ProtoMessages.ViewMetrics.newBuilder();
            // The first three values are unboxed here, so each must be present in the parsed
            // string.
            builder.setFirst(longQuad.first.longValue());
            builder.setSecond(longQuad.second.longValue());
            builder.setThird(longQuad.third.longValue());
            if (includeFourth) {
                builder.setFourth(longQuad.fourth);
            }
            // Replaces any value already on signalBuilder with this message.
            this.signalBuilder.setValue(builder.build());
        }
    }
}
