// Stand-in for Play services' TaskCompletionSource as R8 merged it: a result or an exception.
package completion;

public final class ResultCompleter {
    public Object result;
    public Exception exception;

    public void setResult(Object result) { this.result = result; }

    public void setException(Exception exception) { this.exception = exception; }
}
