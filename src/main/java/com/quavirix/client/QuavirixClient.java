/*
 * Fabric client entrypoint whose only work is to print a multi-line text banner and a status line
 * to standard output when the client side of the mod starts.
 */
package com.quavirix.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Marks the class as client-only for Fabric, so it belongs to the client environment and not to a
 * dedicated server.
 */
@Environment(EnvType.CLIENT)
public class QuavirixClient implements ClientModInitializer {
	/**
	 * Fabric calls this once during client startup; everything here is plain System.out output,
	 * not a logger.
	 */
	@Override
	public void onInitializeClient() {
		// Backslashes inside these literals are doubled as Java escapes, so each "\\" prints as a
		// single "\".
		System.out.println(" /$$$$$$$$                                /$$$$$$ ");
		System.out.println("| $$_____/                               /$$__  $$");
		System.out.println("| $$        /$$$$$$   /$$$$$$$ /$$   /$$|__/  \\ $$");
		System.out.println("| $$$$$    |____  $$ /$$_____/| $$  | $$  /$$$$$$/");
		System.out.println("| $$__/     /$$$$$$$|  $$$$$$ | $$  | $$ /$$____/ ");
		System.out.println("| $$       /$$__  $$ \\____  $$| $$  | $$| $$      ");
		System.out.println("| $$$$$$$$|  $$$$$$$ /$$$$$$$/|  $$$$$$$| $$$$$$$$");
		System.out.println("|________/ \\_______/|_______/  \\____  $$|________/");
		System.out.println("                               /$$  | $$          ");
		System.out.println("                              |  $$$$$$/          ");
		System.out.println("                               \\______/           ");
		System.out.println(" /$$$$$$$$                       /$$              ");
		System.out.println("|__  $$__/                      | $$              ");
		System.out.println("   | $$  /$$$$$$  /$$$$$$   /$$$$$$$  /$$$$$$     ");
		System.out.println("   | $$ /$$__  $$|____  $$ /$$__  $$ /$$__  $$    ");
		System.out.println("   | $$| $$  \\__/ /$$$$$$$| $$  | $$| $$$$$$$$    ");
		System.out.println("   | $$| $$      /$$__  $$| $$  | $$| $$_____/    ");
		System.out.println("   | $$| $$     |  $$$$$$$|  $$$$$$$|  $$$$$$$    ");
		System.out.println("   |__/|__/      \\_______/ \\_______/ \\_______/    ");	
		// Prints an empty line to separate the banner from the status message.
		System.out.println("");
		// Printed unconditionally, so it only means that execution reached this point.
		System.out.println("[QUAVIRIX] Client Mod Initialized Successfully!");
	}
}
