package io.nn.lpop;

/**
 * Stand-in for the image loader's disk LRU cache and its journal-error flag (library internals).
 */
public class DiskCache {
    public boolean hasJournalErrors;
}
