package com.zenderen.uisafezone.mixin.compat;

import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Copies the pose of the wrapped extractor into REI's compat GuiGraphics so both render
 * with the same transform.
 */
@Mixin(targets = "me.shedaniel.rei.api.client.gui.compat.GuiGraphics")
public abstract class ReiGuiGraphicsMixin {
    /**
     * Runs at TAIL so the copied pose replaces whatever the constructor set, and REI draws with
     * the wrapped extractor's transform.
     */
    @Inject(method = "<init>(Lnet/minecraft/client/gui/GuiGraphicsExtractor;)V", at = @At("TAIL"))
    private void uisz$inheritPose(GuiGraphicsExtractor extractor, CallbackInfo ci) {
        ((GuiGraphicsExtractor) (Object) this).pose().set(extractor.pose());
    }
}
