/*
 * Loads a JSON file from the Fabric config directory into two static predicates over class_1657,
 * spawnOnPlayer and attackPlayer, and exposes attackPlayer to the mixins through
 * ATTACK_TARGET_PREDICATE. onInitialize reads the file once and registers a reloadphantomconfig
 * command that reads it again. createPredicate turns each config array, a keyword followed by
 * names, into a name check. A missing file is replaced by a default that allows everyone, and
 * other load errors are only logged.
 */
package o7410.customizephantomspawningandattacking;

import com.google.common.base.Predicates;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.util.function.Predicate;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_12090;
import net.minecraft.class_12099;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_4051;
import net.minecraft.class_7157;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomizePhantomSpawningAndAttacking implements ModInitializer {
	public static final String MOD_ID = "customize-phantom-spawning-and-attacking";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve(MOD_ID + ".json");
	/**
	 * Both start always-true and are replaced only by reloadConfig; the missing-file path never
	 * reassigns them, so these defaults match the default file it writes.
	 */
	public static Predicate<class_1657> spawnOnPlayer = Predicates.alwaysTrue();
	public static Predicate<class_1657> attackPlayer = Predicates.alwaysTrue();
	/**
	 * The lambda reads attackPlayer on every test instead of capturing its value, so a reload
	 * takes effect without rebuilding this object; targets that are not class_1657 always pass.
	 */
	public static final class_4051 ATTACK_TARGET_PREDICATE = class_4051.method_36625()
			.method_18420((target, world) -> !(target instanceof class_1657 playerEntity) || attackPlayer.test(playerEntity));

	@Override
	public void onInitialize() {
		reloadConfig();
		CommandRegistrationCallback.EVENT.register(CustomizePhantomSpawningAndAttacking::registerCustomCommand);
	}

	public static void registerCustomCommand(CommandDispatcher<class_2168> dispatcher, class_7157 commandRegistryAccess, class_2170.class_5364 registrationEnvironment) {
		// Only sources that meet the method_71774 permission requirement may run it, and it
		// returns 1 even when the reload only logged an error.
		dispatcher.register(class_2170.method_9247("reloadphantomconfig").requires(class_2170.method_71774(new class_12090.class_12092(class_12099.field_63212))).executes(ctx -> {
			reloadConfig();
			return 1;
		}));
	}

	private static void reloadConfig() {
		try (FileReader fileReader = new FileReader(CONFIG_PATH.toFile())) {
			JsonObject jsonObject = GSON.fromJson(fileReader, JsonObject.class);
			// spawn is assigned before the attack array is parsed, so if attack fails, the new
			// spawn predicate stays and attack keeps its old one.
			spawnOnPlayer = createPredicate(jsonObject.getAsJsonArray("spawn"));
			attackPlayer = createPredicate(jsonObject.getAsJsonArray("attack"));
		} catch (FileNotFoundException fileNotFoundException) {
			// FileNotFoundException must be caught before the broader IOException clause because
			// it is a subclass of it; the defaults are written, but the predicates are not
			// reassigned.
			LOGGER.warn("Config file doesn't exist, creating default");
			JsonObject jsonObject = new JsonObject();
			jsonObject.add("spawn", class_156.method_654(new JsonArray(), array -> array.add("@everyone")));
			jsonObject.add("attack", class_156.method_654(new JsonArray(), array -> array.add("@everyone")));
			try (FileWriter fileWriter = new FileWriter(CONFIG_PATH.toFile())) {
				GSON.toJson(jsonObject, fileWriter);
			} catch (IOException e) {
				LOGGER.error("Failed to create config file", e);
			}
		} catch (IOException | RuntimeException e) {
			// Also catches parse failures, such as a missing key whose null array is dereferenced
			// or a non-string entry rejected by getAsString, so a bad config is logged and not
			// thrown out of the command.
			LOGGER.error("Failed to load config file", e);
		}
	}

	// The first entry sets the default for everyone; the remaining entries are player names that get the opposite.
	private static Predicate<class_1657> createPredicate(JsonArray array) {
		// An empty array makes entries[0] throw ArrayIndexOutOfBoundsException, which reloadConfig
		// catches and logs.
		String[] entries = array.asList().stream().map(JsonElement::getAsString).toArray(String[]::new);
		// An unknown keyword is only logged and then acts like "@no one": for ["@no one", "a"], a
		// player named "a" gets true and everyone else gets false.
		if (!entries[0].equals("@everyone") && !entries[0].equals("@no one")) {
			LOGGER.error("Expected first entry to be \"@everyone\" or \"@no one\", but got {}", entries[0]);
		}
		return playerEntity -> {
			for (int i = 1; i < entries.length; i++) {
				// Index 0 is skipped because it holds the keyword, and names must match
				// method_74861() exactly, including case.
				if (entries[i].equals(playerEntity.method_74861())) {
					return !entries[0].equals("@everyone");
				}
			}
			return entries[0].equals("@everyone");
		};
	}
}
