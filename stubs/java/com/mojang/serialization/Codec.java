// Host stand-in.
package com.mojang.serialization;

public interface Codec<A> {
    /**
     * BOOL is empty here, while the library's encodes and decodes booleans.
     */
    Codec<Boolean> BOOL = new Codec<>() {};
}
