package io.nn.lpop;

/**
 * Stand-in for media3's LoadErrorHandlingPolicy.LoadErrorInfo.
 */
public class LoadFailure {
}
