/*
 * Runs the EZHeal plug-in through Server: before each test it is loaded from target/classes, Alex
 * joins as operator and Bob joins without that. Tests type command lines via run and compare what
 * was printed.
 */
package me.Pelvotor.EZHeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// Players and senders report by printing, so replies are read from this buffer; autoflush
		// keeps it current.
		System.setOut(new PrintStream(out, true));
		// Needs the built plug-in and its plugin.yml under target/classes.
		server = new Server(new File("target/classes"));
		server.line("join Alex");
		// Alex, as operator, holds every permission; Bob does not.
		server.line("op Alex");
		server.line("join Bob");
	}

	private String run(String line) {
		// Drops earlier output, setup's or a test's own setHealth, so only this line's printing
		// returns.
		out.reset();
		server.line(line);
		return out.toString();
	}

	@Test
	public void enableAndDisableLogNameAndVersion() throws Exception {
		List<String> log = new ArrayList<>();
		Logger logger = Logger.getLogger("EZHeal");
		// add returns true, so records still pass; start's server enabled before the filter was
		// set, so only main's is logged.
		logger.setFilter(record -> log.add(record.getMessage()));
		// Empty input ends main's command loop at once, so the plug-in is disabled right after
		// enabling.
		System.setIn(new ByteArrayInputStream(new byte[0]));
		Server.main(new String[] { "target/classes" });
		assertEquals(List.of("EZHeal v1.0 has been enabled.", "EZHeal v1.0 has been disabled."), log);
	}

	@Test
	public void helpListsCommands() {
		String reply = run("Alex ezheal help");
		assertTrue(reply.contains("/ezheal heal <player>") && reply.contains("/ezheal about") && reply.contains("/ezheal reload"));
	}

	@Test
	public void healRestoresSender() {
		Player alex = server.getPlayer("Alex");
		// Printed before run resets, so the expected text holds only the heal's output.
		alex.setHealth(5);
		alex.setFireTicks(100);
		assertEquals("Alex: health 20.0\nAlex: fire ticks 0\n"
				+ "Alex: potion effects [PotionEffect[type=REGENERATION, duration=200, amplifier=1]]\n"
				+ "to Alex: " + ChatColor.DARK_GRAY + ChatColor.BOLD + "You were healed!\n", run("Alex ezheal heal"));
	}

	@Test
	public void healNamedPlayer() {
		String reply = run("Alex ezheal heal bob");
		assertTrue(reply.contains("Bob: fire ticks 0") && reply.contains("to Bob: " + ChatColor.DARK_GRAY + ChatColor.BOLD + "You were healed!"));
		assertEquals("to Alex: " + ChatColor.RED + "Error, unable to find that player.\n", run("Alex ezheal heal Steve"));
	}

	@Test
	public void reloadAnswers() {
		assertEquals("to Alex: " + Main.pluginName + ChatColor.GRAY + " reloaded.\n", run("Alex ezheal reload"));
	}

	@Test
	public void aboutNamesAuthor() {
		assertTrue(run("Alex ezheal about").contains("coded by: " + ChatColor.AQUA + "QuietFalcon7"));
	}

	@Test
	public void refusals() {
		// The trailing /ezheal is Server echoing the command name after onCommand returned false.
		assertEquals("to console: " + Main.pluginName + ChatColor.RED + ": You cannot execute this command from the console.\nto console: /ezheal\n", run("console ezheal heal"));
		assertEquals("to Bob: " + ChatColor.RED + "Error: You do not have permission to execute this command.\n", run("Bob ezheal heal"));
		assertTrue(run("Alex ezheal").contains(" Incorrect usage. Try "));
		assertTrue(run("Alex ezheal tpto").contains(": Incorrect usage. Try "));
	}
}
