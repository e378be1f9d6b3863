// Host stand-in: a Java agent applying the mod's Mixins as classes load; a failed transform halts.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import java.lang.instrument.*;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.regex.Pattern;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinAgent {
    private static final Pattern SKIPPED = Pattern.compile(
            "(java|javax|jdk|sun|com/sun|org/spongepowered|org/objectweb|com/google|org/junit|org/opentest4j|org/apache/maven|net/neoforged/fml/loading)/.*");
    public static void premain(String args, Instrumentation instrumentation) {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.SERVER);
        for (Config mixins : ModLoader.metadata().<List<Config>>get("mixins")) Mixins.addConfiguration(mixins.get("config"));
        MixinService.phaseSwitch.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((MixinService) org.spongepowered.asm.service.MixinService.getService()).createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || SKIPPED.matcher(name).matches()) return null;
                try {
                    String className = name.replace('/', '.');
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable e) {
                    e.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
