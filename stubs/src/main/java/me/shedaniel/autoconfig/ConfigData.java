// Stand-in for Cloth Config's AutoConfig: the marker of a settings class.
package me.shedaniel.autoconfig;

public interface ConfigData {
}
