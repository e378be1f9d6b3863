// Stand-in for the host (not its real code): only what Korono needs.
package net.minecraft.world.entity;

public enum Relative { X, Y, Z, Y_ROT, X_ROT }
