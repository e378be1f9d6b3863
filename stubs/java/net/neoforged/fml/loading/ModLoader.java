// Stand-in for FML's mod loading (not its real code): reads the mod's metadata, finds its @Mod and
// @EventBusSubscriber classes by scanning its class files (so no mixin class is ever loaded), builds
// the mod, registers the subscribers on the game bus and fires the registry step on the mod bus.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public class ModLoader {
    private static final String METADATA = "META-INF/neoforge.mods.toml";
    private static ModContainer container;

    public static Config metadata() {
        return new TomlParser().parse(ClassLoader.getSystemResource(METADATA));
    }

    public static synchronized ModContainer load() {
        if (container != null) return container;
        try {
            Config mod = metadata().<List<Config>>get("mods").get(0);
            container = new ModContainer(mod.get("modId"));
            IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            List<Class<?>> mods = new ArrayList<>(), subscribers = new ArrayList<>();
            URL metadata = ClassLoader.getSystemResource(METADATA);
            try (Stream<Path> files = Files.walk(Path.of(metadata.toURI()).getParent().getParent())) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                        if (annotation.desc.equals(Type.getDescriptor(Mod.class))) mods.add(Class.forName(node.name.replace('/', '.')));
                        if (annotation.desc.equals(Type.getDescriptor(EventBusSubscriber.class))) subscribers.add(Class.forName(node.name.replace('/', '.')));
                    }
                }
            }
            for (Class<?> modClass : mods) modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            subscribers.forEach(NeoForge.EVENT_BUS::register);
            modBus.post(new RegisterEvent(Registries.GAME_RULE));
            return container;
        } catch (Exception e) {
            throw new IllegalStateException("Loading the mod failed", e);
        }
    }
}
