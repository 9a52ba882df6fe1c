// The stand-in server: loads the jars in plugins/ and lets the console act as the named players by typed lines.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Main {
	public static void main(String[] args) throws Exception {
		File folder = new File("plugins");
		for (File jar : folder.listFiles((d, n) -> n.endsWith(".jar"))) {
			Bukkit.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }), folder);
		}
		for (String name : args) {
			new Player(name, false);
		}
		CommandSender console = new CommandSender("console", true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				run(console, line.trim());
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
		Bukkit.shutdown();
	}

	private static void run(CommandSender console, String line) {
		String[] w = line.split(" ", 3);
		String rest = w.length > 2 ? w[2] : "";
		if (w[0].equals("op") || w[0].equals("deop")) {
			// The operator flag is set directly on a field here; in Bukkit, a player's operator
			// status is changed through setOp(boolean).
			Bukkit.getPlayer(w[1]).op = w[0].equals("op");
			return;
		}
		Player p = Bukkit.getPlayer(w[0]);
		if (p == null || w.length < 2) {
			if (!line.isEmpty()) {
				Bukkit.dispatchCommand(console, line);
			}
			return;
		}
		Event e = null;
		switch (w[1]) {
			case "say":
				System.out.println(Bukkit.chat(p, rest) ? "(cancelled)" : "<" + p.name + "> " + rest);
				break;
			case "hold":
				String[] h = rest.split(" ");
				ItemStack i = new ItemStack(Material.valueOf(h[0].toUpperCase()));
				i.setAmount(h.length > 1 ? Integer.parseInt(h[1]) : 1);
				p.setItemInHand(i);
				break;
			case "slot":
				p.held = Integer.parseInt(rest);
				break;
			case "use":
				e = new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR);
				break;
			case "click":
				e = new InventoryClickEvent(p, Integer.parseInt(rest));
				break;
			case "drag":
				e = new InventoryDragEvent(p);
				break;
			case "look":
				System.out.println("[" + p.name + "] held slot " + p.held + ", inventory:" + p.getInventory());
				if (p.open != null) {
					System.out.println("[" + p.name + "] open: " + p.open.getTitle() + p.open);
				}
				break;
			default:
				if (!w[1].startsWith("/")) {
					throw new IllegalArgumentException("unknown action " + w[1]);
				}
				Bukkit.dispatchCommand(p, line.substring(w[0].length() + 2));
		}
		if (e != null) {
			Bukkit.getPluginManager().callEvent(e);
			// Cancellation is read through Event itself in this stub; in Bukkit, Event has no
			// isCancelled, and only events that implement Cancellable carry that flag.
			if (e.isCancelled()) {
				System.out.println("(cancelled)");
			}
		}
	}
}
