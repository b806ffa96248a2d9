package io.nn.lpop;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the container sequence the dead code searches (library internals).
 */
public class dz1 {
    public final List<Object> items = new ArrayList<>();
}
