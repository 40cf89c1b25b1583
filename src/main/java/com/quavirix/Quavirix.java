package com.quavirix;

import com.quavirix.core.ModConfig;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * QuaviRix is a client-side utility mod that automates villager trading.
 * It allows players to bulk-trade with villagers by repeatedly executing
 * the trade with checks that stop the session when a trade can no longer proceed.
 *
 * <p><b>IMPORTANT:</b> This mod is CLIENT-ONLY. It will not load on dedicated servers.
 */
@Mod(Quavirix.MOD_ID)
public class Quavirix {
    public static final String MOD_ID = "quavirix";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * On a dedicated server this returns before the config is created or any listener is
     * registered, so nothing of the mod runs there.
     */
    public Quavirix(FMLJavaModLoadingContext context) {
        // Do not initialize anything on a dedicated server
        if (FMLEnvironment.dist == Dist.DEDICATED_SERVER) {
            LOGGER.info("[QUAVIRIX] QuaviRix is a client-only mod and will not load on dedicated servers.");
            return;
        }

        // The banner, config creation and client listener registration are reached only on the
        // physical client.
        System.out.println(" _____                    _____                 _ ");
        System.out.println("|  ___|                  |_   _|               | |");
        System.out.println("| |__  __ _ ___ _   _      | | _ __ __ _  __| | ___ ");
        System.out.println("|  __|/ _` / __| | | |     | || '__/ _` |/ _` |/ _ \\");
        System.out.println("| |__| (_| \\__ \\ |_| |     | || | | (_| | (_| |  __/");
        System.out.println("\\____/\\__,_|___/\\__, |     \\_/|_|  \\__,_|\\__,_|\\___|");
        System.out.println("                 __/ |                            ");
        System.out.println("                |___/                             ");

        // Initialize configuration system
        ModConfig.getInstance();

        // Log initialization success
        System.out.println("[QUAVIRIX] Common Mod Initialized Successfully!");

        // Register the client-side initialization listener
        FMLClientSetupEvent.getBus(context.getModBusGroup()).addListener(this::onClientSetup);
    }

    /**
     * Registered on the mod bus only from the client branch of the constructor; it prints a banner
     * and sets up nothing else.
     */
    private void onClientSetup(FMLClientSetupEvent event) {
        System.out.println(" _____                    _____                 _      [CLIENT]");
        System.out.println("|  ___|                  |_   _|               | |");
        System.out.println("| |__  __ _ ___ _   _      | | _ __ __ _  __| | ___ ");
        System.out.println("|  __|/ _` / __| | | |     | || '__/ _` |/ _` |/ _ \\");
        System.out.println("| |__| (_| \\__ \\ |_| |     | || | | (_| | (_| |  __/");
        System.out.println("\\____/\\__,_|___/\\__, |     \\_/|_|  \\__,_|\\__,_|\\___|");
        System.out.println("                 __/ |                            ");
        System.out.println("                |___/                             ");
        System.out.println("[QUAVIRIX] Client Mod Initialized Successfully!");
    }
}
