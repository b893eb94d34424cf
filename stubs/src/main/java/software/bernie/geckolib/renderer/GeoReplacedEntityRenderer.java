// Stand-in for GeckoLib's GeoReplacedEntityRenderer: runs the animations and records the draw as text.
package software.bernie.geckolib.renderer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_12249;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.state.BoneSnapshot;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.BoneSnapshots;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import software.bernie.geckolib.renderer.base.RenderPassInfo;

public class GeoReplacedEntityRenderer<T extends GeoAnimatable, E extends class_1297, R extends class_10017 & GeoRenderState>
        extends class_897<E, R> {
    protected final GeoModel<T> model;
    protected final T animatable;

    public GeoReplacedEntityRenderer(class_5617.class_5618 context, GeoModel<T> model, T animatable) {
        super(context);
        this.model = model;
        this.animatable = animatable;
    }

    @Override
    @SuppressWarnings("unchecked")
    public R method_55269() {
        return (R) new class_10042();
    }

    @Override
    public void method_62354(E entity, R state, float tickDelta) {
        super.method_62354(entity, state, tickDelta);
        state.addGeckolibData(DataTickets.ANIMATABLE_INSTANCE_ID, (long) entity.method_5628());
    }

    public class_1921 getRenderType(R renderState, class_2960 texture) {
        return class_12249.method_75982(texture);
    }

    /** Last chance to pose bones for this frame; rotations are in radians. */
    public void adjustModelBonesForRender(RenderPassInfo<R> renderPass, BoneSnapshots bones) {
    }

    /** Plain rendering: animates, poses the bones, and submits one line describing the draw. */
    @Override
    public void method_3936(R state, class_4587 poseStack, class_11659 queue, class_12075 camera) {
        long id = state.getOrDefaultGeckolibData(DataTickets.ANIMATABLE_INSTANCE_ID, 0L);
        AnimatableManager manager = animatable.getAnimatableInstanceCache().getManagerForId(id);
        class_2960 animations = model.getAnimationResource(animatable);
        Map<String, Double> lengths = new LinkedHashMap<>();
        // Reads the animation file from the classpath on every frame, whereas GeckoLib loads and
        // caches animation and model files when resources reload. Here a missing or unreadable
        // file only adds a warning line and leaves the lengths empty.
        JsonObject animationFile = readJson(animations, "animations", ".animation.json", queue);
        if (animationFile != null && animationFile.get("animations") instanceof JsonObject all) {
            for (Map.Entry<String, JsonElement> entry : all.entrySet()) {
                JsonElement length = entry.getValue().getAsJsonObject().get("animation_length");
                lengths.put(entry.getKey(), length == null ? 0.0 : length.getAsDouble());
            }
        }
        StringBuilder playing = new StringBuilder();
        for (AnimationController<?> controller : manager.getAnimationControllers().values()) {
            String name = controller.process(state, state.gameTime, lengths,
                    warning -> queue.submit("geckolib warning: " + warning + " (" + animations + ")"));
            playing.append(' ').append(controller.getName()).append('=').append(name == null ? "none" : name);
        }

        class_2960 modelId = model.getModelResource(state);
        List<String> boneNames = new ArrayList<>();
        JsonObject geo = readJson(modelId, "models", ".geo.json", queue);
        if (geo != null && geo.get("minecraft:geometry") instanceof JsonArray geometries
                && !geometries.isEmpty() && geometries.get(0).getAsJsonObject().get("bones") instanceof JsonArray list) {
            for (JsonElement bone : list)
                boneNames.add(bone.getAsJsonObject().get("name").getAsString());
        }
        // Only bone names are taken from the geometry, so each bone starts at zero rotation with
        // no pivots, cubes or parent links. GeckoLib instead builds the full bone hierarchy from
        // the model file.
        BoneSnapshots bones = new BoneSnapshots(boneNames);
        adjustModelBonesForRender(new RenderPassInfo<>(state), bones);

        class_2960 texture = model.getTextureResource(state);
        StringBuilder line = new StringBuilder("geckolib model=").append(modelId)
                .append(" texture=").append(texture)
                .append(" layer=").append(getRenderType(state, texture))
                .append(playing);
        for (BoneSnapshot bone : bones.all()) {
            line.append(' ').append(bone.getName()).append("=(").append(radians(bone.getRotX()))
                    .append(", ").append(radians(bone.getRotY())).append(", ").append(radians(bone.getRotZ())).append(')');
        }
        queue.submit(line.toString());
    }

    private JsonObject readJson(class_2960 id, String folder, String suffix, class_11659 queue) {
        String path = "/assets/" + id.method_12836() + "/geckolib/" + folder + "/" + id.method_12832() + suffix;
        try (InputStream in = getClass().getResourceAsStream(path)) {
            if (in == null) {
                queue.submit("geckolib warning: missing " + path);
                return null;
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (Exception e) {
            queue.submit("geckolib warning: unreadable " + path + ": " + e);
            return null;
        }
    }

    private static String radians(float value) {
        String text = String.format(Locale.ROOT, "%.3f", value);
        return text.equals("-0.000") ? "0.000" : text;
    }
}
