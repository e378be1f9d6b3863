// Host stand-in: loads the mod as FML does, loading only annotated classes (never a mixin class).
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
    private static final String METADATA = "META-INF/neoforge.mods.toml";
    private static ModContainer container;
    public static Config metadata() { return new TomlParser().parse(ClassLoader.getSystemResource(METADATA)); }
    public static synchronized ModContainer load() throws Exception {
        if (container != null) return container;
        Config mod = metadata().<List<Config>>get("mods").get(0);
        ModContainer loaded = new ModContainer(mod.get("modId"));
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        List<Class<?>> mods = new ArrayList<>(), subscribers = new ArrayList<>();
        Path root = Path.of(ClassLoader.getSystemResource(METADATA).toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                if (!Files.readString(file, StandardCharsets.ISO_8859_1).contains("Lnet/neoforged/fml/common/")) continue;
                Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'));
                if (type.isAnnotationPresent(Mod.class)) mods.add(type);
                if (type.isAnnotationPresent(EventBusSubscriber.class)) subscribers.add(type);
            }
        }
        // Only an (IEventBus, ModContainer) constructor works here; FML accepts other parameter
        // lists.
        for (Class<?> modClass : mods) modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, loaded);
        // All subscribers join the game bus; FML also checks modid and side.
        subscribers.forEach(NeoForge.EVENT_BUS::register);
        // Only the game rule RegisterEvent is posted; FML posts one per registry.
        modBus.post(new RegisterEvent(Registries.GAME_RULE));
        return container = loaded;
    }
}
