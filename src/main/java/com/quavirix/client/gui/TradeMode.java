package com.quavirix.client.gui;

/**
 * What the number of a session counts: trades, or result items (rounded up to whole trades).
 */
public enum TradeMode {
    TRADE_COUNT,
    ITEM_COUNT
}
