// Stand-in of the Bukkit API: chat formats, each written as the section sign and its code.
package org.bukkit;

public enum ChatColor {
	DARK_GREEN('2'), DARK_RED('4'), BOLD('l'), RESET('r'), RED('c'), AQUA('b'), DARK_GRAY('8'), GRAY('7'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
