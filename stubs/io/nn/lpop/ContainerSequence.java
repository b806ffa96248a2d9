package io.nn.lpop;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

/**
 * Stand-in for the library-internal container sequence that firstOf searches.
 */
public class ContainerSequence implements Sequence<Object> {
    public final List<Object> items = new ArrayList<>();

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }
}
