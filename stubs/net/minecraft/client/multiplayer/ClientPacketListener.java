// Stand-in for Minecraft's ClientPacketListener; the server answers at once.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ServerboundSelectTradePacket;

public class ClientPacketListener {
    public void send(ServerboundSelectTradePacket packet) { Minecraft.getInstance().player.containerMenu.selectTrade(packet.item()); }
}
