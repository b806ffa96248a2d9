package io.nn.lpop

/**
 * A request to load the events again (ViewModelEvents.refresh). Each one is a new object, equal
 * to no other, so the state flow always takes it.
 */
class cm0
