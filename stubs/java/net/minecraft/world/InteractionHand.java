// Stand-in for the host (not its real code): only what Korono needs.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
