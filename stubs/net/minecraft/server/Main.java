// Stand-in for a Minecraft dedicated server with Fabric: it starts the mods and runs console commands, and applies no mixins.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.InputStreamReader;
import java.util.Scanner;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;

public class Main {
	public static void main(String[] args) throws Exception {
		InputStreamReader modJson = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"));
		for (JsonElement entrypoint : JsonParser.parseReader(modJson).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
			((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
		for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT) {
			callback.register(dispatcher, null, class_2170.class_5364.DEDICATED);
		}
		Scanner console = new Scanner(System.in);
		// Returns once standard input ends; a real server keeps running without its console.
		while (console.hasNextLine()) {
			try {
				dispatcher.execute(console.nextLine(), new class_2168(4));
			} catch (RuntimeException e) {
				System.out.println(e.getMessage());
			}
		}
	}
}
