/*
 * Interface with no members, so implementing it adds no methods or state.
 */
package io.nn.lpop;

public interface Marker {
}
