// Stand-in for Forge 1.16.5's Capability: a key compared by identity.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
