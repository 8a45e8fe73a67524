package me.jalrivo.test_Plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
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
}
