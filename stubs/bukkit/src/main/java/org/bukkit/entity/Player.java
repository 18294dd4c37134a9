// Stand-in of the Bukkit API for running and testing here: a player, who stands somewhere and
// can be teleported.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private Location location;
	
	public Player(String name, PrintStream out, Location location) {
		super(name, out);
		this.location = location;
	}
	
	/** A copy, so that a location kept from it doesn't move with the player. */
	public Location getLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
	}
	
	public boolean teleport(Location location) {
		this.location = location;
		sendMessage("teleported to " + location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ() + " " + location.getYaw() + " " + location.getPitch());
		return true;
	}
}
