// Stand-in for Forge's registry constants.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;

/**
 * Offers only the item registry, unlike Forge's many registry constants.
 */
public class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = ForgeRegistry.of(Registries.f_256913_);
}
