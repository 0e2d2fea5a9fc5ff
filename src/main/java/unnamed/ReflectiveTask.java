package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * A method task that invokes its method with the context's arguments and reports through the
 * callback.
 */
public abstract class ReflectiveTask extends MethodTask {
    public final ReflectiveContext target;
    public final ResultMessage.Callback callback;

    public ReflectiveTask(ReflectiveContext target, String className, String methodName, ResultMessage.Callback callback, int requestId, int taskId) {
        super(className, methodName, requestId, taskId);
        this.target = target;
        this.callback = callback;
    }

    public abstract void runTask() throws IllegalAccessException, InvocationTargetException;

    /**
     * Final, so every subclass runs through runTask; its access and invocation exceptions reach
     * the caller of useMethod unchanged.
     */
    @Override
    public final void useMethod() throws IllegalAccessException, InvocationTargetException {
        runTask();
    }
}
