/*
 * Opens the mod's single network channel and registers SpoilageSyncPacket on it as a
 * server-to-client message. Each side accepts only the exact protocol string "1".
 */
package com.belvelio.deprive.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("deprive", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    /**
     * Message ids come from this counter, so register should run only once, because each further
     * call registers the packet again under the next id.
     */
    private static int index = 0;

    public static void register() {
        INSTANCE.registerMessage(index++, SpoilageSyncPacket.class,
                SpoilageSyncPacket::encode,
                SpoilageSyncPacket::decode,
                SpoilageSyncPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }
}
