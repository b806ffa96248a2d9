package np;

/**
 * Stand-in for the resource-id hiding library: the ids it is given are already the real ones, so
 * d returns its argument unchanged.
 */
public final class NPFog {
    public static int d(int id) {
        return id;
    }
}
