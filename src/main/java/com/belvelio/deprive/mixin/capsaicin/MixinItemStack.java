/*
 * Empty mixin on ItemStack: it adds no injections or members and changes no behaviour.
 */
package com.belvelio.deprive.mixin.capsaicin;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.ApiStatus;
import org.spongepowered.asm.mixin.Mixin;

@ApiStatus.Internal
@Mixin(ItemStack.class)
public abstract class MixinItemStack {
}
