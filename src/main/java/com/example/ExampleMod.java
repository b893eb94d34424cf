/*
 * Runs the mod's common setup once at load. It registers the werewolf sounds, payloads, events,
 * commands and server networking through their register methods in that order, then logs that
 * initialization finished.
 */
package com.example;

import com.example.werewolf.WerewolfCommands;
import com.example.werewolf.WerewolfEvents;
import com.example.werewolf.WerewolfNetworking;
import com.example.werewolf.WerewolfPayloads;
import com.example.werewolf.WerewolfSounds;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExampleMod implements ModInitializer {
	/**
	 * This is the namespace for the logger name and, in ExampleModClient, the key-binding category
	 * identifier.
	 */
	public static final String MOD_ID = "mythic_moon";

	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        WerewolfSounds.register();
        WerewolfPayloads.register();
        WerewolfEvents.register();
        WerewolfCommands.register();
        WerewolfNetworking.registerServer();
        LOGGER.info("Werewolf mod initialized.");
    }
}
