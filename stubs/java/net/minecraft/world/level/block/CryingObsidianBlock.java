// Host stand-in.
package net.minecraft.world.level.block;

public class CryingObsidianBlock extends Block {
}
