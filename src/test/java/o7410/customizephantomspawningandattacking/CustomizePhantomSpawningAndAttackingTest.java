/*
 * Drives the mod through its config file: tests write JSON, run the initializer, then check the
 * static spawn and attack filters. Those filters and the file are shared across tests, so each
 * check sees the last load that took effect. The assertions read a list's first entry as the
 * default and the later names as exceptions to it.
 */
package o7410.customizephantomspawningandattacking;

import static o7410.customizephantomspawningandattacking.CustomizePhantomSpawningAndAttacking.*;
import static org.junit.Assert.*;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.server.Main;

import o7410.customizephantomspawningandattacking.mixin.PhantomSpawnerMixin;

import org.junit.Test;

public class CustomizePhantomSpawningAndAttackingTest {
	private static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve(MOD_ID + ".json");
	private static final class_3222 ALICE = new class_3222("Alice");
	private static final class_3222 BOB = new class_3222("Bob");

	/**
	 * The file must be written before onInitialize, which reads it.
	 */
	private static void load(String config) throws Exception {
		Files.writeString(CONFIG, config);
		new CustomizePhantomSpawningAndAttacking().onInitialize();
	}

	@Test
	public void startWritesDefaultConfig() throws Exception {
		Files.deleteIfExists(CONFIG);
		// Empty input makes the server's console loop end at once.
		System.setIn(new ByteArrayInputStream(new byte[0]));
		Main.main(null);
		// Compared as parsed JSON, so key order and spacing don't matter.
		assertEquals(JsonParser.parseString("{'spawn': ['@everyone'], 'attack': ['@everyone']}"), JsonParser.parseString(Files.readString(CONFIG)));
	}

	@Test
	public void reloadCommandNeedsOperatorAndRereadsLists() throws Exception {
		load("{'spawn': ['@everyone', 'Alice'], 'attack': ['@no one', 'Alice']}");
		CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
		// forEach works here only because this Event is a list.
		CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(dispatcher, null, null));
		Files.writeString(CONFIG, "{'spawn': ['@no one', 'Alice'], 'attack': ['@everyone', 'Alice']}");
		// A level-0 source fails the command's requirement, so nothing reloads and the old lists
		// stay, as the next line checks.
		assertThrows(IllegalArgumentException.class, () -> dispatcher.execute("reloadphantomconfig", new class_2168(0)));
		assertFalse(spawnOnPlayer.test(ALICE) || attackPlayer.test(BOB));
		dispatcher.execute("reloadphantomconfig", new class_2168(2));
		// '@no one' plus Alice lets phantoms spawn only on Alice; '@everyone' plus Alice lets them
		// attack everyone but her.
		assertTrue(spawnOnPlayer.test(ALICE) && !spawnOnPlayer.test(BOB) && !ATTACK_TARGET_PREDICATE.test(ALICE) && ATTACK_TARGET_PREDICATE.test(BOB));
	}

	@Test
	public void filtersFollowListsWithUnknownFirstEntryAsNoOne() throws Exception {
		// The assertions expect these '@someone' and '@nobody' lists, read as '@no one', to
		// survive the missing and empty lists loaded next.
		load("{'spawn': ['@someone', 'Alice'], 'attack': ['@nobody', 'Alice']}");
		load("{}");
		load("{'spawn': [], 'attack': []}");
		PhantomSpawnerMixin mixin = new PhantomSpawnerMixin() {};
		assertTrue(mixin.modifyIsSpectator(false, BOB) && !mixin.modifyIsSpectator(false, ALICE) && mixin.modifyIsSpectator(true, ALICE));
		// Non-player targets are expected to pass unfiltered.
		assertTrue(ATTACK_TARGET_PREDICATE.test(ALICE) && !ATTACK_TARGET_PREDICATE.test(BOB) && ATTACK_TARGET_PREDICATE.test(new Object()));
	}
}
