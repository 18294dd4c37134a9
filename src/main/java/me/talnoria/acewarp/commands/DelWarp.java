/*
 * Handles /delwarp with one argument. It first checks that the name exists, then that the sender
 * is an operator or holds acewarp.* or acewarp.delete, and then removes the lower-cased name from
 * the shared store, which rewrites the warp files.
 */
package me.talnoria.acewarp.commands;

import me.talnoria.acewarp.Warps;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class DelWarp implements CommandExecutor {
	Warps warps = null;
	
	public DelWarp(Warps warps) {
		this.warps = warps;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (args.length == 1) {
			if (warps.exists(args[0])) {
				if (sender.isOp() || sender.hasPermission("acewarp.*") || sender.hasPermission("acewarp.delete")) {
					warps.delWarp(args[0].toLowerCase());
					sender.sendMessage("§aWarp "+args[0]+" successfully deleted!");
				}
				else {
					sender.sendMessage("§cError! You don't have permission to do that!");
				}
			}
			else {
				sender.sendMessage("§cInvalid Warp! Please do: /warp list");
			}
		}
		else {
			sender.sendMessage("§cUsage: /delwarp (warp)");
		}
		
		// Returning true on every path keeps Bukkit from also printing the registered usage, since
		// each branch sends its own message.
		return true;
	}
	
}
