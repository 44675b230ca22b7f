// Stand-in of the Bukkit API: the kinds of potion effect.
package org.bukkit.potion;

public enum PotionEffectType {
	REGENERATION
}
