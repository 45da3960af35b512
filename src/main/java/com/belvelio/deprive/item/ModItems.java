/*
 * Declares all of the mod's items as deferred registry entries: sixteen sealed cans with default
 * properties, sixteen opened cans that carry food values from ModFoodComponents, a can opener and
 * an empty can. register() attaches the register to the mod event bus and adds a common-setup
 * listener that passes vanilla items and the opened cans to SpoiledUtilTime.SpoilageRegistry.
 * ModItemGroup reads these RegistryObjects to fill its creative tab, so an item must be declared
 * here before it can be listed there.
 */
package com.belvelio.deprive.item;

import com.belvelio.deprive.Deprive;
import com.belvelio.deprive.item.custom.CanOpenerItem;
import com.belvelio.deprive.util.SpoiledUtilTime;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static final RegistryObject fields and one static method; the registry fills the
 * fields, and nothing here assigns them later.
 */
public class ModItems {

    /**
     * Every item registers under the deprive namespace. Each supplier below runs only when the
     * registry event fires after ITEMS is attached to the bus, so no Item is built when this class
     * loads, and get() on an entry only works after that point.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "deprive");

    /**
     * Sealed cans are plain Items with default properties and no food value; the registered name
     * becomes the item id, here deprive:canned_beans, so renaming it changes the id.
     */
    public static final RegistryObject<Item> CANNED_BEANS = ITEMS.register("canned_beans",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CANNED_BOLOGNESE = ITEMS.register("canned_bolognese",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CANNED_CARROTS = ITEMS.register("canned_carrots",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CANNED_CHILI = ITEMS.register("canned_chili",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CANNED_CONDENSED_MILK = ITEMS.register("canned_condensed_milk",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CANNED_CORN = ITEMS.register("canned_corn",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CANNED_DOGFOOD = ITEMS.register("canned_dogfood",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CANNED_FRUIT_COCKTAIL = ITEMS.register("canned_fruit_cocktail",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CANNED_JUICE = ITEMS.register("canned_juice",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CANNED_MUSHROOM_SOUP = ITEMS.register("canned_mushroom_soup",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CANNED_PEACHES = ITEMS.register("canned_peaches",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CANNED_PEAS = ITEMS.register("canned_peas",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CANNED_PINEAPPLE = ITEMS.register("canned_pineapple",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CANNED_POTATO = ITEMS.register("canned_potato",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CANNED_SOUP = ITEMS.register("canned_soup",
            () -> new Item(new Item.Properties()));

    /**
     * This is the last sealed can; each sealed name has an opened_ counterpart below with the same
     * suffix, and ModItemGroup lists both runs in this same order.
     */
    public static final RegistryObject<Item> CANNED_TOMATO = ITEMS.register("canned_tomato",
            () -> new Item(new Item.Properties()));

    /**
     * Opened cans pass the ModFoodComponents constant of the same name to m_41489_ and pass 1 to
     * m_41487_. The FoodProperties object is shared, so editing a constant there also changes this
     * item.
     */
    public static final RegistryObject<Item> OPENED_CANNED_BEANS = ITEMS.register("opened_canned_beans",
            () -> new Item(new Item.Properties().m_41489_(ModFoodComponents.OPENED_CANNED_BEANS).m_41487_(1)));

    /**
     * Every opened entry repeats this shape, and only the name and the constant change; pairing a
     * name with the wrong constant would give the item another can's food values.
     */
    public static final RegistryObject<Item> OPENED_CANNED_BOLOGNESE = ITEMS.register("opened_canned_bolognese",
            () -> new Item(new Item.Properties().m_41489_(ModFoodComponents.OPENED_CANNED_BOLOGNESE).m_41487_(1)));

    public static final RegistryObject<Item> OPENED_CANNED_CARROTS = ITEMS.register("opened_canned_carrots",
            () -> new Item(new Item.Properties().m_41489_(ModFoodComponents.OPENED_CANNED_CARROTS).m_41487_(1)));

    public static final RegistryObject<Item> OPENED_CANNED_CHILI = ITEMS.register("opened_canned_chili",
            () -> new Item(new Item.Properties().m_41489_(ModFoodComponents.OPENED_CANNED_CHILI).m_41487_(1)));

    public static final RegistryObject<Item> OPENED_CANNED_CONDENSED_MILK = ITEMS.register("opened_canned_condensed_milk",
            () -> new Item(new Item.Properties().m_41489_(ModFoodComponents.OPENED_CANNED_CONDENSED_MILK).m_41487_(1)));

    public static final RegistryObject<Item> OPENED_CANNED_CORN = ITEMS.register("opened_canned_corn",
            () -> new Item(new Item.Properties().m_41489_(ModFoodComponents.OPENED_CANNED_CORN).m_41487_(1)));

    public static final RegistryObject<Item> OPENED_CANNED_DOGFOOD = ITEMS.register("opened_canned_dogfood",
            () -> new Item(new Item.Properties().m_41489_(ModFoodComponents.OPENED_CANNED_DOGFOOD).m_41487_(1)));

    public static final RegistryObject<Item> OPENED_CANNED_FRUIT_COCKTAIL = ITEMS.register("opened_canned_fruit_cocktail",
            () -> new Item(new Item.Properties().m_41489_(ModFoodComponents.OPENED_CANNED_FRUIT_COCKTAIL).m_41487_(1)));

    public static final RegistryObject<Item> OPENED_CANNED_JUICE = ITEMS.register("opened_canned_juice",
            () -> new Item(new Item.Properties().m_41489_(ModFoodComponents.OPENED_CANNED_JUICE).m_41487_(1)));

    public static final RegistryObject<Item> OPENED_CANNED_MUSHROOM_SOUP = ITEMS.register("opened_canned_mushroom_soup",
            () -> new Item(new Item.Properties().m_41489_(ModFoodComponents.OPENED_CANNED_MUSHROOM_SOUP).m_41487_(1)));

    public static final RegistryObject<Item> OPENED_CANNED_PEACHES = ITEMS.register("opened_canned_peaches",
            () -> new Item(new Item.Properties().m_41489_(ModFoodComponents.OPENED_CANNED_PEACHES).m_41487_(1)));

    public static final RegistryObject<Item> OPENED_CANNED_PEAS = ITEMS.register("opened_canned_peas",
            () -> new Item(new Item.Properties().m_41489_(ModFoodComponents.OPENED_CANNED_PEAS).m_41487_(1)));

    public static final RegistryObject<Item> OPENED_CANNED_PINEAPPLE = ITEMS.register("opened_canned_pineapple",
            () -> new Item(new Item.Properties().m_41489_(ModFoodComponents.OPENED_CANNED_PINEAPPLE).m_41487_(1)));

    public static final RegistryObject<Item> OPENED_CANNED_POTATO = ITEMS.register("opened_canned_potato",
            () -> new Item(new Item.Properties().m_41489_(ModFoodComponents.OPENED_CANNED_POTATO).m_41487_(1)));

    public static final RegistryObject<Item> OPENED_CANNED_SOUP = ITEMS.register("opened_canned_soup",
            () -> new Item(new Item.Properties().m_41489_(ModFoodComponents.OPENED_CANNED_SOUP).m_41487_(1)));

    /**
     * This is the last opened can; it is also the last argument to the SpoilageRegistry call in
     * register(), which lists the opened cans in this same order.
     */
    public static final RegistryObject<Item> OPENED_CANNED_TOMATO = ITEMS.register("opened_canned_tomato",
            () -> new Item(new Item.Properties().m_41489_(ModFoodComponents.OPENED_CANNED_TOMATO).m_41487_(1)));

    /**
     * This is the only entry built from a custom class, CanOpenerItem, and the only one given
     * m_41503_(400).
     */
    public static final RegistryObject<Item> CAN_OPENER = ITEMS.register("can_opener",
            () -> new CanOpenerItem(new Item.Properties().m_41503_(400)));

    /**
     * A plain item with default properties; nothing in this class links it to the cans.
     */
    public static final RegistryObject<Item> EMPTY_CAN = ITEMS.register("empty_can",
            () -> new Item(new Item.Properties()));

    /**
     * Attaches the deferred register to the bus first, then fills SpoilageRegistry at common setup.
     */
    public static void register(IEventBus eventBus) {
        // This must run before the registry events fire so that every supplier above is called;
        // without it, the get() calls in the setup listener and in ModItemGroup have no item to
        // return.
        ITEMS.register(eventBus);

        // Logs once per call to register(). It reports only that the call happened, because the
        // items are built later, when the registry event fires.
        Deprive.LOGGER.info("Registering Mod Items for deprive");

        // Only the items passed here are handed to SpoilageRegistry: vanilla items followed by the
        // sixteen opened cans. The opened cans are resolved with get() at common setup, after
        // registration has filled their RegistryObjects. Anything left out of this list is not
        // included in SpoilageRegistry.
        eventBus.addListener((FMLCommonSetupEvent event) -> SpoiledUtilTime.SpoilageRegistry.register(
                Items.f_42580_,
                Items.f_42486_,
                Items.f_42582_,
                Items.f_42530_,
                Items.f_42659_,
                Items.f_42531_,
                Items.f_42698_,
                Items.f_42674_,
                Items.f_42732_,
                Items.f_42734_,
                Items.f_42406_,
                Items.f_42619_,
                Items.f_42400_,
                Items.f_42699_,
                Items.f_42410_,
                Items.f_42730_,
                Items.f_42576_,
                Items.f_42028_,
                Items.f_42620_,
                Items.f_42687_,
                Items.f_42579_,
                Items.f_42581_,
                Items.f_42658_,
                Items.f_42485_,
                Items.f_42526_,
                Items.f_42527_,
                Items.f_42697_,
                Items.f_42780_,
                Items.f_42502_,
                Items.f_42572_,
                Items.f_151079_,
                Items.f_42787_,
                Items.f_42529_,
                Items.f_42528_,
                Items.f_42502_,
                ModItems.OPENED_CANNED_BEANS.get(),
                ModItems.OPENED_CANNED_BOLOGNESE.get(),
                ModItems.OPENED_CANNED_CARROTS.get(),
                ModItems.OPENED_CANNED_CHILI.get(),
                ModItems.OPENED_CANNED_CONDENSED_MILK.get(),
                ModItems.OPENED_CANNED_CORN.get(),
                ModItems.OPENED_CANNED_DOGFOOD.get(),
                ModItems.OPENED_CANNED_FRUIT_COCKTAIL.get(),
                ModItems.OPENED_CANNED_JUICE.get(),
                ModItems.OPENED_CANNED_MUSHROOM_SOUP.get(),
                ModItems.OPENED_CANNED_PEACHES.get(),
                ModItems.OPENED_CANNED_PEAS.get(),
                ModItems.OPENED_CANNED_PINEAPPLE.get(),
                ModItems.OPENED_CANNED_POTATO.get(),
                ModItems.OPENED_CANNED_SOUP.get(),
                ModItems.OPENED_CANNED_TOMATO.get()
        ));
    }

}
