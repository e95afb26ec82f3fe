package com.zenderen.uisafezone.mixin;

import com.zenderen.uisafezone.SafeZoneMath;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.ChatScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Shifts the chat input box right by the safe zone margin. The box is adjusted once
 * after vanilla builds it in {@code init} rather than at render time.
 */
@Mixin(ChatScreen.class)
public abstract class ChatScreenMixin {
	@Shadow
	protected EditBox input;

	/**
	 * TAIL runs after vanilla has placed the input, so the shift starts from vanilla's x.
	 */
	@Inject(method = "init", at = @At("TAIL"))
	private void uisz$offsetChatInput(CallbackInfo ci) {
		int realWidth = Minecraft.getInstance().getWindow().getGuiScaledWidth();
		int realHeight = Minecraft.getInstance().getWindow().getGuiScaledHeight();
		int clampedWidth = SafeZoneMath.clampWidth(realWidth, realHeight);
		// Half the trimmed width, e.g. 800 clamped to 600 gives 100. Only x moves and the box
		// width stays as vanilla set it.
		int offset = (realWidth - clampedWidth) / 2;
		if (offset > 0 && this.input != null) {
			this.input.setX(this.input.getX() + offset);
		}
	}
}
