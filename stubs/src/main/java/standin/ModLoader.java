// Stand-in for the host's mod loading (Forge's FML): constructs a mod, fires registration, then
// common setup on its mod bus, and reads the mod's resource and data packs (language, recipes).
package standin;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonPrimitive;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.jodah.typetools.TypeResolver;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    public static final Jankson JSON = Jankson.builder().build();
    /** The loaded mods' en_us translations. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static void load(Class<?> modClass) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        Items.f_42502_.getClass(); // the host's own registries are filled first
        IEventBus bus = new IEventBus() {
            private final List<Consumer<Event>> listeners = new ArrayList<>();

            @Override
            @SuppressWarnings("unchecked")
            public <T extends Event> void addListener(Consumer<T> listener) {
                Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
                listeners.add(event -> { if (type.isInstance(event)) listener.accept((T) event); });
            }

            @Override
            public boolean post(Event event) {
                List.copyOf(listeners).forEach(listener -> listener.accept(event));
                // This never reports cancellation, since it always returns false, whereas Forge's
                // bus returns true for a cancelled event.
                return false;
            }
        };
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(bus);
        modClass.getDeclaredConstructor().newInstance();
        // A single RegisterEvent is posted for all registries, whereas Forge posts one per
        // registry, each carrying its registry key.
        bus.post(new RegisterEvent());
        bus.post(new FMLCommonSetupEvent());
        try (InputStream in = modClass.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
            if (in != null) JSON.load(in).forEach((key, value) -> LANGUAGE.put(key, ((JsonPrimitive) value).asString()));
        }
        for (Path recipe : list("data/" + modId + "/recipes")) {
            try (InputStream in = Files.newInputStream(recipe)) {
                RecipeManager.add(JSON.load(in));
            }
        }
        if (!MixinAgent.FAILURES.isEmpty()) throw new IllegalStateException("Mixin failures: " + MixinAgent.FAILURES);
    }

    /** The files below a folder of the classpath, in folders and jars alike. */
    public static List<Path> list(String folder) throws Exception {
        List<Path> files = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources(folder))) {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) {
                try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException ignored) {}
            }
            try (Stream<Path> walk = Files.walk(Path.of(uri))) {
                walk.filter(Files::isRegularFile).forEach(files::add);
            }
        }
        return files;
    }
}
