// Host stand-in.
package net.minecraft.server.permissions;

public enum PermissionLevel {
    ALL, MODERATORS, GAMEMASTERS, ADMINS, OWNERS;
    public int id() { return ordinal(); }
    public static PermissionLevel byId(int id) { return values()[id]; }
}
