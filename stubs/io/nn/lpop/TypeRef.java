package io.nn.lpop;

/**
 * Stand-in for kotlin's TypeReference and its private asString(convertPrimitiveToWrapper), the
 * text it gives a type.
 */
public class TypeRef {
    public String asString(boolean convertPrimitiveToWrapper) {
        return toString();
    }
}
