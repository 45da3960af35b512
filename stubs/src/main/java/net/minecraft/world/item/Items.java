// Stand-in for the host's vanilla items: the ones the mod names, plain items but for the cake (a
// block item), registered as minecraft:<field name>.
package net.minecraft.world.item;

import java.lang.reflect.Field;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = item();
    public static final Item f_42502_ = new BlockItem(new Block(), new Item.Properties().m_41487_(1));
    public static final Item f_151079_ = item();
    public static final Item f_42028_ = item();
    public static final Item f_42400_ = item();
    public static final Item f_42406_ = item();
    public static final Item f_42410_ = item();
    public static final Item f_42485_ = item();
    public static final Item f_42486_ = item();
    public static final Item f_42526_ = item();
    public static final Item f_42527_ = item();
    public static final Item f_42528_ = item();
    public static final Item f_42529_ = item();
    public static final Item f_42530_ = item();
    public static final Item f_42531_ = item();
    public static final Item f_42572_ = item();
    public static final Item f_42576_ = item();
    public static final Item f_42579_ = item();
    public static final Item f_42580_ = item();
    public static final Item f_42581_ = item();
    public static final Item f_42582_ = item();
    public static final Item f_42619_ = item();
    public static final Item f_42620_ = item();
    public static final Item f_42658_ = item();
    public static final Item f_42659_ = item();
    public static final Item f_42674_ = item();
    public static final Item f_42687_ = item();
    public static final Item f_42697_ = item();
    public static final Item f_42698_ = item();
    public static final Item f_42699_ = item();
    public static final Item f_42730_ = item();
    public static final Item f_42732_ = item();
    public static final Item f_42734_ = item();
    public static final Item f_42780_ = item();
    public static final Item f_42787_ = item();

    private static Item item() {
        return new Item(new Item.Properties());
    }

    static {
        try {
            for (Field field : Items.class.getFields()) {
                // Each item is registered as this class loads, under "minecraft" and its
                // lowercased field name; Minecraft registers each item under its fixed vanilla id.
                ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", field.getName().toLowerCase()), (Item) field.get(null));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
