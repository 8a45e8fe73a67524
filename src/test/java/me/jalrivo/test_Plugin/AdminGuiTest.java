package me.jalrivo.test_Plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The plugin as the stand-in server loads it from plugin.yml, used by Alice (an operator) on Bob. */
class AdminGuiTest {
    private Server server;
    private Player alice, bob;

    @BeforeEach
    void start() throws Exception {
        server = new Server();
        server.loadPlugin();
        alice = server.join("Alice");
        alice.setOp(true);
        bob = server.join("Bob");
    }

    private Inventory openGui() {
        server.dispatch(alice, "/admingui Bob");
        return alice.getOpenInventory();
    }

    @Test
    void operatorGetsTheNotesAndTheAdminGui() {
        Inventory gui = openGui();
        assertEquals(2, alice.getMessages().size());
        assertEquals(54, gui.getSize());
        assertEquals("§c          Admin Commands", gui.getTitle());
        Map<Integer, Material> buttons = Map.ofEntries(Map.entry(10, Material.GOLDEN_APPLE), Map.entry(12, Material.TNT),
                Map.entry(14, Material.ENDER_PEARL), Map.entry(16, Material.CHORUS_FRUIT), Map.entry(20, Material.SKELETON_SKULL),
                Map.entry(22, Material.COMPASS), Map.entry(24, Material.TARGET), Map.entry(28, Material.BONE),
                Map.entry(30, Material.ITEM_FRAME), Map.entry(32, Material.BLACK_STAINED_GLASS_PANE), Map.entry(34, Material.IRON_BARS),
                Map.entry(38, Material.FIRE_CHARGE), Map.entry(40, Material.WITHER_SKELETON_SKULL), Map.entry(42, Material.BARRIER));
        for (int slot = 0; slot < 54; slot++) {
            boolean border = slot < 9 || slot >= 45 || slot % 9 == 0 || slot % 9 == 8;
            Material expected = border ? Material.PURPLE_STAINED_GLASS_PANE : buttons.get(slot);
            assertEquals(expected, gui.getItem(slot) == null ? null : gui.getItem(slot).getType(), "slot " + slot);
        }
    }

    @Test
    void bountyPaysTheKillerOfABountyPlayerOnceAndIsRemoved() {
        openGui();
        alice.click(24, false);
        Player carl = server.join("Carl");
        server.dispatch(alice, "/admingui Carl");
        bob.killBy(carl);
        assertEquals(Material.NETHERITE_SWORD, carl.getInventory().getItem(0).getType());
        assertTrue(carl.getMessages().contains("§aCarl has killed §cBob§a The bounty on him has been removed."));
        assertEquals(Material.TARGET, openGui().getItem(24).getType());
    }

    @Test
    void noRewardWithAFullInventoryOrWithoutBounty() {
        Player carl = server.join("Carl");
        openGui();
        bob.killBy(carl);
        assertEquals(0, carl.getInventory().firstEmpty());
        alice.click(24, false);
        for (int slot = 0; slot < 36; slot++) {
            carl.getInventory().addItem(new ItemStack(Material.PAPER));
        }
        bob.setHealth(20);
        bob.killBy(carl);
        assertTrue(carl.getMessages().contains("§cYour inventory is full! No reward received."));
        assertEquals(Material.PAPER, carl.getInventory().getItem(0).getType());
    }

    @Test
    void spawnMobsPutsAZombieOnEachBlockRoundTheTargetAndHoldsOnlyHimFor200Ticks() {
        bob.move(10.5, 64, 20.5);
        openGui();
        alice.click(20, false);
        Set<List<Integer>> blocks = new HashSet<>();
        for (Entity zombie : server.getWorld().getEntities()) {
            blocks.add(List.of(zombie.getLocation().getBlockX() - 10, zombie.getLocation().getBlockY() - 64, zombie.getLocation().getBlockZ() - 20));
        }
        assertEquals(Set.of(List.of(-1, 0, -1), List.of(0, 0, -1), List.of(1, 0, -1), List.of(-1, 0, 0), List.of(1, 0, 0),
                List.of(-1, 0, 1), List.of(0, 0, 1), List.of(1, 0, 1)), blocks);
        server.tick(199);
        bob.move(12, 64, 20);
        alice.move(5, 64, 5);
        assertEquals(10.5, bob.getLocation().getX());
        assertEquals(5, alice.getLocation().getX());
        server.tick(1);
        bob.move(12, 64, 20);
        assertEquals(12, bob.getLocation().getX());
    }

    @Test
    void rightClickOrAnEmptySlotRunsNothing() {
        Inventory gui = openGui();
        bob.setHealth(5);
        alice.click(10, true);
        alice.click(11, false);
        assertEquals(Material.GOLDEN_APPLE, gui.getItem(10).getType());
        assertNull(alice.getCursor());
        assertEquals(5, bob.getHealth());
    }

    @Test
    void getLocationTellsTheTargetsBlockCoordinates() {
        bob.move(-3.7, 64, 2.2);
        openGui();
        alice.click(22, false);
        assertTrue(alice.getMessages().get(2).endsWith("-4, 64, 2"));
    }
}
