// Stand-in for Forge's registration event, fired on the mod bus after the mod is constructed.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
