package me.HTML.ItemTags;

import me.HTML.ItemTags.config.TagManager;
import me.HTML.ItemTags.config.TagMenu;
import me.HTML.ItemTags.listeners.ChatListener;
import me.HTML.ItemTags.listeners.InventoryListener;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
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
		prefix = tagManager.getColoredString(EditMode.PREFIX.getPath()) + ChatColor.RESET + " ";
		
		PluginManager m = Bukkit.getPluginManager();
		m.registerEvents(new ChatListener(tagManager, tagMenu), this);
		m.registerEvents(new InventoryListener(tagMenu, tagManager), this);
	}
}
