/*
 * Writes tradeDelayTicks=7 and expects getInstance to read it; this holds only if no earlier test
 * in the same JVM has already created the cached instance.
 */
package com.quavirix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import com.quavirix.core.ModConfig;

import org.junit.jupiter.api.Test;

class ModConfigTest {
    @Test
    void loadsTradeDelayTicksFromExistingFile() throws Exception {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config", "quavirix.properties"), "tradeDelayTicks=7\n");
        assertEquals(7, ModConfig.getInstance().tradeDelayTicks);
    }
}
