package com.drake.net.exception;

import java.io.IOException;

/**
 * Stand-in for the networking library's base exception: a request that failed on the network.
 */
public class NetworkingException extends IOException {
    public NetworkingException(String message, Throwable cause) {
        super(message, cause);
    }
}
