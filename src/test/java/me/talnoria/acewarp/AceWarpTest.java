package me.talnoria.acewarp;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs AceWarp as the stand-in server loads it, with the lines a run would send it. */
class AceWarpTest {
	@TempDir
	File plugins;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;
	
	@BeforeEach
	void start() throws Exception {
		// Autoflush makes each println reach the buffer at once, so send sees every message by the
		// time it reads out.
		server = new Server(plugins, new PrintStream(out, true));
	}
	
	String send(String... lines) {
		// Clearing first keeps earlier output out of the result, so contains checks only see what
		// these lines produced.
		out.reset();
		for (String line : lines) {
			server.dispatch(line);
		}
		return out.toString();
	}
	
	File warpFile(String name) {
		return new File(plugins, "AceWarp/warps/" + name + ".warp");
	}
	
	@Test
	void enableReadsBackTheWarpsAnEarlierServerSaved() throws Exception {
		// The tp moves alice to world_nether 10.5 70 -3 with yaw 90 and pitch 15, so the saved
		// warp differs from a player's starting spot in world at 0 64 0.
		send("console op alice", "alice tp alice world_nether 10.5 70 -3 90 15", "alice setwarp home");
		// A second server on the same folder loses alice's op and the in-memory warps, so the warp
		// can only come back from its file, and she must be opped again.
		start();
		// The doubles and floats print through string concatenation, so 70 shows as 70.0 and 90 as
		// 90.0.
		assertTrue(send("console op alice", "alice warp home").contains("[alice] teleported to world_nether 10.5 70.0 -3.0 90.0 15.0"));
	}
	
	@Test
	void setWarpStoresANewNameLowercasedAndRefusesItTwice() {
		// The reply keeps the typed case Home, while the second command, in lower case, still
		// collides with it.
		String said = send("console perm alice acewarp.set", "alice setwarp Home", "alice setwarp home");
		assertTrue(said.contains("Warp Home set to your location"));
		assertTrue(said.contains("Warp already exists!"));
		assertTrue(said.contains("To overwrite do: /setwarp home yes"));
		assertTrue(warpFile("home").isFile());
	}
	
	@Test
	void setWarpWithASecondArgumentOverwrites() throws Exception {
		// The first overwrite finds no warp, and the second replaces it after the move to
		// world_the_end.
		send("console perm alice acewarp.create", "alice setwarp home yes", "alice tp alice world_the_end 1 2 3 4 5", "alice setwarp home yes");
		assertTrue(Files.readString(warpFile("home").toPath()).contains("world=world_the_end"));
	}
	
	@Test
	void warpTeleportsToTheStoredLocation() {
		// The last tp moves alice away, so the warp's teleport message can only show the stored
		// place.
		send("console perm alice acewarp.set", "console perm alice acewarp.warp.home", "alice tp alice world_nether 5 6 7 8 9", "alice setwarp home", "alice tp alice world 0 0 0 0 0");
		assertTrue(send("alice warp Home").contains("[alice] teleported to world_nether 5.0 6.0 7.0 8.0 9.0"));
	}
	
	@Test
	void listNamesOnlyThePermittedWarps() {
		assertTrue(send("console warp list").contains("Sorry, No warps available"));
		send("console op alice", "alice setwarp home", "alice setwarp spawn", "console perm bob acewarp.warp.spawn");
		String bob = send("bob warp list");
		assertTrue(bob.contains("spawn") && !bob.contains("home"));
		String console = send("console warp list");
		assertTrue(console.contains("spawn") && console.contains("home"));
		// carol is neither op nor given any node, so she sees the same reply as an empty list.
		assertTrue(send("carol warp list").contains("Sorry, No warps available"));
	}
	
	@Test
	void delWarpRemovesTheWarpAndItsFile() {
		send("console op alice", "alice setwarp home", "console perm bob acewarp.delete");
		assertTrue(send("bob delwarp Home").contains("Warp Home successfully deleted!"));
		assertFalse(warpFile("home").exists());
		// alice is op, so this reply shows the warp is gone, not that she lacks permission.
		assertTrue(send("alice warp home").contains("Invalid Warp!"));
	}
	
	@Test
	void refusesWrongCountsTheConsoleMissingPermissionsAndUnknownNames() {
		send("console op alice", "alice setwarp home");
		String[][] cases = {
			{"alice warp", "Usage: /warp (warp)"},
			{"alice setwarp a b c", "Usage: /setwarp (name)"},
			{"alice delwarp", "Usage: /delwarp (warp)"},
			{"console setwarp x", "only players"},
			{"console setwarp x yes", "only players"},
			{"console warp home", "only players"},
			{"bob setwarp x", "You don't have permission"},
			{"bob setwarp x yes", "You don't have permission"},
			{"bob warp home", "You don't have permission"},
			{"bob delwarp home", "You don't have permission"},
			{"bob warp nowhere", "Invalid Warp!"},
			{"console delwarp nowhere", "Invalid Warp!"},
		};
		for (String[] c : cases) {
			// The line itself is the failure message, naming which case broke.
			assertTrue(send(c[0]).contains(c[1]), c[0]);
		}
		// None of the refused setwarp x attempts may leave a file behind.
		assertFalse(warpFile("x").exists());
	}
	
	@Test
	void aNameLeavingTheWarpsFolderWritesNoFile() {
		// A name of ../x would resolve to AceWarp/x.warp; the later setwarp shows the plug-in
		// still works after refusing it.
		send("console op alice", "alice setwarp ../x", "alice setwarp home");
		assertFalse(new File(plugins, "AceWarp/x.warp").exists());
		assertTrue(warpFile("home").isFile());
	}
}
