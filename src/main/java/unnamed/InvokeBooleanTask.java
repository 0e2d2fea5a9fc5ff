/*
 * Reflectively calls a method and records its boolean outcome in the shared callback.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class InvokeBooleanTask extends ReflectiveTask {
    public InvokeBooleanTask(ReflectiveContext context, String className, String methodName, ResultMessage.Callback callback, int requestId, int taskId) {
        // The last super argument is always 48, whatever taskId is passed.
        super(context, className, methodName, callback, requestId, 48);
    }

    @Override
    public final void runTask() throws IllegalAccessException, InvocationTargetException {
        // The failure result is set before the call, so if invoke throws, the exception leaves
        // runTask and the callback keeps ENUM_FAILURE.
        callback.setResult(ResultCode.ENUM_FAILURE);
        // A null receiver only works for a static method, and the return value is unboxed, so a
        // null Boolean throws NullPointerException.
        boolean result = (boolean) method.invoke(null, target.getArgs());
        synchronized (callback) {
            if (result) {
                callback.setResult(ResultCode.ENUM_TRUE);
            } else {
                callback.setResult(ResultCode.ENUM_FALSE);
            }

        }
    }
}
