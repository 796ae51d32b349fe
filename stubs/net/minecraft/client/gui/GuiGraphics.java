// Stand-in for Minecraft's renderer: keeps the text drawn, draws nothing else.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
	private final List<String> text = new ArrayList<>();

	public int drawString(Font font, String string, int x, int y, int color, boolean dropShadow) {
		text.add(string);
		return x;
	}

	public void fill(int minX, int minY, int maxX, int maxY, int color) {
	}

	public List<String> getText() {
		return text;
	}
}
