/*
 * Builds one Warps store from the plugin's data folder when the plugin is enabled and hands that
 * same instance to the delwarp, setwarp and warp command executors.
 */
package me.talnoria.acewarp;

import me.talnoria.acewarp.commands.DelWarp;
import me.talnoria.acewarp.commands.SetWarp;
import me.talnoria.acewarp.commands.Warp;

import org.bukkit.plugin.java.JavaPlugin;

public class AceWarp extends JavaPlugin {
	
	@Override
	public void onEnable() {
		getLogger().info(this.getDataFolder() + "");
		Warps warps = new Warps(this.getDataFolder());
		getServer().getPluginCommand("delwarp").setExecutor(new DelWarp(warps));
		getServer().getPluginCommand("setwarp").setExecutor(new SetWarp(warps));
		getServer().getPluginCommand("warp").setExecutor(new Warp(warps));
	}
}
