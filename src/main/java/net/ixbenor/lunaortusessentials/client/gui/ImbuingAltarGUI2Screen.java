/*
 * Client screen for the altar menu. It paints a flat grey panel and writes two strings from
 * procedures. Both are computed from the menu's world, altar position and player every time the
 * labels render.
 */
package net.ixbenor.lunaortusessentials.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.ixbenor.lunaortusessentials.procedures.ReturnInteger2aProcedure;
import net.ixbenor.lunaortusessentials.procedures.ReturnIntegerProcedure;
import net.ixbenor.lunaortusessentials.world.inventory.ImbuingAltarGUI2Menu;

// The altar's screen: the level and the flux the enchanting needs.
public class ImbuingAltarGUI2Screen extends AbstractContainerScreen<ImbuingAltarGUI2Menu> {
	private final Level world;
	/**
	 * Copied from the menu at construction; they are the altar's block coordinates.
	 */
	private final int x, y, z;
	private final Player entity;

	public ImbuingAltarGUI2Screen(ImbuingAltarGUI2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Only a solid fill is drawn, with no texture. The slots themselves are drawn by the
		// parent screen class.
		guiGraphics.fill(this.leftPos, this.topPos, this.leftPos + this.imageWidth, this.topPos + this.imageHeight, 0xFFC6C6C6);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Positions are relative to the panel's top-left corner, and the two lines sit 18 pixels
		// apart at x 97. The colour is a packed ARGB int, and false turns off the text shadow.
		guiGraphics.drawString(this.font, ReturnIntegerProcedure.execute(world, x, y, z, entity), 97, 26, -12829636, false);
		guiGraphics.drawString(this.font, ReturnInteger2aProcedure.execute(world, x, y, z, entity), 97, 44, -12829636, false);
	}
}
