// Stand-in for Fabric API's key mapping registration: adds the key to the game's key list.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
	public static KeyMapping registerKeyMapping(KeyMapping key) {
		KeyMapping.ALL.put(key.getName(), key);
		return key;
	}
}
