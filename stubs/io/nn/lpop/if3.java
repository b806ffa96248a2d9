package io.nn.lpop;

/**
 * Stand-in for kotlin's closeFinally: closes the resource, keeping the first error.
 */
public final class if3 {
    public static void e(AutoCloseable resource, Throwable cause) {
        try {
            resource.close();
        } catch (Throwable closeError) {
            if (cause == null) {
                throw new RuntimeException(closeError);
            }
            cause.addSuppressed(closeError);
        }
    }
}
