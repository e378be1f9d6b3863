// Stand-in for the host (not its real code): only what Korono needs.
package net.minecraft.world.level.block;

public class CryingObsidianBlock extends Block {
    public CryingObsidianBlock() {
        super(true);
    }
}
