// Stand-in for the host (not its real code): only what Korono needs.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Boolean> BOOL = new Codec<>() {};
}
