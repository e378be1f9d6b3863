// Host stand-in.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block DIRT = new Block();
    public static final Block OBSIDIAN = new Block();
    public static final Block CRYING_OBSIDIAN = new CryingObsidianBlock();
    public static final Block FARMLAND = new FarmBlock();
    public static final Block RED_BED = new BedBlock();
    /**
     * This is a plain Block here, not a respawn anchor type.
     */
    public static final Block RESPAWN_ANCHOR = new Block();
}
