// Stand-in for Fabric Loader's part of the launch that applies mixins: a java agent that runs
// the real sponge-mixin over every class the JVM loads.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.FabricUtil;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Started with {@code -javaagent:mythic-moon-stubs.jar}: reads the mixin configs named by
 * {@code fabric.mod.json}, starts Mixin in the DEFAULT phase and hands every class's bytes to
 * Mixin's transformer, so the start command and the tests load classes the same way.
 */
public final class MixinAgent {
    private static final String[] SKIPPED = {
        "java/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/", "com/google/",
        "net/fabricmc/loader/impl/launch/"
    };
    private static volatile boolean installed;

    private MixinAgent() {
    }

    /** Runs before {@code main}; does nothing when there is no {@code fabric.mod.json}. */
    public static void premain(String args, Instrumentation inst) throws Exception {
        JsonObject mod = readModJson();
        if (mod == null) {
            return;
        }
        String modId = mod.has("id") ? mod.get("id").getAsString() : "(unknown)";
        MixinBootstrap.init();
        if (mod.has("mixins")) {
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
        }
        for (Config config : Mixins.getConfigs()) {
            if (!config.getConfig().hasDecoration(FabricUtil.KEY_MOD_ID)) {
                config.getConfig().decorate(FabricUtil.KEY_MOD_ID, modId);
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((StandInMixinService) MixinService.getService()).createTransformer();
        inst.addTransformer(new Transformer(transformer));
        installed = true;
    }

    /** Whether the agent is running and applying mixins. */
    public static boolean isInstalled() {
        return installed;
    }

    /** The mod's fabric.mod.json from the class path, or null when there is none. */
    static JsonObject readModJson() throws IOException {
        try (InputStream in = ClassLoader.getSystemClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) {
                return null;
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * The class as read, but with a static initialiser that throws: the JVM ignores what a
     * transformer throws, so this makes the first use of a class whose mixins failed fail too.
     */
    private static byte[] poisoned(byte[] bytes, String name, Throwable cause) {
        Throwable root = cause;
        while (root.getCause() != null) {
            root = root.getCause();
        }
        String message = "Mixins could not be applied to " + name + ": " + root;
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, 0);
        node.methods.removeIf(m -> m.name.equals("<clinit>"));
        MethodNode init = new MethodNode(Opcodes.ACC_STATIC, "<clinit>", "()V", null, null);
        init.visitTypeInsn(Opcodes.NEW, "java/lang/IllegalStateException");
        init.visitInsn(Opcodes.DUP);
        init.visitLdcInsn(message.length() > 2000 ? message.substring(0, 2000) : message);
        init.visitMethodInsn(Opcodes.INVOKESPECIAL, "java/lang/IllegalStateException", "<init>", "(Ljava/lang/String;)V", false);
        init.visitInsn(Opcodes.ATHROW);
        node.methods.add(init);
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        node.accept(writer);
        return writer.toByteArray();
    }

    /** Passes each loaded class's bytes through Mixin, and prints loudly what fails. */
    private static final class Transformer implements ClassFileTransformer {
        private final IMixinTransformer mixin;

        Transformer(IMixinTransformer mixin) {
            this.mixin = mixin;
        }

        @Override
        public byte[] transform(ClassLoader loader, String className, Class<?> redefining,
                ProtectionDomain domain, byte[] bytes) {
            if (loader == null || className == null || redefining != null) {
                return null;
            }
            for (String prefix : SKIPPED) {
                if (className.startsWith(prefix)) {
                    return null;
                }
            }
            String name = className.replace('/', '.');
            try {
                byte[] out = mixin.transformClassBytes(name, name, bytes);
                return out == bytes ? null : out;
            } catch (Throwable t) {
                System.err.println("!!!!!!!! MIXIN FAILURE while loading " + name + ": the class will not initialise !!!!!!!!");
                t.printStackTrace();
                System.err.println("!!!!!!!! END OF MIXIN FAILURE: " + name + " !!!!!!!!");
                try {
                    return poisoned(bytes, name, t);
                } catch (Throwable again) {
                    again.printStackTrace();
                    return null;
                }
            }
        }
    }
}
