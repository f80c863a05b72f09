// Stand-in for Minecraft's TagKey.
package net.minecraft.tags;

import java.util.Set;

public record TagKey<T>(String location, Set<T> values) {
}
