/*
 * Stamps spoilage on loot stacks as LootTable.fill places them in a container. The hook runs just
 * before the second setItem call in fill, with fill's local variables captured. It hands the
 * captured stack to SpoiledUtilTime.setItemStackSpoilage with no ingredient list. Any throwable
 * from that work is caught and logged, so this hook never interrupts loot generation.
 */
package com.belvelio.deprive.mixin;

import com.belvelio.deprive.util.SpoiledUtilTime;
import com.mojang.logging.LogUtils;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectListIterator;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(LootTable.class)
public class LootTableMixin {

	@Unique
	private static final Logger LOGGER = LogUtils.getLogger();

	/**
	 * CAPTURE_FAILSOFT means that if the locals at that point do not match this parameter list,
	 * the injection is skipped with a warning instead of failing.
	 */
	@Inject(method = "fill", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/Container;setItem(ILnet/minecraft/world/item/ItemStack;)V", ordinal = 1), locals = LocalCapture.CAPTURE_FAILSOFT)
	private void fillMixin(final Container inventory, final LootParams parameters, final long seed,
			final CallbackInfo info, final LootContext lootContext, final ObjectArrayList<ItemStack> lootList,
			final RandomSource random, final List<ItemStack> generatedLoot, final ObjectListIterator<ItemStack> iterator,
			final ItemStack itemStack) {
		try {
			if (itemStack == null || itemStack.m_41619_()) return;
			// Passes null where the crafting hooks pass an ingredient list; the level argument
			// comes from m_287182_ on the loot parameters.
			SpoiledUtilTime.setItemStackSpoilage(parameters.m_287182_(), itemStack, null);
		} catch (Throwable t) {
			// Describing the item can itself throw, so a second catch still logs the original
			// throwable without the item name.
			try {
				String itemDesc = itemStack == null ? "null" : itemStack.m_41720_().toString();
				LOGGER.warn("Deprive: failed to apply spoilage to loot item {} in LootTable.supplyInventory. Ignoring to avoid breaking loot generation.", itemDesc, t);
			} catch (Throwable tt) {
				LOGGER.warn("Deprive: failed to apply spoilage to loot item (item stack info unavailable). Exception follows:", t);
			}
		}
	}
}
