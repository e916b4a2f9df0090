// Part of the Google sign-in stand-in (the sign-in service is not rebuilt here): a finished task,
// holding either its result or the exception it failed with.
package app.gms.tasks;

public class TaskResult {
    private Object result;
    private Exception exception;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    // Throws the task's exception when it is of the given type, any other one wrapped.
    public <X extends Throwable> Object getResult(Class<X> exceptionType) throws X {
        if (exception != null) {
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            throw new RuntimeException(exception);
        }
        return result;
    }
}
