package com.quavirix.client.executor;

/**
 * Only ACTIVE keeps TradeExecutor acting; SUCCESS and FAILED are never changed back, so a new
 * session is needed to trade again.
 */
public enum SessionStatus {
    ACTIVE,   // Currently trading
    SUCCESS,  // Target trades achieved
    FAILED    // Stopped due to condition (Inventory full, Selected trade changed, Disconnected, etc.)
}
