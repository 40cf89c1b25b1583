/*
 * Runs TradeExample.main with each loader argument, with all console output captured, and checks
 * the printed messages and whether the config file was created.
 */
package com.quavirix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import com.quavirix.example.TradeExample;

import org.junit.jupiter.api.Test;

class LoaderTest {
    private static final Path CONFIG = Path.of("config", "quavirix.properties");

    private static String run(String... args) throws Exception {
        // Deleting the file first lets each test see whether its own run wrote it.
        Files.deleteIfExists(CONFIG);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Both streams go to one buffer, so a message is found whichever stream printed it.
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(out, true));
        TradeExample.main(args);
        return out.toString();
    }

    @Test
    void forgeClientWritesConfigAndSetsUpClient() throws Exception {
        String out = run("forge");
        assertTrue(out.contains("Common Mod Initialized") && out.contains("Client Mod Initialized"));
        assertTrue(Files.readString(CONFIG).contains("tradeDelayTicks=3"));
    }

    @Test
    void forgeDedicatedServerLoadsNothing() throws Exception {
        String out = run("server");
        assertTrue(out.contains("QuaviRix is a client-only mod"));
        assertFalse(out.contains("Initialized") || Files.exists(CONFIG));
    }

    @Test
    void fabricClientPrintsBanner() throws Exception {
        assertTrue(run("fabric").contains("/$$$$$$$$"));
    }
}
