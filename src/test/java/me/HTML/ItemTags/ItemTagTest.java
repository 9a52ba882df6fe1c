/*
 * JUnit tests that start the plug-in on the stub server in a fresh temporary folder before each
 * test and shut it down after. They drive it through commands, menu clicks, drags, chat lines and
 * right-clicks. Steve and the console are ops and so pass itemtags.admin; Alex is not an op.
 * Expected texts are built from the plug-in's config with '&' codes translated, so they follow
 * config.yml.
 */
package me.HTML.ItemTags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ItemTagTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	private ItemTag plugin;
	private Player steve;
	private Player alex;
	private final CommandSender console = new CommandSender("console", true);

	@Before
	public void start() throws Exception {
		plugin = (ItemTag) Bukkit.load(getClass().getClassLoader(), dir.getRoot());
		steve = new Player("Steve", true);
		alex = new Player("Alex", false);
	}

	@After
	public void stop() {
		// The stub server keeps players, commands and listeners in static fields; clearing them
		// here keeps the tests apart.
		Bukkit.shutdown();
	}

	private String text(String path) {
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString(path));
	}

	private String reply(EditMode mode) {
		return ItemTag.prefix + text(mode.getPath());
	}

	private String last(CommandSender s) {
		// Menu opens and closes also land here, because the stub Player sends "opened:" and
		// "closed" lines.
		return s.messages.get(s.messages.size() - 1);
	}

	private boolean call(Event e) {
		Bukkit.getPluginManager().callEvent(e);
		return e.isCancelled();
	}

	private boolean click(Player p, int slot) {
		return call(new InventoryClickEvent(p, slot));
	}

	private boolean say(Player p, String text) {
		// True when a listener cancelled the chat line; here that marks a line taken as edit
		// input.
		return Bukkit.chat(p, text);
	}

	private void use(Player p) {
		// InteractListener cancels the click only for a held tag, so this also asserts that the
		// tag matched.
		assertTrue(call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK)));
	}

	@Test
	public void startWritesConfigAndBuildsTheTag() {
		assertTrue(new File(dir.getRoot(), "ItemTags/config.yml").exists());
		// The expected tag is a name tag with the configured name and lore, HIDE_ENCHANTS and
		// WATER_WORKER at level 70. Spawn puts it in slot 0 of an empty inventory.
		ItemStack expected = new ItemStack(Material.NAME_TAG);
		ItemMeta m = expected.getItemMeta();
		m.setDisplayName(text("tag.name"));
		List<String> lore = new ArrayList<String>();
		for (String s : plugin.getConfig().getStringList("tag.lore")) {
			lore.add(ChatColor.translateAlternateColorCodes('&', s));
		}
		m.setLore(lore);
		m.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		expected.setItemMeta(m);
		expected.addUnsafeEnchantment(Enchantment.WATER_WORKER, 70);
		Bukkit.dispatchCommand(steve, "itemtags spawn");
		assertEquals(expected, steve.getInventory().getItem(0));
		assertEquals(reply(EditMode.MSG_SPAWN_TAG), last(steve));
	}

	@Test
	public void menusNavigateAndCancelEveryClickAndDrag() {
		Bukkit.dispatchCommand(steve, "itemtags");
		String main = steve.open.getTitle();
		assertEquals(text("titles.main"), main);
		// Slots 4, 6 and 8 of the main menu open the messages, GUI and tag submenus. In each one,
		// drags are cancelled and slot 0 goes back to the main menu.
		int[] slots = { 4, 6, 8 };
		String[] titles = { "titles.messages", "titles.gui", "titles.tag" };
		for (int i = 0; i < slots.length; i++) {
			assertTrue(click(steve, slots[i]));
			assertEquals(text(titles[i]), steve.open.getTitle());
			assertTrue(call(new InventoryDragEvent(steve)));
			assertTrue(click(steve, 0));
			assertEquals(main, steve.open.getTitle());
		}
		// After the slot-20 click, slot 0 must leave no inventory open.
		assertTrue(click(steve, 20));
		assertTrue(click(steve, 0));
		assertNull(steve.open);
	}

	@Test
	public void chatEditsTakeEffectAndSurviveRestart() throws Exception {
		Bukkit.dispatchCommand(steve, "itemtags");
		// Slot 2 edits the prefix. The confirmation already carries the new dark green prefix, a
		// reset and a space.
		click(steve, 2);
		assertTrue(say(steve, "&2[Tags]"));
		assertEquals(ChatColor.DARK_GREEN + "[Tags]" + ChatColor.RESET + " " + text("messages.config-change-success"), last(steve));
		Bukkit.dispatchCommand(steve, "itemtags");
		// GUI submenu, slot 4: the next chat line becomes the main menu title.
		click(steve, 6);
		click(steve, 4);
		say(steve, "Admin");
		Bukkit.dispatchCommand(steve, "itemtags");
		assertEquals("Admin", steve.open.getTitle());
		assertEquals(Material.BARRIER, steve.open.getItem(0).getType());
		Bukkit.dispatchCommand(steve, "itemtags spawn");
		// Spawn leaves the menu open, so slot 8 is clicked on that menu. Slot 4 of the tag submenu
		// then renames the tag.
		assertTrue(click(steve, 8));
		click(steve, 4);
		say(steve, "Renamer");
		Bukkit.dispatchCommand(steve, "itemtags spawn");
		ItemStack renamed = steve.getInventory().getItem(0).clone();
		ItemMeta m = renamed.getItemMeta();
		m.setDisplayName("Renamer");
		renamed.setItemMeta(m);
		// The renamed tag differs only in name, so it is not merged into slot 0 and lands in slot
		// 1.
		assertEquals(renamed, steve.getInventory().getItem(1));
		Bukkit.dispatchCommand(steve, "itemtags");
		click(steve, 4);
		// Messages submenu, slot 10: this closes the menu and waits for the spawn-tag text.
		click(steve, 10);
		assertNull(steve.open);
		say(steve, "Take it");
		Bukkit.dispatchCommand(steve, "itemtags spawn");
		assertEquals(ItemTag.prefix + "Take it", last(steve));
		Bukkit.dispatchCommand(steve, "itemtags");
		click(steve, 2);
		// "EXIT" ends the prefix edit with the cancel message and leaves the prefix unchanged. The
		// next line is then ordinary chat.
		say(steve, "EXIT");
		assertEquals(reply(EditMode.MSG_CANCEL), last(steve));
		assertFalse(say(steve, "hello"));

		// A restart on the same folder must keep the title, prefix and spawn text saved by the
		// edits above.
		Bukkit.shutdown();
		plugin = (ItemTag) Bukkit.load(getClass().getClassLoader(), dir.getRoot());
		steve = new Player("Steve", true);
		Bukkit.dispatchCommand(steve, "itemtags");
		assertEquals("Admin", steve.open.getTitle());
		Bukkit.dispatchCommand(steve, "itemtags spawn");
		assertEquals(ChatColor.DARK_GREEN + "[Tags]" + ChatColor.RESET + " Take it", last(steve));
	}

	@Test
	public void commandOpensTheMenuOnlyForAnAdminPlayer() {
		Bukkit.dispatchCommand(console, "itemtags");
		assertEquals(reply(EditMode.MSG_NOT_PLAYER), last(console));
		// A non-op is refused all three forms. Nothing is opened or given; Steve's slot 0 stays
		// empty after "give Steve 1".
		for (String c : new String[] { "itemtags", "itemtags spawn", "itemtags give Steve 1" }) {
			Bukkit.dispatchCommand(alex, c);
			assertEquals(reply(EditMode.MSG_NO_PERM), last(alex));
		}
		assertNull(alex.open);
		assertNull(steve.getInventory().getItem(0));
		Bukkit.dispatchCommand(steve, "itemtags other");
		assertEquals("/itemtags [spawn | give <player> <amount>]", last(steve));
		Bukkit.dispatchCommand(steve, "itemtags");
		assertEquals(text("titles.main"), steve.open.getTitle());
	}

	@Test
	public void giveHandsTagsToAnOnlinePlayer() {
		Bukkit.dispatchCommand(console, "itemtags give Alex");
		assertEquals(reply(EditMode.GIVE_CMD_NOT_ENOUGH_ARGS), last(console));
		// Nobody is not online and "many" is not a number; none of these refusals reaches Alex.
		Bukkit.dispatchCommand(console, "itemtags give Nobody 2");
		assertEquals(reply(EditMode.GIVE_CMD_NO_PLAYER), last(console));
		Bukkit.dispatchCommand(console, "itemtags give Alex many");
		assertEquals(reply(EditMode.GIVE_CMD_NOT_A_NUMBER), last(console));
		assertTrue(alex.messages.isEmpty());
		Bukkit.dispatchCommand(console, "itemtags give Alex 3");
		assertEquals(reply(EditMode.GIVE_CMD_SENT), last(console));
		// Lower-case "alex" still finds Alex because the stub lookup ignores case. The two gifts
		// of 3 merge into one stack of 6 in slot 0.
		Bukkit.dispatchCommand(steve, "itemtags give alex 3");
		assertEquals(reply(EditMode.GIVE_CMD_SENT), last(steve));
		assertEquals(reply(EditMode.GIVE_CMD_RECIEVED), last(alex));
		Bukkit.dispatchCommand(steve, "itemtags spawn");
		ItemStack six = steve.getInventory().getItem(0).clone();
		six.setAmount(6);
		assertEquals(six, alex.getInventory().getItem(0));
		assertNull(alex.getInventory().getItem(1));
	}

	@Test
	public void aTagRenamesTheHeldItem() {
		Bukkit.dispatchCommand(console, "itemtags give Alex 2");
		use(alex);
		// Using one of two tags leaves one tag in hand and asks for a name.
		assertEquals(text("messages.enter-name"), last(alex));
		assertEquals(1, alex.getItemInHand().getAmount());
		alex.held = 1;
		ItemStack diamonds = new ItemStack(Material.DIAMOND);
		diamonds.setAmount(2);
		alex.setItemInHand(diamonds.clone());
		// The name goes to the item held when the line is sent, here 2 diamonds in slot 1. The '&'
		// codes are colored and the amount is kept.
		assertTrue(say(alex, "&bShiny"));
		ItemMeta m = diamonds.getItemMeta();
		m.setDisplayName(ChatColor.AQUA + "Shiny");
		diamonds.setItemMeta(m);
		assertEquals(diamonds, alex.getItemInHand());
		assertEquals(reply(EditMode.MSG_CHANGE_SUCCESS).replace("%item%", "DIAMOND").replace("%name%", ChatColor.AQUA + "Shiny"), last(alex));
		assertFalse(say(alex, "hello"));
	}

	@Test
	public void renameRefusesAndKeepsEditing() {
		Bukkit.dispatchCommand(console, "itemtags give Alex 2");
		use(alex);
		alex.held = 1;
		// Each refusal below keeps the edit open, so every later line is still taken: empty hand,
		// blocked item, the tag itself, then a blocked name.
		assertTrue(say(alex, "Empty"));
		assertEquals(reply(EditMode.MSG_NOT_HOLDING_ITEM), last(alex));
		alex.setItemInHand(new ItemStack(Material.BARRIER));
		say(alex, "Wall");
		assertEquals(reply(EditMode.MSG_BLOCKED_ITEM), last(alex));
		alex.held = 0;
		say(alex, "Tag");
		assertEquals(reply(EditMode.MSG_IS_ITEM), last(alex));
		alex.setItemInHand(new ItemStack(Material.BOOK));
		say(alex, "The ADMIN book");
		assertEquals(reply(EditMode.MSG_BLOCKED_NAME), last(alex));
		say(alex, "Book");
		assertEquals(reply(EditMode.MSG_CHANGE_SUCCESS).replace("%item%", "BOOK").replace("%name%", "Book"), last(alex));
	}

	@Test
	public void cancelGivesTheTagBackAndATagWaitsForTheEdit() {
		Bukkit.dispatchCommand(console, "itemtags give Alex 1");
		ItemStack tag = alex.getItemInHand().clone();
		use(alex);
		assertNull(alex.getItemInHand());
		alex.held = 1;
		alex.setItemInHand(tag.clone());
		use(alex);
		// A second tag used while editing is refused and stays in hand.
		assertEquals(reply(EditMode.MSG_ALREADY_EDITING), last(alex));
		assertEquals(tag, alex.getItemInHand());
		// "cancel" ends the edit and returns the used tag, which merges with the held one into a
		// stack of 2.
		assertTrue(say(alex, "cancel"));
		assertEquals(reply(EditMode.MSG_CANCEL), last(alex));
		tag.setAmount(2);
		assertEquals(tag, alex.getItemInHand());
		alex.setItemInHand(new ItemStack(Material.DIAMOND));
		assertFalse(call(new PlayerInteractEvent(alex, Action.RIGHT_CLICK_AIR)));
		assertFalse(say(alex, "hi"));
	}
}
