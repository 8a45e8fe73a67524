/*
 * Drives the admin GUI plugin end to end through the in-memory server: each test types commands,
 * clicks GUI slots, moves or kills players and advances ticks, then asserts on messages,
 * inventories, blocks, entities and player state. start runs before every test and builds a new
 * server, so no test sees another's players, world or bans. loadPlugin creates the plugin in a
 * class loader of its own, so the plugin's static fields also start fresh each time. openGui is
 * the usual first step, because clicks act on whatever inventory the operator has open.
 */
package me.jalrivo.test_Plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.AbstractArrow;
import org.bukkit.entity.AreaEffectCloud;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The plugin as the stand-in server loads it from plugin.yml, used by Alice (an operator) on Bob. */
class AdminGuiTest {
    private Server server;
    /**
     * Replaced by start before each test; alice is the operator who sends commands and clicks, and
     * bob is the usual target of the GUI.
     */
    private Player alice, bob;

    @BeforeEach
    void start() throws Exception {
        // The Server constructor points the static Bukkit.server at itself, so the plugin's Bukkit
        // calls reach this test's world and players.
        server = new Server();
        server.loadPlugin();
        alice = server.join("Alice");
        // Operator status must be set before any command, since refusalsGetTheirOwnMessageAndNoGui
        // shows a non-operator gets only a refusal and no GUI.
        alice.setOp(true);
        // Every player joins at (0, 64, 0); lockUndoesMovesUntilUnlocked relies on this when it
        // expects the target's x to stay 0.
        bob = server.join("Bob");
    }

    /**
     * Opens the GUI on the target by typing the command as the operator and returns the view then
     * open, which later click calls act on.
     */
    private Inventory openGui() {
        server.dispatch(alice, "/admingui Bob");
        return alice.getOpenInventory();
    }

    @Test
    void operatorGetsTheNotesAndTheAdminGui() {
        Inventory gui = openGui();
        // The operator gets two messages when the GUI opens;
        // getLocationTellsTheTargetsBlockCoordinates relies on this and reads its reply at index
        // 2.
        assertEquals(2, alice.getMessages().size());
        assertEquals(54, gui.getSize());
        assertEquals("§c          Admin Commands", gui.getTitle());
        // Fourteen buttons on interior rows 1 to 4, two columns apart; interior slots not listed
        // here must stay empty.
        Map<Integer, Material> buttons = Map.ofEntries(Map.entry(10, Material.GOLDEN_APPLE), Map.entry(12, Material.TNT),
                Map.entry(14, Material.ENDER_PEARL), Map.entry(16, Material.CHORUS_FRUIT), Map.entry(20, Material.SKELETON_SKULL),
                Map.entry(22, Material.COMPASS), Map.entry(24, Material.TARGET), Map.entry(28, Material.BONE),
                Map.entry(30, Material.ITEM_FRAME), Map.entry(32, Material.BLACK_STAINED_GLASS_PANE), Map.entry(34, Material.IRON_BARS),
                Map.entry(38, Material.FIRE_CHARGE), Map.entry(40, Material.WITHER_SKELETON_SKULL), Map.entry(42, Material.BARRIER));
        for (int slot = 0; slot < 54; slot++) {
            // Border means the top row (0 to 8), the bottom row (45 to 53), or column 0 or 8; e.g.
            // slot 27 gives 27 % 9 == 0, so a purple pane, while slot 28 is the bone button.
            boolean border = slot < 9 || slot >= 45 || slot % 9 == 0 || slot % 9 == 8;
            Material expected = border ? Material.PURPLE_STAINED_GLASS_PANE : buttons.get(slot);
            // An empty slot compares as null, and buttons.get also gives null for interior slots
            // missing from the map, e.g. slot 11.
            assertEquals(expected, gui.getItem(slot) == null ? null : gui.getItem(slot).getType(), "slot " + slot);
        }
    }

    @Test
    void bountyPaysTheKillerOfABountyPlayerOnceAndIsRemoved() {
        openGui();
        // Slot 24 toggles the bounty on the target, swapping TARGET for PAPER.
        alice.click(24, false);
        Player carl = server.join("Carl");
        // The operator's view now shows the third player, so the kill below happens while the GUI
        // is on someone else, and the reward is still paid.
        server.dispatch(alice, "/admingui Carl");
        bob.killBy(carl);
        assertEquals(Material.NETHERITE_SWORD, carl.getInventory().getItem(0).getType());
        assertTrue(carl.getMessages().contains("§aCarl has killed §cBob§a The bounty on him has been removed."));
        // Once the bounty is paid it is gone: a freshly opened GUI on the target shows TARGET
        // again, not PAPER.
        assertEquals(Material.TARGET, openGui().getItem(24).getType());
    }

