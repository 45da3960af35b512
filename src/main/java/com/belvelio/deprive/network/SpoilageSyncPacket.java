/*
 * Carries one slot index and one stack from the server to a single client, which stores the stack
 * at that index on its local player. encode writes the int and then the stack, and decode reads
 * them back in the same order, so the two must change together. handle queues the slot update with
 * enqueueWork and marks the packet handled straight away. send builds the packet and routes it
 * over NetworkHandler's channel.
 */
package com.belvelio.deprive.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SpoilageSyncPacket {
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("deprive", "spoilage_sync");
    private final int slotIndex;
    private final ItemStack stack;

    public SpoilageSyncPacket(int slotIndex, ItemStack stack) {
        this.slotIndex = slotIndex;
        this.stack = stack;
    }

    public static void encode(SpoilageSyncPacket packet, FriendlyByteBuf buf) {
        buf.writeInt(packet.slotIndex);
        buf.m_130055_(packet.stack);
    }

    public static SpoilageSyncPacket decode(FriendlyByteBuf buf) {
        int slotIndex = buf.readInt();
        ItemStack stack = buf.m_130267_();
        return new SpoilageSyncPacket(slotIndex, stack);
    }

    public static void handle(SpoilageSyncPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            // With no local player the update is dropped, not retried.
            if (player == null) return;

            player.m_150109_().m_6836_(packet.slotIndex, packet.stack);
        });
        ctx.get().setPacketHandled(true);
    }

    public static void send(ServerPlayer player, int slotIndex, ItemStack stack) {
        NetworkHandler.INSTANCE.sendTo(new SpoilageSyncPacket(slotIndex, stack),
                player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }
}
