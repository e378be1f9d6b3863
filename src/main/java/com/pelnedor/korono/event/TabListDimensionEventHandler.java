/*
 * Appends the current dimension's path to each player's tab list name, producing a display like
 * "Name [the_nether]". onTabListName builds the name whenever the game asks for it.
 * onPlayerChangedDimension forces a refresh so the suffix follows the player after a dimension
 * change.
 */
package com.pelnedor.korono.event;

import com.pelnedor.korono.ServerConfig;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber
public class TabListDimensionEventHandler {

    @SubscribeEvent
    public static void onTabListName(PlayerEvent.TabListNameFormat event) {
        if (event.getEntity().level().isClientSide()) return;
        if (!ServerConfig.TAB_LIST_DIMENSION_NAME.get()) return;

        Player player = event.getEntity();
        ResourceKey<Level> dimensionKey = player.level().dimension();

        // getPath drops the namespace, so "minecraft:the_nether" shows as "the_nether", and
        // dimensions from different namespaces that share a path get the same label.
        String dimName = dimensionKey.identifier().getPath();
        Component dimensionComponent = Component.literal(" [" + dimName + "]");

        // 拼接 Tab 列表名字
        Component newName = Component.empty()
                .append(player.getDisplayName())
                .append(dimensionComponent);

        event.setDisplayName(newName);
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity().level().isClientSide()) return;
        if (!ServerConfig.TAB_LIST_DIMENSION_NAME.get()) return;

        // 玩家切换维度时刷新 Tab 列表名字
        ServerPlayer player = (ServerPlayer) event.getEntity();
        // Refreshing asks for the tab list name again, which fires TabListNameFormat so
        // onTabListName rebuilds it with the new dimension.
        player.refreshTabListName();
    }
}
