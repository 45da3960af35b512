// Stand-in for the host's network connection: its far end, the client, runs in this same process,
// so a packet is read there at once.
package net.minecraft.network;

import net.minecraftforge.network.simple.SimpleChannel;

public class Connection {
    public void send(SimpleChannel channel, FriendlyByteBuf buf) {
        channel.receive(buf);
    }
}
