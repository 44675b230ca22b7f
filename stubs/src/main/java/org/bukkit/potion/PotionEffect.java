// Stand-in of the Bukkit API: a potion effect, lasting duration ticks; amplifier 0 is level I.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier) {
}
