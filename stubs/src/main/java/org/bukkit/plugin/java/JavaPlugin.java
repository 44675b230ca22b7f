// Stand-in of the Bukkit API: a plug-in's base class, handed its description and data folder by the server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private PluginDescriptionFile description;
	private File dataFolder;
	private Map<String, Object> config;

	public void init(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	public void reloadConfig() {
		File file = new File(dataFolder, "config.yml");
		// A missing file leaves the old map in place; Bukkit's reloadConfig loads an empty
		// configuration instead, with the jar's config.yml as defaults.
		if (file.exists()) {
			try (Reader in = new FileReader(file)) {
				config = new Yaml().load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}
