/*
 * Carries one meal's FoodContext to the listeners of FoodEvents.EATEN.
 */
package com.belvelio.deprive.impl.food.event;

import com.belvelio.deprive.api.food.FoodContext;

public record EatenEvent(FoodContext context) {
}
