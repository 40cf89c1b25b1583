/*
 * Mixes into MerchantScreen so that its setup, drawing, ticking and closing each reach
 * TradeControls. init and render are injected at their tail, so the controls are added, and the
 * status line is drawn, after the screen's own work. containerTick and removed are written as
 * overrides that call super, which keeps the screen's inherited behaviour.
 */
package com.quavirix.client.mixin;

import com.quavirix.client.gui.TradeControls;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MerchantMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hands the merchant screen's init, render, tick and close on to TradeControls; containerTick and
 * removed are inherited, so they are overridden.
 */
@Mixin(MerchantScreen.class)
public abstract class MerchantScreenMixin extends AbstractContainerScreen<MerchantMenu> {
    /**
     * Exists only so the class can extend AbstractContainerScreen; a mixin class is never
     * instantiated itself.
     */
    private MerchantScreenMixin(MerchantMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void quavirix$init(CallbackInfo ci) {
        // The double cast is needed because the compiler sees this as the mixin type, not as
        // MerchantScreen.
        TradeControls.init((MerchantScreen) (Object) this, this::addRenderableWidget);
    }

    @Inject(method = "render", at = @At("TAIL"))
    private void quavirix$render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        TradeControls.render((MerchantScreen) (Object) this, graphics);
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        // The executor is ticked after the inherited container tick has run.
        TradeControls.tick((MerchantScreen) (Object) this);
    }

    @Override
    public void removed() {
        // TradeControls.removed runs before super.removed, while the menu is still open.
        TradeControls.removed();
        super.removed();
    }
}
