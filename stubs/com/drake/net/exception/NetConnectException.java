package com.drake.net.exception;

/**
 * Stand-in for the networking library's exception: the server could not be connected to.
 */
public class NetConnectException extends NetworkingException {
    public NetConnectException(String message, Throwable cause) {
        super(message, cause);
    }
}
