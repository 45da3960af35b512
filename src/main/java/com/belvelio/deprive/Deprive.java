/*
 * Forge constructs this class for the mod id deprive, and the constructor sets the mod up in a
 * fixed order. The config comes first, then the items and the creative tab on the mod event bus,
 * then tags, event listeners and the network handler. LOGGER is one shared SLF4J logger.
 */
package com.belvelio.deprive;

import com.belvelio.deprive.init.ConfigInit;
import com.belvelio.deprive.init.EventInit;
import com.belvelio.deprive.init.TagInit;
import com.belvelio.deprive.item.ModItemGroup;
import com.belvelio.deprive.item.ModItems;
import com.belvelio.deprive.network.NetworkHandler;
import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("deprive")
public class Deprive {

    public static final Logger LOGGER = LogUtils.getLogger();

    public Deprive() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        ConfigInit.init();
        ModItems.register(bus);
        ModItemGroup.register(bus);
        TagInit.init();
        EventInit.init();
        NetworkHandler.register();
    }
}
