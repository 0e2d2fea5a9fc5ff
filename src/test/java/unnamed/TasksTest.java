/*
 * Runs each task type to the end against small test doubles and checks what it produced. The
 * static methods here are called by reflection, and tasks write their output to the shared list.
 * Covers log entry formatting and dropping, boolean results from a reflective call, view metrics
 * parsed from a returned map string, and tasks that run on another thread or prepare before
 * dispatch.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    final List<Object> out = new ArrayList<>();

    /**
     * A reflection target whose result depends on the argument given to it.
     */
    public static boolean isEven(int n) {
        return n % 2 == 0;
    }

    /**
     * A reflection target that always throws, to reach the failure path.
     */
    public static boolean fails() {
        throw new IllegalStateException();
    }

    public static String metrics(View view, DisplayMetrics metrics, boolean fourth) {
        // Returns a map string in the form the metrics parser reads, with the view's screen width
        // first.
        return "{0=" + metrics.widthPixels + ", 1=2, 2=3, 3=4}";
    }

    AppLogger logger(boolean ready) {
        PersistedConfig config = new PersistedConfig();
        // Without a sink, the config counts as not initialized, and entries are dropped.
        config.sink = ready ? (entry, count) -> out.add(entry + "#" + count) : null;
        return new AppLogger(new AppComponents(config), new LogSession(true, 1500));
    }

    @Test
    public void errorLogTaskWritesEntries() {
        AppLogger logger = logger(true);
        new ErrorLogTask(logger, 5, "Failed", "a", null, 7).run();
        new ErrorLogTask(logger, 6, "x".repeat(2000), null, null, null).run();
        // The entry is "2", the level letter (5 gives W), the log type (C by default), the start
        // (1500) and a colon, then the message and its non-null arguments. The count follows after
        // #.
        assertEquals("2WC1500:Failed: a, 7#1", out.get(0));
        // Level 6 gives E, and the 2000-character message is cut to 1016 characters.
        assertEquals("2EC1500:" + "x".repeat(1016) + "#1", out.get(1));
        // Chosen once: a set type and start stay.
        logger = logger(true);
        logger.logType = 'c';
        logger.logStart = 9;
        new ErrorLogTask(logger, 2, "m", null, null, null).run();
        assertEquals("2Vc9:m#1", out.get(2));
        // No sink, so nothing is written and the list stays at three entries.
        new ErrorLogTask(logger(false), 6, "m", null, null, null).run();
        assertEquals(3, out.size());
        ShadowLog.LogItem notice = ShadowLog.getLogsForTag("AppLogger").get(0);
        // The notice is logged at priority 6, which is Log.ERROR.
        assertEquals(6, notice.type);
        assertTrue(notice.msg.startsWith("Persisted config not initialized"));
    }

    @Test
    public void invokeBooleanTaskReportsResult() {
        ResultMessage.Callback callback = new ResultMessage.Callback();
        new InvokeBooleanTask(new ReflectiveContext(4), "unnamed.TasksTest", "isEven", callback, 1, 2).run();
        // isEven(4) gives ENUM_TRUE. With 3 it gives ENUM_FALSE.
        assertEquals(ResultCode.ENUM_TRUE, callback.result);
        new InvokeBooleanTask(new ReflectiveContext(3), "unnamed.TasksTest", "isEven", callback, 1, 2).run();
        assertEquals(ResultCode.ENUM_FALSE, callback.result);
        // A thrown exception is reported as ENUM_FAILURE instead of escaping.
        new InvokeBooleanTask(new ReflectiveContext(), "unnamed.TasksTest", "fails", callback, 1, 2).run();
        assertEquals(ResultCode.ENUM_FAILURE, callback.result);
    }

    ProtoMessages.ViewMetrics viewMetrics(boolean flag, View view) {
        // The flag decides whether the fourth metric is kept.
        FlagStore.current().values.put(Flags.INCLUDE_FOURTH_METRIC, flag);
        ProtoMessages.Report report = new ProtoMessages.Report();
        TaskEnvironment environment = new TaskEnvironment(RuntimeEnvironment.getApplication());
        // Calls metrics by reflection and parses its string into the report.
        new ViewMetricsTask(environment, "unnamed.TasksTest", "metrics", report, 1, 2, view).run();
        return report.value;
    }

    @Test
    public void viewMetricsTaskSetsMetrics() {
        View view = new View(RuntimeEnvironment.getApplication());
        ProtoMessages.ViewMetrics metrics = viewMetrics(true, view);
        long width = view.getResources().getDisplayMetrics().widthPixels;
        // All four values come from the returned string. The first is the display width.
        assertEquals(Arrays.asList(width, 2L, 3L, 4L), Arrays.asList(metrics.first, metrics.second, metrics.third, metrics.fourth));
        metrics = viewMetrics(false, view);
        assertEquals(3L, (long) metrics.third);
        // With the flag off, the fourth value stays null.
        assertNull(metrics.fourth);
        // With no view, no metrics are set.
        assertNull(viewMetrics(true, null));
    }

    void awaitCompletion(ResultListener listener) throws InterruptedException {
        // Only the constructor is called. The task starts on its own.
        new CallbackTask(out::add, listener, "k", new String[]{"a", "b"});
        // Polls for up to about five seconds, idling the main looper so the completion posted to
        // it can run.
        for (int i = 0; i < 500 && out.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one completion is delivered.
        assertEquals(1, out.size());
    }

    @Test
    public void callbackTaskRunsListenerThenCompletes() throws InterruptedException {
        List<Object> results = new ArrayList<>();
        awaitCompletion((key, keys) -> results.addAll(Arrays.asList(key, keys[1], Thread.currentThread())));
        assertEquals(Arrays.asList("k", "b"), results.subList(0, 2));
        // The listener ran on a thread other than the test thread.
        assertNotSame(Thread.currentThread(), results.get(2));
        out.clear();
        // A throwing listener still leads to one completion.
        awaitCompletion((key, keys) -> {
            throw new IllegalStateException();
        });
    }

    @Test
    public void dispatchTaskPreparesThenDispatches() {
        DispatchRequest request = () -> out.add("prepare");
        new DispatchTask(new Dispatcher(out::add), request).run();
        // The request is prepared first, and then the same request object is handed to the
        // dispatcher.
        assertEquals(Arrays.asList("prepare", request), out);
    }
}
