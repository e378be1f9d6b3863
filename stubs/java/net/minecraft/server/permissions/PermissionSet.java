// Stand-in for the host (not its real code): only what Korono needs.
package net.minecraft.server.permissions;

public interface PermissionSet {
    boolean hasPermission(Permission permission);
}
