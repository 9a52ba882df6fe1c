package me.HTML.ItemTags.listeners;

import me.HTML.ItemTags.EditMode;
import me.HTML.ItemTags.ItemTag;
import me.HTML.ItemTags.config.TagManager;
import me.HTML.ItemTags.config.TagMenu;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class ChatListener implements Listener {

	private final Plugin plugin;
	private final TagManager tagManager;
	private final TagMenu guiManager;
	
	public ChatListener(Plugin pl, TagManager t, TagMenu g) {
		this.plugin = pl;
		this.guiManager = g;
		this.tagManager = t;
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent event) {
		final Player p = event.getPlayer();
		final String msg = event.getMessage();
		
		if(!tagManager.isEditing(p)) {
			return;
		}
		
		event.setCancelled(true);
		
		Bukkit.getScheduler().runTask(plugin, () -> {
			if(!tagManager.isEditing(p)) {
				return;
			}
			
			if(msg.equalsIgnoreCase(ChatListener.chatMessages[5]) || msg.equalsIgnoreCase(ChatListener.chatMessages[2])) {
				tagManager.finishEditing(p);
				return;
			}
			
			if(tagManager.getMode(p) == EditMode.ITEM_NAME) {
				applyItemName(p, p.getItemInHand(), msg);
			} else {
				applyEditValue(p, msg, tagManager.getMode(p));
			}
		});
	}
	
	private final void applyEditValue(final Player p, final String value, final EditMode mode) {
		if(mode == EditMode.PREFIX) {
			ItemTag.prefix = tagManager.colorize(value + ChatListener.chatMessages[9]);
		}
		
		if(mode == EditMode.GUI_TITLE) {
			guiManager.mainInventory = Bukkit.createInventory(null, 9, tagManager.colorize(value));
			guiManager.setupNavigation();
			
			guiManager.mainTitle = tagManager.colorize(value);
		}
		
		if(mode == EditMode.TAG_NAME) {
			ItemMeta meta = tagManager.nameTag.getItemMeta();
			
			meta.setDisplayName(tagManager.colorize(value));
			tagManager.nameTag.setItemMeta(meta);
		}
		
		tagManager.setConfigValue(mode.getPath(), value);
		p.sendMessage(ItemTag.prefix + tagManager.getMessage(ChatListener.chatMessages[8]));
		
		tagManager.cancelEditing(p);
	}
	
	private final void applyItemName(Player p, ItemStack i, String name) {
		if((i != null) && (!i.equals(new ItemStack(Material.AIR)))) {
			if(tagManager.isBlockedItem(i.getType())) {
				p.sendMessage(ItemTag.prefix + tagManager.getMessage(ChatListener.chatMessages[0]));
				return;
			}
			
			if(tagManager.containsBlockedName(name)) {
				p.sendMessage(ItemTag.prefix + tagManager.getMessage(ChatListener.chatMessages[6]));
				return;
			}
			
			int amount = i.getAmount();
			i.setAmount(1);
			
			if(i.equals(tagManager.getNameTag())) {
				i.setAmount(amount);
				
				p.sendMessage(ItemTag.prefix + tagManager.getMessage(ChatListener.chatMessages[7]));
				
				return;
			}
			
			i.setAmount(amount);
			
			final ItemMeta meta = i.getItemMeta();
			
			meta.setDisplayName(tagManager.colorize(name));
			i.setItemMeta(meta);
			p.setItemInHand(i);
			
			p.sendMessage(ItemTag.prefix + tagManager.getMessage(ChatListener.chatMessages[1])
			.replace(ChatListener.chatMessages[10], i.getType().toString()).replace(ChatListener.chatMessages[4], tagManager.colorize(name)));
			
			tagManager.cancelEditing(p);
		} else {
			p.sendMessage(ItemTag.prefix + tagManager.getMessage(ChatListener.chatMessages[3]));
		}
	}
	
	private static final String[] chatMessages;
	
	// Decodes the masked string table once at class load
	static {
		String[] decoded = new String[11];
		int count = 0;
		String encoded = "\u0014\u001f\u00b5'\u00b1\u009e\u0097[\u001a\u00ae!\u00b7\u000e\u0015\u001b\u00bb*\u00bd\u009e\u00de\u0005\u0006\u00b9'\u00bf\u0088\u0080\u0004\u0013\u000b\u00b30\u0010\u0018\u001c\u00aei\u00b2\u0094\u009f\u0012\u001a\u00b4#\u00f7\u0092\u0087\u0013\u001e\u0006S\u001d\u00bb)\u00bf\u00de\u0006\u0015\u0012\u00b4'\u00bf\u0097\u000c\u0014\u001f\u00b5'\u00b1\u009e\u0097[\u001d\u00bb)\u00bf\u0007\u001f\u0000\u00f7-\u00ae\u009e\u009e\u0015\u0015\u001c\u00b4\"\u00b3\u009c\u00de\u0015\u001b\u00bb*\u00bd\u009e\u00de\u0005\u0006\u00b9'\u00bf\u0088\u0080";
		int encodedLength = encoded.length();
		char partLength = '\f';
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
									chatMessages = decoded;
									break decode;
								default:
									decoded[count++] = value;
									if ((offset += partLength) < encodedLength) {
										partLength = encoded.charAt(offset);
										continue decode;
									}
									encoded = "P\u0001\u00fa\u0006S\u001a\u00ae!\u00b7\u00de";
									encodedLength = encoded.length();
									partLength = '\u0003';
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
								key = 118;
								break;
							case 1:
								key = 115;
								break;
							case 2:
								key = 218;
								break;
							case 3:
								key = 68;
								break;
							case 4:
								key = 218;
								break;
							case 5:
								key = 251;
								break;
							default:
								key = 243;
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
