package executors;

import java.util.concurrent.Executor;

/** An executor that runs tasks for the camera's futures. */
public interface TaskExecutor extends Executor {
}
