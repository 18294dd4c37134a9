// Stand-in of the Bukkit API and of a Minecraft server for running and testing here. It loads the
// worlds, then the plug-in that plugin.yml on the class path names, then runs lines
// "<sender> <command> [args...]" from standard input until it ends.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final List<World> worlds = new ArrayList<World>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final PrintStream out;
	private final CommandSender console;
	
	public Server(File plugins, PrintStream out) throws Exception {
		this.out = out;
		console = new CommandSender("console", out);
		// Here the console holds no permission nodes, and the stub's hasPermission ignores op; in
		// Bukkit, the console and ops pass every node whose default is op.
		console.op = true;
		for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
			worlds.add(new World(name));
		}
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(plugins, (String) yml.get("name")));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand());
		}
		plugin.onEnable();
	}
	
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}
	
	public World getWorld(String name) {
		for (World world : worlds) {
			if (world.getName().equals(name)) {
				return world;
			}
		}
		return null;
	}
	
	private Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, out, new Location(worlds.get(0), 0, 64, 0)));
	}
	
	/** Runs one line: a plug-in command, or one of the host commands op, perm and tp. */
	public void dispatch(String line) {
		String[] words = line.trim().split("\\s+");
		CommandSender sender = words[0].equals("console") ? console : player(words[0]);
		String label = words.length > 1 ? words[1] : "";
		String[] args = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
		if (commands.containsKey(label)) {
			// The return value is dropped and nothing checks permissions first, whereas Bukkit
			// sends plugin.yml's usage text when onCommand returns false.
			commands.get(label).execute(sender, label, args);
		}
		else if (label.equals("op")) {
			player(args[0]).op = true;
		}
		else if (label.equals("perm")) {
			player(args[0]).permissions.add(args[1].toLowerCase());
		}
		else if (label.equals("tp")) {
			player(args[0]).teleport(new Location(getWorld(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]), Double.parseDouble(args[4]), Float.parseFloat(args[5]), Float.parseFloat(args[6])));
		}
		else {
			sender.sendMessage("Unknown command");
		}
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			if (line.isBlank()) {
				continue;
			}
			try {
				server.dispatch(line);
			}
			catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
