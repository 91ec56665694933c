/*
 * Runs the plugin end to end: each test writes a config file, feeds console lines to Server.main
 * and compares all printed text. The config file and the static Events.inCombat state outlive a
 * run, so play rewrites the one and clears the other first.
 */
package me.jack.pvp;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	static final File CONFIG = new File("plugins/CombatLogger/config.yml");
	/**
	 * TAGGED is the in-combat line as Player.sendMessage prints it after its "[name]" prefix, and
	 * BOTH expects that line for b, then for a.
	 */
	static final String TAGGED = " \u00a7e[CombatLogger] \u00a7cYou are now in combat\n", BOTH = "[b]" + TAGGED + "[a]" + TAGGED,
			FIGHT = "join a sword\njoin b\nhit a b\n";

	/**
	 * Stdin must be replaced before Server.main, which reads it to the end and then returns;
	 * stdout is restored in finally so that output from a failed run still reaches JUnit.
	 */
	String play(String config, String lines) {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			CONFIG.getParentFile().mkdirs();
			Files.write(CONFIG.toPath(), config.getBytes());
			Events.inCombat.clear();
			System.setIn(new ByteArrayInputStream(lines.getBytes()));
			System.setOut(new PrintStream(out));
			Server.main(null);
		} catch (Exception ex) {
			throw new AssertionError(ex);
		} finally {
			System.setOut(console);
		}
		return out.toString();
	}

	@Test
	public void enableWritesTheDefaults() throws Exception {
		play("{}", "");
		assertEquals("Enabled: true\nCombat-Timer-Seconds: 30\nCombat-Broadcast: true\nDeath-Message: true\n"
				+ "Attacked-Message: You are now in combat\nFinished-Combat: You are now out of combat\n"
				+ "Drop-Inventory: true\nChat-Prefix: '[CombatLogger]'\n", new String(Files.readAllBytes(CONFIG.toPath())));
	}

	@Test
	public void editedConfigIsKeptAndObeyed() throws Exception {
		assertEquals("", play("Enabled: false\n", FIGHT + "quit a"));
		assertEquals("Enabled: false\n", new String(Files.readAllBytes(CONFIG.toPath())));
		// Keys left out of this config print as "null" through the stub getString, and the quit
		// that follows prints nothing.
		assertEquals("[b] \u00a7enull \u00a7cnull\n[a] \u00a7enull \u00a7cnull\n", play("Enabled: true\nCombat-Broadcast: false\n"
				+ "Death-Message: false\nDrop-Inventory: false\n", FIGHT + "quit a"));
	}

	@Test
	public void commandTellsTheNameAndRefusesReloadWithoutPermission() {
		assertEquals("[a] \u00a7eCombatLogger\n[a] \u00a74You do not have permission to perform this command\n",
				play("{}", "join a\na /combatlogger\na /combatlogger reload"));
	}

	@Test
	public void reloadComesThreeSecondsLaterThenCombatLogKillsAndBroadcastsOnce() {
		// The echo of the unknown subcommand comes after wait 2 (40 ticks) and the reload line
		// after wait 1 (60 ticks in all), so the reload lands after 40 ticks and by 60.
		assertEquals(BOTH + "[a] /combatlogger\n[a] \u00a7eCombatLogger has been reloaded\n[broadcast] a died\n[a] dropped [sword]\n"
				+ "[broadcast] \u00a7e[CombatLogger] \u00a7ca has just combat logged\n",
				play("{}", FIGHT + "op a\na /combatlogger reload\nwait 2\na /combatlogger x\nwait 1\nquit a"));
	}

	@Test
	public void meleeAndArrowTagBothOnce() {
		assertEquals(BOTH, play("{}", FIGHT + "hit b a"));
		// The cancelled hit and shot tag no one, and the second shot between already tagged
		// players adds no lines.
		assertEquals(BOTH, play("{}", "join a\njoin b\nhit b a cancelled\nshoot b a cancelled\nshoot a b\nshoot b a"));
	}

	@Test
	public void timerEndsCombat() {
		String done = " \u00a7e[CombatLogger] \u00a7aYou are now out of combat\n";
		// The command echo between the waits shows combat still on at 27 seconds and over by 28.
		assertEquals(BOTH + "[b] /combatlogger\n[b]" + done + "[a]" + done,
				play("{}", FIGHT + "wait 27\nb /combatlogger x\nwait 1\nquit a"));
	}
}