    @Test
    void noRewardWithAFullInventoryOrWithoutBounty() {
        Player carl = server.join("Carl");
        openGui();
        bob.killBy(carl);
        // Without a bounty the kill gives nothing, so the killer's first slot is still free
        // (firstEmpty 0).
        assertEquals(0, carl.getInventory().firstEmpty());
        alice.click(24, false);
        // Adds 36 papers before the bounty kill; the asserts below expect the full-inventory
        // message and paper, not a sword, in slot 0.
        for (int slot = 0; slot < 36; slot++) {
            carl.getInventory().addItem(new ItemStack(Material.PAPER));
        }
        bob.setHealth(20);
        bob.killBy(carl);
        assertTrue(carl.getMessages().contains("§cYour inventory is full! No reward received."));
        assertEquals(Material.PAPER, carl.getInventory().getItem(0).getType());
    }

    @Test
    void spawnMobsPutsASkeletonOnEachBlockRoundTheTargetAndHoldsOnlyHimFor200Ticks() {
        // Centre of block (10, 64, 20); the skeleton positions are measured as block offsets from
        // it.
        bob.move(10.5, 64, 20.5);
        openGui();
        alice.click(20, false);
        // Each skeleton's block as an offset from the target's block, e.g. a skeleton at x 9.5 is
        // in block 9, offset -1.
        Set<List<Integer>> blocks = new HashSet<>();
        // Every world entity is counted as a skeleton, so this expects the spawn to be the only
        // thing in the world.
        for (Entity skeleton : server.getWorld().getEntities()) {
            blocks.add(List.of(skeleton.getLocation().getBlockX() - 10, skeleton.getLocation().getBlockY() - 64, skeleton.getLocation().getBlockZ() - 20));
        }
        // The 3x3 ring at the target's height without its centre; a set checks which blocks are
        // used, not how many skeletons stand on each.
        assertEquals(Set.of(List.of(-1, 0, -1), List.of(0, 0, -1), List.of(1, 0, -1), List.of(-1, 0, 0), List.of(1, 0, 0),
                List.of(-1, 0, 1), List.of(0, 0, 1), List.of(1, 0, 1)), blocks);
        // At 199 ticks the hold still applies: the target's move is undone (x stays 10.5) while
        // the operator moves freely.
        server.tick(199);
        bob.move(12, 64, 20);
        alice.move(5, 64, 5);
        assertEquals(10.5, bob.getLocation().getX());
        assertEquals(5, alice.getLocation().getX());
        // The 200th tick ends the hold, so the same move now goes through.
        server.tick(1);
        bob.move(12, 64, 20);
        assertEquals(12, bob.getLocation().getX());
    }

