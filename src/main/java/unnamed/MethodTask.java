package unnamed;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Looks up a static method by its class and method names, then lets the subclass use it. A failure
 * is logged with the task's id and request id.
 */
public abstract class MethodTask implements Runnable {
    public final String className;
    public final String methodName;
    public final int requestId;
    public final int taskId;
    /**
     * Set by run just before useMethod, so subclasses can read it there.
     */
    public Method method;

    public MethodTask(String className, String methodName, int requestId, int taskId) {
        this.className = className;
        this.methodName = methodName;
        this.requestId = requestId;
        this.taskId = taskId;
    }

    public abstract void useMethod() throws IllegalAccessException, InvocationTargetException;

    /**
     * Failures are logged rather than rethrown, so the running thread goes on. Errors still
     * propagate.
     */
    @Override
    public final void run() {
        try {
            method = findMethod();
            useMethod();
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w("MethodTask", "Task " + taskId + " of request " + requestId + " failed", e);
        }
    }

    /** The first public method of that name in the named class. */
    public Method findMethod() throws ClassNotFoundException, NoSuchMethodException {
        // Class.forName also initializes the class. getMethods includes inherited public methods
        // in no fixed order, and overloads match by name alone.
        for (Method method : Class.forName(className).getMethods()) {
            if (method.getName().equals(methodName)) {
                return method;
            }
        }
        // The message names the pair as "Class.method" for the log.
        throw new NoSuchMethodException(className + "." + methodName);
    }
}
