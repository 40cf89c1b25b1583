// Stand-in for Minecraft's ServerboundSelectTradePacket.
package net.minecraft.network.protocol.game;

public record ServerboundSelectTradePacket(int item) {}
