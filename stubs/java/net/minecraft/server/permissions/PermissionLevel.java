// Stand-in for the host (not its real code): only what Korono needs.
package net.minecraft.server.permissions;

public enum PermissionLevel {
    ALL, MODERATORS, GAMEMASTERS, ADMINS, OWNERS;

    public int id() {
        return ordinal();
    }

    public static PermissionLevel byId(int id) {
        return values()[id];
    }
}
