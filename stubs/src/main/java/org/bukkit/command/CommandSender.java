// Stand-in of the Bukkit API: who sends a command; as the console it has every permission.
package org.bukkit.command;

import org.bukkit.Server;

public class CommandSender {
	protected final String name;
	private final Server server;

	public CommandSender(String name, Server server) {
		this.name = name;
		this.server = server;
	}

	public void sendMessage(String message) {
		System.out.println("to " + name + ": " + message);
	}

	public boolean hasPermission(String permission) {
		return true;
	}

	public Server getServer() {
		return server;
	}
}
