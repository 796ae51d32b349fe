// Stand-in for NeoForge's deferred holder: looks its entry up in the registry.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	private final ResourceKey<? extends Registry<R>> registryKey;
	private final ResourceLocation id;

	DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
		this.registryKey = registryKey;
		this.id = id;
	}

	/**
	 * Looks the entry up on every call here; NeoForge binds once and throws NullPointerException
	 * when unbound.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public T get() {
		R value = Registry.of(registryKey).get(id);
		if (value == null)
			throw new IllegalStateException("Registry entry not present: " + id);
		return (T) value;
	}

	@Override
	public R value() {
		return get();
	}

	@Override
	public String getRegisteredName() {
		return id.toString();
	}

	public ResourceLocation getId() {
		return id;
	}
}
