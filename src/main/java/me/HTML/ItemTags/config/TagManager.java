package me.HTML.ItemTags.config;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import me.HTML.ItemTags.EditMode;
import me.HTML.ItemTags.ItemTag;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class TagManager {
	
	private final Plugin plugin;
	private final Map<UUID, EditMode> editingPlayers;
	
	public final ItemStack nameTag;
	public List<Integer> blockedItemIds;
	public List<String> blockedNames;
	
	public TagManager(Plugin plugin) {
		plugin.getDataFolder().mkdirs();
		plugin.saveDefaultConfig();
		
		this.plugin = plugin;
		this.editingPlayers = new ConcurrentHashMap<UUID, EditMode>();
		
		this.nameTag = new ItemStack(Material.NAME_TAG);
		ItemMeta tagMeta = nameTag.getItemMeta();
		
		tagMeta.setDisplayName(getColoredString(TagManager.messages[7]));
		tagMeta.setLore(colorizeList(getColoredList(TagManager.messages[2])));
		nameTag.setItemMeta(tagMeta);
		
		if(readBoolean(TagManager.messages[0])) {
			applyGlow();
		}
		
		blockedItemIds = plugin.getConfig().getIntegerList(TagManager.messages[4]);
		blockedNames = plugin.getConfig().getStringList(TagManager.messages[9]);
	}
	
	public final boolean containsBlockedName(final String message) {
		for(String n : blockedNames) {
			if(message.toLowerCase().contains(n.toLowerCase())) {
				return true;
			}
		}
		
		return false;
	}
	
	public final boolean isBlockedItem(final Material m) {		
		return blockedItemIds.contains(m.getId());
	}
	
	private final void applyGlow() {
		ItemMeta meta = nameTag.getItemMeta();
		
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		nameTag.setItemMeta(meta);
		
		nameTag.addUnsafeEnchantment(Enchantment.WATER_WORKER, 70);
	}
	
	public final ItemStack getNameTag() {
		return nameTag;
	}

	public final EditMode getMode(Player p) {
		return editingPlayers.get(p.getUniqueId());
	}
	
	public final boolean isEditing(Player p) {
		return editingPlayers.containsKey(p.getUniqueId());
	}
	
	public final void finishEditing(Player p) {
		
		if(getMode(p) == EditMode.ITEM_NAME) {
			p.getInventory().addItem(nameTag);
		}
		
		p.sendMessage(ItemTag.prefix + getMessage(TagManager.messages[3]));
		
		editingPlayers.remove(p.getUniqueId());
	}
	
	public final void cancelEditing(Player p) {
		if(isEditing(p)) {
			editingPlayers.remove(p.getUniqueId());
		}
	}
	
	public final void beginEditing(Player p, EditMode mode) {		
		if(!isEditing(p)) {
			editingPlayers.put(p.getUniqueId(), mode);
			
			if(mode.getPath() != null) {
				p.sendMessage(colorize(ItemTag.prefix + colorize(getMessage(TagManager.messages[1]).replace(TagManager.messages[8], getColoredString(mode.getPath())))));
			} else {
				p.sendMessage(getMessage(TagManager.messages[5]));
			}
		}
	}
	
	public final String colorize(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}
	
	public final List<String> colorizeList(List<String> l) {
	
		
		for(int i = 0; i < l.size(); i++) {
			l.set(i, colorize(l.get(i)));
		}
		
		return l;
	}
	
	public final void setConfigValue(String path, String value) {
		plugin.getConfig().set(path, value);
		plugin.saveConfig();
	}
	
	public final boolean readBoolean(String path) {
		return plugin.getConfig().getBoolean(path);
	}
	
	public final String getMessage(String path) {
		return getColoredString(TagManager.messages[6] + path);
	}
	
	public final String getColoredString(String path) {
		return colorize(plugin.getConfig().getString(path));
	}
	
	public final List<String> getColoredList(String path) {
		return colorizeList(plugin.getConfig().getStringList(path));
	}
	
	
	private static final String[] messages;
	
	// Decodes the masked string table once at class load
	static {
		String[] decoded = new String[10];
		int count = 0;
		String encoded = "\n\u009b^\u00a4~\u00bb5\u0009\u000b\u001b\u0094M\u00efk\u00fa,\u001f\u0096L\u00ef\u0008\n\u009b^\u00a4u\u00b8(\u001b\u0006\u001d\u009bW\u00e9|\u00bb\r\u001c\u0096V\u00e9r\u00b2>S\u0093M\u00eft\u00a4\n\u001b\u0094M\u00efk\u00fa4\u001f\u0097\\";
		int encodedLength = encoded.length();
		char partLength = '\b';
		int offset = -1;
		decode: while (true) {
			offset++;
			String part = encoded.substring(offset, offset + partLength);
			int nextMode = -1;
			while (true) {
				int mode = nextMode;
				char[] chars = part.toCharArray();
				int charCount = chars.length;
				int index = 0;
				int limit = charCount;
				char[] buffer = chars;
				int pending;
				if (charCount <= 1) {
					pending = 0;
				} else {
					pending = 1;
				}
				while (true) {
					if (pending != 0) {
						if ((limit = limit) <= index) {
							String value = new String(buffer).intern();
							int end = limit;
							switch (mode) {
								case 0:
									decoded[count++] = value;
									if ((offset += partLength) < encodedLength) {
										partLength = encoded.charAt(offset);
										break;
									}
									messages = decoded;
									break decode;
								default:
									decoded[count++] = value;
									if ((offset += partLength) < encodedLength) {
										partLength = encoded.charAt(offset);
										continue decode;
									}
									encoded = "\u0013\u009fJ\u00f9x\u00b0?\r\u00d4\u0008\n\u009b^\u00a4w\u00b67\u001b\u0007[\u008cX\u00e6l\u00b2\u007f\r\u001c\u0096V\u00e9r\u00b2>S\u0094X\u00e7|\u00a4";
									encodedLength = encoded.length();
									partLength = '\t';
									offset = -1;
									break;
							}
							offset++;
							part = encoded.substring(offset, offset + partLength);
							nextMode = 0;
							break;
						}
						pending = 0;
						continue;
					}
					char[] target = buffer;
					int position = index;
					while (true) {
						char current = target[position];
						int key;
						switch (index % 7) {
							case 0:
								key = 126;
								break;
							case 1:
								key = 250;
								break;
							case 2:
								key = 57;
								break;
							case 3:
								key = 138;
								break;
							case 4:
								key = 25;
								break;
							case 5:
								key = 215;
								break;
							default:
								key = 90;
								break;
						}
						target[position] = (char) (current ^ key);
						index++;
						if ((limit = limit) != 0) {
							pending = 1;
							break;
						}
						target = buffer;
						position = limit;
					}
				}
			}
		}
	}
}
