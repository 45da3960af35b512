/*
 * Builds the mod's single creative tab through a Forge DeferredRegister. The tab's title comes
 * from the translation key itemgroup.deprive_group, its icon is canned beans, and its item list is
 * fed from ModItems. register() must receive the mod event bus, because the tab entry only comes
 * into being once TABS is attached there.
 */
package com.belvelio.deprive.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModItemGroup {

    /**
     * Registers into Registries.f_279569_ under the deprive namespace, so the tab's id becomes
     * deprive:deprive_group.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "deprive");

    /**
     * The builder runs inside the supplier, and the icon and item-list lambdas run later still.
     * ModItems get() calls therefore happen only after the items are registered; calling get()
     * when this class loads would find those RegistryObjects still unfilled.
     */
    public static final RegistryObject<CreativeModeTab> DEPRIVE_GROUP = TABS.register("deprive_group",
            () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemgroup.deprive_group"))
                    .m_257737_(() -> new ItemStack(ModItems.CANNED_BEANS.get()))
                    .m_257501_((pParameters, pOutput) -> {
                        // Items are passed to pOutput in this sequence: the sixteen sealed cans,
                        // then the sixteen opened cans, then the can opener and the empty can. An
                        // item with no call here is never passed to the tab.
                        pOutput.m_246326_(ModItems.CANNED_BEANS.get());
                        pOutput.m_246326_(ModItems.CANNED_BOLOGNESE.get());
                        pOutput.m_246326_(ModItems.CANNED_CARROTS.get());
                        pOutput.m_246326_(ModItems.CANNED_CHILI.get());
                        pOutput.m_246326_(ModItems.CANNED_CONDENSED_MILK.get());
                        pOutput.m_246326_(ModItems.CANNED_CORN.get());
                        pOutput.m_246326_(ModItems.CANNED_DOGFOOD.get());
                        pOutput.m_246326_(ModItems.CANNED_FRUIT_COCKTAIL.get());
                        pOutput.m_246326_(ModItems.CANNED_JUICE.get());
                        pOutput.m_246326_(ModItems.CANNED_MUSHROOM_SOUP.get());
                        pOutput.m_246326_(ModItems.CANNED_PEACHES.get());
                        pOutput.m_246326_(ModItems.CANNED_PEAS.get());
                        pOutput.m_246326_(ModItems.CANNED_PINEAPPLE.get());
                        pOutput.m_246326_(ModItems.CANNED_POTATO.get());
                        pOutput.m_246326_(ModItems.CANNED_SOUP.get());
                        pOutput.m_246326_(ModItems.CANNED_TOMATO.get());
                        // The opened cans repeat the sealed order, so each can sits at the same
                        // position in both runs.
                        pOutput.m_246326_(ModItems.OPENED_CANNED_BEANS.get());
                        pOutput.m_246326_(ModItems.OPENED_CANNED_BOLOGNESE.get());
                        pOutput.m_246326_(ModItems.OPENED_CANNED_CARROTS.get());
                        pOutput.m_246326_(ModItems.OPENED_CANNED_CHILI.get());
                        pOutput.m_246326_(ModItems.OPENED_CANNED_CONDENSED_MILK.get());
                        pOutput.m_246326_(ModItems.OPENED_CANNED_CORN.get());
                        pOutput.m_246326_(ModItems.OPENED_CANNED_DOGFOOD.get());
                        pOutput.m_246326_(ModItems.OPENED_CANNED_FRUIT_COCKTAIL.get());
                        pOutput.m_246326_(ModItems.OPENED_CANNED_JUICE.get());
                        pOutput.m_246326_(ModItems.OPENED_CANNED_MUSHROOM_SOUP.get());
                        pOutput.m_246326_(ModItems.OPENED_CANNED_PEACHES.get());
                        pOutput.m_246326_(ModItems.OPENED_CANNED_PEAS.get());
                        pOutput.m_246326_(ModItems.OPENED_CANNED_PINEAPPLE.get());
                        pOutput.m_246326_(ModItems.OPENED_CANNED_POTATO.get());
                        pOutput.m_246326_(ModItems.OPENED_CANNED_SOUP.get());
                        pOutput.m_246326_(ModItems.OPENED_CANNED_TOMATO.get());
                        pOutput.m_246326_(ModItems.CAN_OPENER.get());
                        pOutput.m_246326_(ModItems.EMPTY_CAN.get());
                    }).m_257652_());

    /**
     * Attaches TABS to the given bus; without this call DEPRIVE_GROUP is never filled.
     */
    public static void register(IEventBus eventBus) {
        TABS.register(eventBus);
    }
}
