// Stand-in for Minecraft's registry lookup, passed through to (de)serialisation.
package net.minecraft.core;

public interface HolderLookup {
	interface Provider {
	}
}
