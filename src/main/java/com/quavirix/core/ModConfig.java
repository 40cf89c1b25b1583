/*
 * Loads the single settings object on the first getInstance call and caches it, so later calls
 * never read the file again, and the public field can be changed in memory. The path is relative,
 * so it resolves against the working directory.
 */
package com.quavirix.core;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Settings loaded once from config/quavirix.properties in the game directory, written if missing.
 */
public class ModConfig {
    private static final Path FILE = Path.of("config", "quavirix.properties");
    private static ModConfig instance;

    /** Client ticks from one action of TradeExecutor to the next. */
    public int tradeDelayTicks = 3;

    public static ModConfig getInstance() {
        if (instance == null) {
            instance = new ModConfig();
            try {
                if (Files.exists(FILE)) {
                    Properties properties = new Properties();
                    properties.load(new StringReader(Files.readString(FILE)));
                    // A missing key gives 3 and surrounding spaces are trimmed. Non-numeric text
                    // throws out of getInstance, but instance was already assigned, so later calls
                    // return the default 3.
                    instance.tradeDelayTicks = Integer.parseInt(properties.getProperty("tradeDelayTicks", "3").trim());
                } else {
                    Files.createDirectories(FILE.getParent());
                    Files.writeString(FILE, "tradeDelayTicks=" + instance.tradeDelayTicks + "\n");
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }
}
