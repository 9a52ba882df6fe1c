// Stand-in for the Bukkit API's server access, with the stand-in server's plug-in loader, command dispatch and chat thread.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.FutureTask;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	public static final Map<String, Player> players = new TreeMap<String, Player>(String.CASE_INSENSITIVE_ORDER);
	private static final PluginManager manager = new PluginManager();
	private static final Map<String, Command> commands = new HashMap<String, Command>();
	private static final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private static final BukkitScheduler scheduler = new BukkitScheduler();
	private static final Thread main = Thread.currentThread();

	/**
	 * The owner is ignored here; Bukkit makes it the holder of the new inventory.
	 */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	/**
	 * This stub only matches the exact name in any case; Bukkit's getPlayer also matches an online
	 * player whose name starts with the text.
	 */
	public static Player getPlayer(String name) {
		return players.get(name);
	}

	public static PluginManager getPluginManager() {
		return manager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static void checkMainThread() {
		if (Thread.currentThread() != main) {
			throw new IllegalStateException("inventory changed off the main thread");
		}
	}

	public static boolean chat(Player p, String text) {
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, text);
		FutureTask<Void> t = new FutureTask<Void>(() -> manager.callEvent(e), null);
		new Thread(t, "chat").start();
		try {
			t.get();
		} catch (Exception x) {
			throw new IllegalStateException(x.getCause());
		} finally {
			scheduler.tick();
		}
		return e.isCancelled();
	}

	@SuppressWarnings("unchecked")
	public static JavaPlugin load(ClassLoader loader, File folder) throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin p = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		p.dataFolder = new File(folder, (String) yml.get("name"));
		Map<String, Map<String, String>> cmds = (Map<String, Map<String, String>>) yml.get("commands");
		for (String c : cmds.keySet()) {
			commands.put(c, new Command(cmds.get(c).get("usage"), p));
		}
		plugins.add(p);
		p.onEnable();
		return p;
	}

	public static void dispatchCommand(CommandSender sender, String line) {
		String[] w = line.trim().split(" +");
		Command c = commands.get(w[0].toLowerCase());
		if (c == null) {
			sender.sendMessage("Unknown command: " + w[0]);
		} else if (!c.plugin.onCommand(sender, c, w[0], Arrays.copyOfRange(w, 1, w.length))) {
			// Bukkit replaces <command> in the usage with the label; this stub sends the usage as
			// written.
			sender.sendMessage(c.usage);
		}
	}

	public static void shutdown() {
		for (JavaPlugin p : plugins) {
			p.onDisable();
		}
		plugins.clear();
		commands.clear();
		players.clear();
		manager.listeners.clear();
	}
}
