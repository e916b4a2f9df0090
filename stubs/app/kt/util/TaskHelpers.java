// Part of the Google sign-in stand-in (the sign-in service is not rebuilt here): a task already
// finished with the given result.
package app.kt.util;

import app.gms.tasks.TaskResult;

public final class TaskHelpers {
    private TaskHelpers() {
    }

    public static TaskResult completed(Object result) {
        TaskResult task = new TaskResult();
        task.setResult(result);
        return task;
    }
}
