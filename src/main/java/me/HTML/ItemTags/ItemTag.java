/*
 * Plug-in main class: onEnable builds the TagManager, the TagMenu over it and the static chat
 * prefix, and registers three listeners that share them. onCommand handles itemtags with no
 * argument (open the menu), spawn (one tag to the caller) or give <player> <amount>, all behind
 * itemtags.admin. Each reply is the prefix plus the config text at an EditMode path.
 */
package me.HTML.ItemTags;

import me.HTML.ItemTags.config.TagManager;
import me.HTML.ItemTags.config.TagMenu;
import me.HTML.ItemTags.listeners.ChatListener;
import me.HTML.ItemTags.listeners.InteractListener;
import me.HTML.ItemTags.listeners.InventoryListener;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ItemTag extends JavaPlugin {
	
	public static String prefix;
	
	private TagManager tagManager;
	private TagMenu tagMenu;
	
	@Override
	public final void onEnable() {
		tagManager = new TagManager(this);
		tagMenu = new TagMenu(tagManager);
		// The reset keeps the prefix's colors off the message that follows it.
		prefix = tagManager.getColoredString(EditMode.PREFIX.getPath()) + ChatColor.RESET + " ";
		
		PluginManager m = Bukkit.getPluginManager();
		m.registerEvents(new ChatListener(this, tagManager, tagMenu), this);
		m.registerEvents(new InventoryListener(tagMenu, tagManager), this);
		m.registerEvents(new InteractListener(tagManager), this);
	}
	
	@Override
	public final boolean onCommand(CommandSender s, Command c, String label, String[] a) {
		final boolean give = a.length > 0 && a[0].equalsIgnoreCase("give");
		
		// An unknown first word such as "other" returns false before the permission check, so the
		// server prints the usage line.
		if(a.length > 0 && !give && !a[0].equalsIgnoreCase("spawn")) {
			return false;
		}
		
		if(!s.hasPermission("itemtags.admin")) {
			return reply(s, EditMode.MSG_NO_PERM);
		}
		
		if(give) {
			return give(s, a);
		}
		
		// The console may use give, but it may not open the menu or spawn a tag.
		if(!(s instanceof Player)) {
			return reply(s, EditMode.MSG_NOT_PLAYER);
		}
		
		final Player p = (Player) s;
		
		if(a.length == 0) {
			tagMenu.openMenu(p);
			return true;
		}
		
		p.getInventory().addItem(tagManager.getNameTag());
		return reply(p, EditMode.MSG_SPAWN_TAG);
	}
	
	private final boolean give(CommandSender s, String[] a) {
		if(a.length < 3) {
			return reply(s, EditMode.GIVE_CMD_NOT_ENOUGH_ARGS);
		}
		
		final Player p = Bukkit.getPlayer(a[1]);
		
		if(p == null) {
			return reply(s, EditMode.GIVE_CMD_NO_PLAYER);
		}
		
		// The tag is cloned before its amount is set, so the item that getNameTag returns is left
		// unchanged.
		final ItemStack tags = tagManager.getNameTag().clone();
		
		try {
			tags.setAmount(Integer.parseInt(a[2]));
		} catch(NumberFormatException e) {
			return reply(s, EditMode.GIVE_CMD_NOT_A_NUMBER);
		}
		
		p.getInventory().addItem(tags);
		reply(p, EditMode.GIVE_CMD_RECIEVED);
		return reply(s, EditMode.GIVE_CMD_SENT);
	}
	
	/**
	 * Always true, so callers can return it from onCommand and no usage line follows.
	 */
	private final boolean reply(CommandSender s, EditMode mode) {
		s.sendMessage(prefix + tagManager.getColoredString(mode.getPath()));
		return true;
	}
}
