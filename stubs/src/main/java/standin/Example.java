// Stand-in for the host's start: loads the mod named by the argument under the mixin agent, as the
// host does, then prints what it registered, its creative tab's entries and its loaded settings.
package standin;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public final class Example {
    public static void main(String[] args) throws Exception {
        Class<?> modClass = Class.forName(args[0]);
        ModLoader.load(modClass);
        String modId = modClass.getAnnotation(Mod.class).value();

        System.out.println("Registered items:");
        ForgeRegistries.ITEMS.getKeys().stream().filter(id -> id.namespace().equals(modId)).forEach(id -> System.out.println("  " + id));

        for (CreativeModeTab tab : ForgeRegistry.of(Registries.f_279569_).getValues()) {
            System.out.println("Creative tab " + tab.getDisplayName().getString() + ":");
            for (ItemStack stack : tab.getDisplayItems()) {
                System.out.println("  " + stack.getHoverName().getString() + (stack.m_41782_() ? " " + stack.m_41783_() : ""));
            }
        }

        Path settings = Path.of(System.getProperty("host.configDir", "config"), modId + ".json5");
        System.out.println("Settings " + settings + ":");
        System.out.println(Files.readString(settings));
    }
}
