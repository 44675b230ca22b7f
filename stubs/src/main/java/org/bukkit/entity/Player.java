// Stand-in of the Bukkit API: an online player; each change is printed. Operators hold every permission.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player extends CommandSender {
	private boolean op;
	private final double maxHealth = 20;
	private final List<PotionEffect> effects = new ArrayList<>();

	public Player(String name, Server server) {
		super(name, server);
	}

	public void setOp(boolean op) {
		System.out.println(name + ": operator " + (this.op = op));
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setHealth(double health) {
		// Only prints; Bukkit also keeps the value and throws IllegalArgumentException outside 0
		// to max health.
		System.out.println(name + ": health " + health);
	}

	public void setFireTicks(int fireTicks) {
		System.out.println(name + ": fire ticks " + fireTicks);
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect);
		System.out.println(name + ": potion effects " + effects);
	}
}
