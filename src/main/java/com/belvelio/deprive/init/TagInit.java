/*
 * Declares two item tag keys, deprive:spoiling_items and deprive:non_spoiling_items, in the
 * Registries.f_256913_ registry; the keys only name the tags, and nothing here fills or reads
 * them.
 */
package com.belvelio.deprive.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class TagInit {

    public static final TagKey<Item> SPOILING_ITEMS = TagKey.m_203882_(Registries.f_256913_,
            ResourceLocation.fromNamespaceAndPath("deprive", "spoiling_items"));

    public static final TagKey<Item> NON_SPOILING_ITEMS = TagKey.m_203882_(Registries.f_256913_,
            ResourceLocation.fromNamespaceAndPath("deprive", "non_spoiling_items"));

    /**
     * Calling this initializes the class and so builds both keys; it does nothing else.
     */
    public static void init() {}
}
