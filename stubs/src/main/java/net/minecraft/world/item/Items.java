// Stand-in for the host's vanilla items: the ones the mod names, plain items but for the cake (a
// block item), registered as minecraft:<field name>.
package net.minecraft.world.item;

import java.lang.reflect.Field;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = new Item(new Item.Properties());
    public static final Item f_42502_ = new BlockItem(new Block(), new Item.Properties().m_41487_(1));
    public static final Item f_151079_ = new Item(new Item.Properties());
    public static final Item f_42028_ = new Item(new Item.Properties());
    public static final Item f_42400_ = new Item(new Item.Properties());
    public static final Item f_42406_ = new Item(new Item.Properties());
    public static final Item f_42410_ = new Item(new Item.Properties());
    public static final Item f_42485_ = new Item(new Item.Properties());
    public static final Item f_42486_ = new Item(new Item.Properties());
    public static final Item f_42526_ = new Item(new Item.Properties());
    public static final Item f_42527_ = new Item(new Item.Properties());
    public static final Item f_42528_ = new Item(new Item.Properties());
    public static final Item f_42529_ = new Item(new Item.Properties());
    public static final Item f_42530_ = new Item(new Item.Properties());
    public static final Item f_42531_ = new Item(new Item.Properties());
    public static final Item f_42572_ = new Item(new Item.Properties());
    public static final Item f_42576_ = new Item(new Item.Properties());
    public static final Item f_42579_ = new Item(new Item.Properties());
    public static final Item f_42580_ = new Item(new Item.Properties());
    public static final Item f_42581_ = new Item(new Item.Properties());
    public static final Item f_42582_ = new Item(new Item.Properties());
    public static final Item f_42619_ = new Item(new Item.Properties());
    public static final Item f_42620_ = new Item(new Item.Properties());
    public static final Item f_42658_ = new Item(new Item.Properties());
    public static final Item f_42659_ = new Item(new Item.Properties());
    public static final Item f_42674_ = new Item(new Item.Properties());
    public static final Item f_42687_ = new Item(new Item.Properties());
    public static final Item f_42697_ = new Item(new Item.Properties());
    public static final Item f_42698_ = new Item(new Item.Properties());
    public static final Item f_42699_ = new Item(new Item.Properties());
    public static final Item f_42730_ = new Item(new Item.Properties());
    public static final Item f_42732_ = new Item(new Item.Properties());
    public static final Item f_42734_ = new Item(new Item.Properties());
    public static final Item f_42780_ = new Item(new Item.Properties());
    public static final Item f_42787_ = new Item(new Item.Properties());

    static {
        try {
            for (Field field : Items.class.getFields()) {
                ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", field.getName().toLowerCase()), (Item) field.get(null));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
