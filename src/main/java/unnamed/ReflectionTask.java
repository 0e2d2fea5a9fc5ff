package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * A method task that collects a signal with its method, in the environment's context, into the
 * report.
 */
public abstract class ReflectionTask extends MethodTask {
    public final TaskEnvironment contextSource;
    public final ProtoMessages.Report signalBuilder;

    public ReflectionTask(TaskEnvironment environment, String className, String methodName, ProtoMessages.Report report, int requestId, int signalId) {
        // The signal id fills MethodTask's task id, so failure logs show it after "Task".
        super(className, methodName, requestId, signalId);
        this.contextSource = environment;
        this.signalBuilder = report;
    }

    /**
     * Called after run has already found the method.
     */
    public abstract void collect() throws IllegalAccessException, InvocationTargetException;

    @Override
    public final void useMethod() throws IllegalAccessException, InvocationTargetException {
        collect();
    }
}
