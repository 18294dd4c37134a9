/*
 * Handles /warp with one argument. The word "list", in any case, sends the names this sender may
 * use on one space-separated line. Any other name teleports a player there if they are an operator
 * or hold acewarp.*, acewarp.warp.* or acewarp.warp.<name>.
 */
package me.talnoria.acewarp.commands;

import me.talnoria.acewarp.Warps;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warp implements CommandExecutor {
	Warps warps = null;
	
	public Warp(Warps warps) {
		this.warps = warps;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (args.length == 1) {
			if (args[0].equalsIgnoreCase("list")) {
				if (!(warps.getWarps(sender).length == 0)) {
					sender.sendMessage("§aAvailable Warps:");
					// This local string shadows the field, which is why the loop reaches the store
					// through this.warps.
					String warps = "";
					for (String name : this.warps.getWarps(sender)) {
						warps += " "+name;
					}
					// The list is non-empty here, so dropping the first character only removes the
					// leading space: " a b" becomes "a b".
					warps = warps.substring(1);
					sender.sendMessage("§a"+warps);
					return true;
				}
				else {
					sender.sendMessage("§cSorry, No warps available");
				}
			}
			else {
				if (warps.exists(args[0])) {
					if (sender instanceof Player) {
						// The teleport that follows looks up the lower-cased name to match how
						// setWarp stored it, so "/warp Spawn" finds "spawn".
						if (sender.isOp() || sender.hasPermission("acewarp.*") || sender.hasPermission("acewarp.warp.*") || sender.hasPermission("acewarp.warp."+args[0])) {
							((Player)sender).teleport(warps.getWarp(args[0].toLowerCase()));
						}
						else {
							sender.sendMessage("§cError! You don't have permission to do that!");
						}
					} 
					else {
						sender.sendMessage("§cSorry, only players can issue that command!");
					}
				}
				else {
					sender.sendMessage("§cInvalid Warp! Please do: /warp list");
				}
			}
		}
		else {
			sender.sendMessage("§cUsage: /warp (warp)");
		}
		
		return true;
	}
	
}
