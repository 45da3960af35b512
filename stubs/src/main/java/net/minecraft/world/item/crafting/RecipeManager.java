// Stand-in for the host's recipes: shapeless recipes read from data/<ns>/recipes, matched as a
// whole against the grid's items.
package net.minecraft.world.item.crafting;

import blue.endless.jankson.JsonArray;
import blue.endless.jankson.JsonElement;
import blue.endless.jankson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private record Shapeless(List<Item> ingredients, ItemStack result) {}

    private static final List<Shapeless> RECIPES = new ArrayList<>();

    public static void add(JsonObject json) {
        List<Item> ingredients = new ArrayList<>();
        // Each ingredient must name one item here; Minecraft's shapeless recipes also accept tags
        // and lists of alternatives.
        for (JsonElement ingredient : json.get(JsonArray.class, "ingredients")) ingredients.add(item((JsonObject) ingredient));
        JsonObject result = json.getObject("result");
        RECIPES.add(new Shapeless(ingredients, new ItemStack(item(result), result.getInt("count", 1))));
    }

    private static Item item(JsonObject json) {
        return ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(json.get(String.class, "item")));
    }

    public static ItemStack craft(Container grid) {
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < grid.m_6643_(); i++) {
            if (!grid.m_8020_(i).m_41619_()) items.add(grid.m_8020_(i).m_41720_());
        }
        for (Shapeless recipe : RECIPES) {
            List<Item> left = new ArrayList<>(items);
            if (items.size() == recipe.ingredients().size() && recipe.ingredients().stream().allMatch(left::remove)) {
                return recipe.result().m_41777_();
            }
        }
        return ItemStack.f_41583_;
    }
}
