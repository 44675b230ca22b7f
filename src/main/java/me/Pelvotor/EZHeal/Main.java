package me.Pelvotor.EZHeal;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin {

	/**
	 * Chat prefix for messages; the trailing RESET stops its bold and color carrying into the text
	 * appended after it.
	 */
	public static final String pluginName = new StringBuilder()
			.append(ChatColor.DARK_GREEN).append(ChatColor.BOLD)
			.append("EZ").append(ChatColor.DARK_RED).append(ChatColor.BOLD)
			.append("Heal").append(ChatColor.RESET).toString();

	@Override
	public void onEnable() {
		PluginDescriptionFile desc = getDescription();
		getLogger().info(
				new StringBuilder().append(desc.getName()).append(" v")
						.append(desc.getVersion()).append(" has been enabled.")
						.toString());
	}

	@Override
	public void onDisable() {
		PluginDescriptionFile desc = getDescription();
		getLogger().info(
				new StringBuilder().append(desc.getName()).append(" v")
						.append(desc.getVersion())
						.append(" has been disabled.").toString());
	}

    @Override
    @SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	
    	// The Player cast in the heal branch relies on this check having returned first for
    	// console and other non-player senders.
    	if(!(sender instanceof Player)) { // make sure the sender is a player, otherwise error and return
    		sender.sendMessage(new StringBuilder(pluginName).append(ChatColor.RED).append(": You cannot execute this command from the console.").toString());
    		return false;
    	}
    	
    	// This one permission covers every subcommand, including healing other players and
    	// reloading.
    	if(sender.hasPermission("ezheal.heal")) { // lets check if the sender has permission to execute commands for this plugin
    	
	        if (cmd.getName().equalsIgnoreCase("ezheal")) { // if the command name is EZHeal then do the following stuff 
	            // No return here; the later length checks cannot match zero arguments, so only
	            // this message is sent.
	            if (args.length == 0 ) { // if there's no arguments then error then continue
	            	sender.sendMessage(new StringBuilder(pluginName).append(ChatColor.RED).append(" Incorrect usage. Try ").append(ChatColor.AQUA).append("/ezheal help").toString());
	            } 
	            
	            if (args.length == 1) { // if there's one arg then continue        	
		            if (args[0].equalsIgnoreCase("help")) { // if sender is requesting help with this plugin then send a help message
		            	sender.sendMessage(new StringBuilder(pluginName).append(ChatColor.RED).append(ChatColor.BOLD).append(" Commands").toString());
		            	sender.sendMessage(ChatColor.AQUA + "/ezheal heal" + ChatColor.RED + ChatColor.BOLD + " to heal yourself.");
		            	sender.sendMessage(ChatColor.AQUA + "/ezheal heal <player>" + ChatColor.RED + ChatColor.BOLD + " to heal another person.");
		            	sender.sendMessage(ChatColor.AQUA + "/ezheal about" + ChatColor.RED + ChatColor.BOLD + " for plugin information.");
		            	sender.sendMessage(ChatColor.AQUA + "/ezheal reload" + ChatColor.RED + ChatColor.BOLD + " to reload plugin.");
		            	
		            } else if (args[0].equalsIgnoreCase("heal")) { // if the sender simply wants to heal themselves then heal them and remove fire
		            	Player p = (Player) sender;
		            	p.setHealth(p.getMaxHealth());
		            	// Setting fire ticks to 0 puts out a burning player at once.
		            	p.setFireTicks(0);
	            	    // Regeneration lasts 200 ticks, which is 10 seconds at 20 ticks per
	            	    // second; amplifier 1 means level II, since amplifiers count from 0.
	            	    p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 1));
						p.sendMessage(new StringBuilder().append(ChatColor.DARK_GRAY).append(ChatColor.BOLD).append("You were healed!").toString());
						
		            } else if (args[0].equalsIgnoreCase("reload")) { // if the sender is wanting to reload the config then reload it :)
		            	reloadConfig();
		            	sender.sendMessage(new StringBuilder(pluginName).append(ChatColor.GRAY).append(" reloaded.").toString());
		            	
		            } else if (args[0].equalsIgnoreCase("about")) { // if the sender is just curious who made this plugin then we shall reply to them with the plugin information
		            	sender.sendMessage(new StringBuilder(pluginName).append(ChatColor.GOLD).append(ChatColor.BOLD).append(" coded by: ").append(ChatColor.AQUA).append("QuietFalcon7").toString());
		            	
		            } else { // if the sender puts for example /ezheal tpto, then inform them that their usage is incorrect and a help command is recommended :)
		            	sender.sendMessage(new StringBuilder(pluginName).append(ChatColor.RED).append(": Incorrect usage. Try ").append(ChatColor.AQUA).append("/ezheal help").toString());
		            }
	            }
	            if (args.length == 2) { // if there's two args then continue
		            if(args[0].equalsIgnoreCase("heal")){ // if args[0] is heal then heal this specified player
		            	// getPlayer only finds online players and returns null when none matches
		            	// the name.
		            	if(sender.getServer().getPlayer(args[1]) != null) {
		                	Player targetplayer = sender.getServer().getPlayer(args[1]);
		                	targetplayer.setHealth(targetplayer.getMaxHealth());
		            	    targetplayer.setHealth(targetplayer.getMaxHealth());
		            	    targetplayer.setFireTicks(0);
		            	    targetplayer.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 1));
							targetplayer.sendMessage(new StringBuilder().append(ChatColor.DARK_GRAY).append(ChatColor.BOLD).append("You were healed!").toString());
		            	} else {
		                	sender.sendMessage(ChatColor.RED + "Error, unable to find that player.");
		                }
		            } else {
		            	sender.sendMessage(ChatColor.RED + "Error, unable to find that player.");
		            }
	            }
	        }
    	} else { // Showed up? then we got no permission ^_^
    		sender.sendMessage(ChatColor.RED + "Error: You do not have permission to execute this command.");
    	}
    return true;
    }
}
