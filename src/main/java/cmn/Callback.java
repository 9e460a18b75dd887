package cmn;

/**
 * Receives the result of an asynchronous operation.
 */
public interface Callback {
    /**
     * The result may be null, as when ImageLoader's load fails.
     */
    void onResult(Object result);
}
