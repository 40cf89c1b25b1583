// Stand-in for Minecraft's client; the host sets the player.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final ClientPacketListener connection = new ClientPacketListener();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public final Object font = "no glyphs";
    public Player player;

    public static Minecraft getInstance() { return INSTANCE; }

    /**
     * Never null here, even with no player; Minecraft returns null then.
     */
    public ClientPacketListener getConnection() { return connection; }
}
