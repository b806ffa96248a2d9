package io.nn.lpop;

/**
 * Stand-in for lifecycle's Lifecycle as its internals see it: b() state, a() add and c() remove
 * an observer.
 */
public interface ve1 {
    ue1 b();

    void a(bf1 observer);

    void c(bf1 observer);
}