    @Test
    void rightClickEmptySlotOrOwnInventoryRunsNothing() {
        Inventory gui = openGui();
        bob.setHealth(5);
        // A right click on the heal button, a left click on the empty slot 11, and a click on slot
        // 54, past the GUI's 54 slots in the operator's own inventory, where a golden apple now
        // lies; none must act.
        alice.click(10, true);
        alice.click(11, false);
        alice.getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE));
        alice.click(54, false);
        assertEquals(Material.GOLDEN_APPLE, gui.getItem(10).getType());
        assertNull(alice.getCursor());
        // Health still 5 shows the heal did not run; the null cursor shows no item was picked up.
        assertEquals(5, bob.getHealth());
    }

    @Test
    void getLocationTellsTheTargetsBlockCoordinates() {
        // -3.7 floors to block -4 and 2.2 to 2, so the reply ending "-4, 64, 2" proves floored
        // coordinates; truncating would give -3.
        bob.move(-3.7, 64, 2.2);
        openGui();
        alice.click(22, false);
        // Index 2 is the first message after the two sent when the GUI opened.
        assertTrue(alice.getMessages().get(2).endsWith("-4, 64, 2"));
    }

    @Test
    void refusalsGetTheirOwnMessageAndNoGui() {
        List<String> console = new ArrayList<>();
        // console::add makes a CommandSender that is not a Player, so the reply goes into the
        // list.
        server.dispatch(console::add, "/admingui Bob");
        assertEquals(List.of("§cOnly Players can use this command"), console);
        Player carl = server.join("Carl");
        // No argument, an offline name and two arguments; the expected messages show the usage
        // line answers both zero and two arguments.
        server.dispatch(alice, "/admingui");
        server.dispatch(alice, "/admingui Dave");
        server.dispatch(alice, "/admingui Bob Carl");
        server.dispatch(carl, "/admingui Bob");
        assertEquals(List.of("§eUsage: /admingui <player>", "§cThe Player is not online", "§eUsage: /admingui <player>"), alice.getMessages());
        assertEquals(List.of("§cYou must be operator to use this command"), carl.getMessages());
        assertNull(alice.getOpenInventory());
        assertNull(carl.getOpenInventory());
    }

    @Test
    void healSetsHealthTo20AndTheButtonStays() {
        bob.setHealth(5);
        Inventory gui = openGui();
        alice.click(10, false);
        assertEquals(20, bob.getHealth());
        assertEquals(List.of("§aAdmin Just healed you to max."), bob.getMessages());
        // The heal button stays as it is after use, unlike the bounty, lock and cage buttons.
        assertEquals(Material.GOLDEN_APPLE, gui.getItem(10).getType());
    }

    @Test
    void killSetsHealthToZeroWithNoBountyReward() {
        openGui();
        alice.click(24, false);
        // The bounty is placed first: the admin kill must pay no reward to the operator (first
        // slot still free) and leave the bounty standing (slot 24 still PAPER).
        alice.click(12, false);
        assertEquals(0, bob.getHealth());
        assertTrue(bob.getMessages().contains("§cYou were sliced by the admin."));
        assertEquals(0, alice.getInventory().firstEmpty());
        assertEquals(Material.PAPER, alice.getOpenInventory().getItem(24).getType());
    }

    @Test
    void teleportsMoveEachPlayerToTheOther() {
        bob.move(10, 64, 10);
        openGui();
        Player carl = server.join("Carl");
        carl.setOp(true);
        carl.move(-20, 64, -20);
        // A second operator opens a GUI on the operator, and his x staying -20 shows the teleport
        // below moves only the operator and the target.
        server.dispatch(carl, "/admingui Alice");
        alice.click(14, false);
        assertEquals(0, alice.getLocation().distance(bob.getLocation()));
        assertEquals(-20, carl.getLocation().getX());
        alice.move(-3, 70, 4);
        // Slot 16 pulls the target to the operator, who is now at (-3, 70, 4), the reverse of slot
        // 14.
        alice.click(16, false);
        assertEquals(-3, bob.getLocation().getX());
        assertEquals(0, alice.getLocation().distance(bob.getLocation()));
    }

    @Test
    void lockUndoesMovesUntilUnlocked() {
        openGui();
        // Slot 28 locks the target: walk speed 0, moves undone, and the button becomes TRIAL_KEY
        // until a second click unlocks.
        alice.click(28, false);
        bob.move(5, 64, 5);
        assertEquals(0, bob.getWalkSpeed());
        assertEquals(0, bob.getLocation().getX());
        assertEquals(Material.TRIAL_KEY, openGui().getItem(28).getType());
        alice.click(28, false);
        bob.move(5, 64, 5);
        assertEquals(0.2F, bob.getWalkSpeed());
        assertEquals(5, bob.getLocation().getX());
        assertEquals(Material.BONE, alice.getOpenInventory().getItem(28).getType());
    }

    @Test
    void viewInventoryOpensTheTargetsOwnInventory() {
        bob.getInventory().addItem(new ItemStack(Material.PAPER));
        openGui();
        alice.click(30, false);
        // assertSame: the view is the target's own Inventory object, not a copy.
        assertSame(bob.getInventory(), alice.getOpenInventory());
        assertEquals(Material.PAPER, alice.getOpenInventory().getItem(0).getType());
    }

    @Test
    void clearInventoryEmptiesItAndTellsBoth() {
        bob.getInventory().addItem(new ItemStack(Material.PAPER));
        openGui();
        alice.click(32, false);
        assertNull(bob.getInventory().getItem(0));
        assertTrue(alice.getMessages().contains("§9Cleared Bob's inventory."));
        assertTrue(bob.getMessages().contains("§cYour inventory got cleared by the admin."));
    }

    @Test
    void cageBuildsTheShellInAdventureModeAndUncageRemovesIt() {
        // Centre of block (10, 64, 20), the block assertCage checks around.
        bob.move(10.5, 64, 20.5);
        openGui();
        alice.click(34, false);
        assertCage(Material.OBSIDIAN, Material.IRON_BARS);
        assertEquals(GameMode.ADVENTURE, bob.getGameMode());
        assertEquals(Material.TRIPWIRE_HOOK, alice.getOpenInventory().getItem(34).getType());
        alice.click(34, false);
        // Uncaging leaves AIR where the shell was; the world starts all AIR, so this test cannot
        // tell clearing from restoring.
        assertCage(Material.AIR, Material.AIR);
        assertEquals(GameMode.SURVIVAL, bob.getGameMode());
        assertEquals(Material.IRON_BARS, alice.getOpenInventory().getItem(34).getType());
    }

    /** The blocks round block (10, 64, 20): floor and roof at 63 and 66, bars at 64 and 65 with the centre left free. */
    private void assertCage(Material floorAndRoof, Material bars) {
        for (int x = 9; x <= 11; x++) {
            for (int z = 19; z <= 21; z++) {
                boolean centre = x == 10 && z == 20;
                assertEquals(floorAndRoof, server.getWorld().getBlockAt(x, 63, z).getType());
                assertEquals(floorAndRoof, server.getWorld().getBlockAt(x, 66, z).getType());
                // Bars fill the eight outer blocks of the two middle layers, leaving the centre
                // column free for the target, two blocks high.
                assertEquals(centre ? Material.AIR : bars, server.getWorld().getBlockAt(x, 64, z).getType());
                assertEquals(centre ? Material.AIR : bars, server.getWorld().getBlockAt(x, 65, z).getType());
            }
        }
    }

    @Test
    void bountyIsBroadcastAndTheButtonSwapsBothWays() {
        // A third player joins before the click so the broadcast can be seen reaching someone
        // other than the operator and the target.
        Player carl = server.join("Carl");
        Inventory gui = openGui();
        alice.click(24, false);
        assertTrue(carl.getMessages().contains("§6Bounty placed on §cBob!"));
        assertEquals(Material.PAPER, gui.getItem(24).getType());
        alice.click(24, false);
        assertTrue(carl.getMessages().contains("§8The bounty on §cBob§8 has been removed by the admin."));
        assertEquals(Material.TARGET, gui.getItem(24).getType());
    }

    @Test
    void deathRainDrops152ArrowsAndPotionsUnderFiveClouds() {
        bob.move(10.5, 64, 20.5);
        openGui();
        alice.click(40, false);
        // 200 ticks lets the whole rain arrive before counting.
        server.tick(200);
        Map<EntityType, Integer> counts = new EnumMap<>(EntityType.class);
        Map<PotionType, Integer> potions = new EnumMap<>(PotionType.class);
        for (Entity entity : server.getWorld().getEntities()) {
            counts.merge(entity.getType(), 1, Integer::sum);
            if (entity instanceof AreaEffectCloud cloud) {
                assertEquals(5, cloud.getRadius());
                // Every cloud is centred on block (10, 69, 20), five blocks above the target's
                // block.
                assertEquals(List.of(10, 69, 20), List.of(cloud.getLocation().getBlockX(), cloud.getLocation().getBlockY(), cloud.getLocation().getBlockZ()));
            } else if (entity instanceof AbstractArrow arrow) {
                assertEquals(AbstractArrow.PickupStatus.DISALLOWED, arrow.getPickupStatus());
            } else if (entity instanceof ThrownPotion potion) {
                potions.merge(((PotionMeta) potion.getItem().getItemMeta()).getBasePotionType(), 1, Integer::sum);
            }
        }
        // 3 * 143 splash potions, 143 of each type as the next assertion checks; an exact map also
        // means no other entity types were spawned.
        assertEquals(Map.of(EntityType.AREA_EFFECT_CLOUD, 5, EntityType.ARROW, 152, EntityType.SPLASH_POTION, 3 * 143), counts);
        assertEquals(Map.of(PotionType.HARMING, 143, PotionType.STRONG_SLOWNESS, 143, PotionType.STRONG_POISON, 143), potions);
    }

    @Test
    void kickDisconnectsTheTarget() {
        openGui();
        alice.click(38, false);
        assertFalse(bob.isOnline());
        // getPlayerExact finds only online players, so a kicked target gives null.
        assertNull(server.getPlayerExact("Bob"));
    }

    @Test
    void banKeepsTheNameFromJoiningAgain() {
        openGui();
        // The ban alone does not disconnect the target; the kick below does, and then the ban
        // makes join refuse the name and return null.
        alice.click(42, false);
        assertTrue(bob.isOnline());
        alice.click(38, false);
        assertNull(server.join("Bob"));
    }
}
