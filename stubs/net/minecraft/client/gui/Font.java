// Stand-in for Minecraft's font.
package net.minecraft.client.gui;

public class Font {
}
