// Stand-in for the Paper server and its API, written from the plugin's own calls (see README.md).
package org.bukkit.entity;

public class Arrow extends AbstractArrow {
}
