// Stand-in of the Minecraft server and of the Bukkit API's Server: loads one plug-in and takes typed commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = new CommandSender("console", this);
	private final PluginDescriptionFile description;
	private final JavaPlugin plugin;

	/** Loads and enables the plug-in in a jar, or in a folder laid out as one. */
	public Server(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
		plugin.init(description, new File("plugins", description.getName()));
		plugin.onEnable();
	}

	public Player getPlayer(String name) {
		// Only an exact name matches here, case ignored; Bukkit's getPlayer also matches a player
		// by the start of the name.
		return players.get(name.toLowerCase());
	}

	public void line(String line) {
		String[] words = line.trim().split("\\s+");
		if (words.length < 2) {
			System.out.println("Type: join NAME, op NAME or SENDER COMMAND [ARGS...]");
		} else if (words[0].equals("join")) {
			players.put(words[1].toLowerCase(), new Player(words[1], this));
		} else {
			boolean op = words[0].equals("op");
			String name = words[op ? 1 : 0];
			CommandSender sender = !op && name.equals("console") ? console : getPlayer(name);
			if (sender == null) {
				System.out.println("No such sender online: " + name);
			} else if (op) {
				((Player) sender).setOp(true);
			} else if (!description.getCommands().containsKey(words[1].toLowerCase())) {
				System.out.println("Unknown command: " + words[1]);
			} else if (!plugin.onCommand(sender, new Command(words[1].toLowerCase()), words[1], Arrays.copyOfRange(words, 2, words.length))) {
				// On false this sends only /name; Bukkit sends the usage text declared in
				// plugin.yml, which defaults to /name.
				sender.sendMessage("/" + words[1].toLowerCase());
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args[0]));
		new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::line);
		server.plugin.onDisable();
	}
}
