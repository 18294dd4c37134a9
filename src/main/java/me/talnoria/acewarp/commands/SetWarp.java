/*
 * Handles /setwarp for players only, saving the player's current location in the shared store.
 * With one argument it creates a warp only if the name is free and the sender holds acewarp.set.
 * With two arguments it overwrites, and it needs acewarp.create instead; operators and holders of
 * acewarp.* pass both checks.
 */
package me.talnoria.acewarp.commands;

import me.talnoria.acewarp.Warps;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetWarp implements CommandExecutor {
	Warps warps = null;
	
	public SetWarp(Warps warps) {
		this.warps = warps;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		System.out.println(args);
		// The second argument's text is never examined, so "/setwarp spawn no" still overwrites.
		if (args.length == 2) {
			if (sender instanceof Player) {
				if (sender.isOp() || sender.hasPermission("acewarp.*") || sender.hasPermission("acewarp.create")) {
					warps.setWarp(args[0], ((Player)sender).getLocation());
					sender.sendMessage("§aWarp "+args[0]+" set to your location");
				}
				else {
					sender.sendMessage("§cError! You don't have permission to do that!");
				}
			}
			else {
				sender.sendMessage("§cSorry, only players can issue that command!");
			}
		}
		else if (args.length == 1) {
			if (sender instanceof Player) {
				if (sender.isOp() || sender.hasPermission("acewarp.*") || sender.hasPermission("acewarp.set")) {
					// exists lower-cases the name just as setWarp stores it, so "Spawn" counts as
					// taken when "spawn" exists.
					if (!warps.exists(args[0])) {
						warps.setWarp(args[0], ((Player)sender).getLocation());
						sender.sendMessage("§aWarp "+args[0]+" set to your location");
					}
					else {
						sender.sendMessage("§cWarp already exists!");
						sender.sendMessage("§cTo overwrite do: /setwarp "+args[0]+" yes");
					}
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
			sender.sendMessage("§cUsage: /setwarp (name)");
		}
		
		return true;
	}
	
}
