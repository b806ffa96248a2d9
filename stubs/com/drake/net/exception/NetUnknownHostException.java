package com.drake.net.exception;

/**
 * Stand-in for the networking library's exception: the server's host name did not resolve.
 */
public class NetUnknownHostException extends NetworkingException {
    public NetUnknownHostException(String message, Throwable cause) {
        super(message, cause);
    }
}
