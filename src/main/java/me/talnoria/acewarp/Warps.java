/*
 * Keeps named locations in a map and mirrors them on disk as one <name>.warp text file each,
 * inside a warps subfolder of the data folder. The constructor loads the files, and setWarp and
 * delWarp change the map and then rewrite the whole folder from it. setWarp and exists lower-case
 * the name, but getWarp and delWarp use it as given, so the commands lower-case the name before
 * calling those two.
 */
package me.talnoria.acewarp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warps {

	HashMap<String, Location> warps = new HashMap<String, Location>();
	public File dataFolder = null;
	
	public Warps(File file) {
		dataFolder = file;
		loadWarps();
		File dir = new File(dataFolder, "/warps/");
		dir.mkdirs();
	}
	
	private void saveWarps() {
		File dir = new File(dataFolder, "/warps/");
		dir.mkdirs();
		// Deleting every file first means a warp removed from the map leaves no file behind once
		// the remaining entries are written.
		for (File f : dir.listFiles()) {
			f.delete();
		}
		for (Map.Entry<String, Location> e : warps.entrySet()) {
			try {
				File f = new File(dir +"/"+e.getKey()+".warp");
				// Resolving both paths rejects a name such as "../x" that would land outside the
				// warps folder; the exception reaches the catch, so only that warp is skipped.
				if (!f.getCanonicalFile().toPath().startsWith(dir.getCanonicalFile().toPath())) {
					throw new IOException("Invalid warp name: "+e.getKey());
				}
				// Read before the file is made, so a warp whose world is unknown leaves no empty file.
				String world = e.getValue().getWorld().getName();
				f.createNewFile();
				PrintStream out = new PrintStream(new FileOutputStream(f));
				out.println("world="+world);
				out.println("x="+e.getValue().getX());
				out.println("y="+e.getValue().getY());
				out.println("z="+e.getValue().getZ());
				out.println("pitch="+e.getValue().getPitch());
				out.println("yaw="+e.getValue().getYaw());
				out.flush();
				out.close();
			}
			catch(Exception ex) {
				System.out.println("[AceWarp]There was an error saving warp "+e.getKey());
				ex.printStackTrace();
			}
		}
	}
	
	public void delWarp(String name) {
		warps.remove(name);
		saveWarps();
	}
	
	/**
	 * Operators and holders of acewarp.* or acewarp.warp.* get every name, while others keep only
	 * names with a matching acewarp.warp.<name> permission; the order follows HashMap iteration.
	 */
	public String[] getWarps(CommandSender player) {
		ArrayList<String> warp_list = new ArrayList<String>();
		for (Map.Entry<String, ?> e : warps.entrySet()) {
			warp_list.add(e.getKey());
		}
		if (!(player.isOp() || player.hasPermission("acewarp.*") || player.hasPermission("acewarp.warp.*") || warp_list.size() <= 0)) {
			warp_list.removeIf(i -> !player.hasPermission("acewarp.warp."+i));
		}
		return warp_list.toArray(new String[0]);
	}
	
	public String[] getWarps(Player player) {
		ArrayList<String> warp_list = new ArrayList<String>();
		for (Map.Entry<String, ?> e : warps.entrySet()) {
			warp_list.add(e.getKey());
		}
		if (!(player.isOp() || player.hasPermission("acewarp.*") || player.hasPermission("acewarp.warp.*") || warp_list.size() <= 0)) {
			warp_list.removeIf(i -> !player.hasPermission("acewarp.warp."+i));
		}
		return warp_list.toArray(new String[0]);
	}
	
	public Location getWarp(String name) {
		return warps.get(name);
	}
	
	/**
	 * The name is stored lower-cased, so "Spawn" becomes key "spawn" and file spawn.warp,
	 * replacing any earlier warp of that name.
	 */
	public void setWarp(String name, Location location) {
		warps.put(name.toLowerCase(), location);
		saveWarps();
	}
	
	public boolean exists(String name) {
		return warps.containsKey(name.toLowerCase());
	}
	
	public void loadWarps() {
		File dir = new File(dataFolder, "/warps/");
		dir.mkdirs();
		warps.clear();
		System.out.println(dataFolder);
		if (dir.listFiles().length == 0) {
			return;
		}
		for (File f : dir.listFiles()) {
			// Each file starts from 0,0,0 in the server's first world, so a line missing from the
			// file keeps that default.
			Location loc = new Location(Bukkit.getWorlds().get(0), 0, 0, 0);
			try {
				Scanner s = new Scanner(f);
				while (s.hasNextLine()) {
					String l = s.nextLine();
					
					// Lines are tested by substring in this order and the first match wins; the
					// value is the line with the key text removed, so "x=12.5" gives 12.5.
					if (l.contains("x=")) {
						loc.setX(Double.parseDouble(l.replace("x=", "")));
					}
					else if (l.contains("y=")) {
						loc.setY(Double.parseDouble(l.replace("y=", "")));
					}
					else if (l.contains("z=")) {
						loc.setZ(Double.parseDouble(l.replace("z=", "")));
					}
					else if (l.contains("world")) {
						loc.setWorld(Bukkit.getWorld(l.replace("world=", "")));
					}
					else if (l.contains("pitch")) {
						loc.setPitch(Float.parseFloat(l.replace("pitch=", "")));
					}
					else if (l.contains("yaw")) {
						loc.setYaw(Float.parseFloat(l.replace("yaw=", "")));
					}
				}
				s.close();
				// The key is the file name without ".warp", keeping its case, so Spawn.warp loads
				// as "Spawn"; a file that fails to parse is logged and skipped.
				warps.put(f.getName().replace(".warp", ""), loc);
			}
			catch(Exception ex) {
				System.out.println("[AceWarp] There was an error loading warp "+f.getName());
				ex.printStackTrace();
			}
		}
	}
	
}
