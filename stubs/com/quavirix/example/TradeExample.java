// The host's part in the stand-in game: it loads the mod, opens a trade screen, presses Start and runs client ticks.
package com.quavirix.example;

import java.util.*;

import com.quavirix.Quavirix;
import com.quavirix.client.QuavirixClient;
import com.quavirix.client.executor.TradeExecutor;
import com.quavirix.client.gui.TradeControls;
import com.quavirix.client.mixin.MerchantScreenAccessor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class TradeExample {
    // Arguments: forge|server|fabric, then trades|items number full costA costB result uses maxUses inventory...
    public static void main(String[] args) {
        if (args[0].equals("fabric")) {
            new QuavirixClient().onInitializeClient();
        } else {
            FMLEnvironment.dist = args[0].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
            FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
            new Quavirix(context);
            FMLClientSetupEvent.getBus(context.getModBusGroup()).post(new FMLClientSetupEvent());
        }
        if (args.length < 9 || args[0].equals("server")) {
            return;
        }
        Inventory inventory = new Inventory();
        Arrays.stream(args, 9, args.length).forEach(stack -> inventory.add(stack(stack)));
        MerchantOffer offer = new MerchantOffer(stack(args[4]), stack(args[5]), stack(args[6]), Integer.parseInt(args[7]), Integer.parseInt(args[8]));
        WovenMerchantScreen screen = open(offer, inventory, args[1].equals("items"), args[2].replace("-", ""), args[3].equals("true"));
        for (int tick = 0; tick < 10000 && TradeExecutor.getInstance().isActive(); tick++) {
            screen.containerTick();
        }
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics);
        screen.removed();
        System.out.println("Status: " + graphics.drawnText + "\nOffer uses: " + offer.getUses());
        System.out.println("Inventory: " + Arrays.stream(inventory.items).filter(stack -> !stack.isEmpty()).toList());
    }

    public static WovenMerchantScreen open(MerchantOffer offer, Inventory inventory, boolean items, String number, boolean full) {
        Player player = Minecraft.getInstance().player = new Player(inventory);
        WovenMerchantScreen screen = new WovenMerchantScreen(player.containerMenu = new MerchantMenu(inventory, List.of(offer)));
        screen.init();
        if (items) {
            ((Button) screen.widgets.get(0)).onPress();
        }
        ((EditBox) screen.widgets.get(1)).setValue(number);
        if (full) {
            ((Button) screen.widgets.get(2)).onPress();
        }
        ((Button) screen.widgets.get(3)).onPress();
        return screen;
    }

    public static ItemStack stack(String text) {
        return text.equals("-") ? ItemStack.EMPTY : new ItemStack(text.split("x", 2)[1], Integer.parseInt(text.split("x")[0]));
    }

    // MerchantScreen as the mixins weave it.
    public static class WovenMerchantScreen extends MerchantScreen implements MerchantScreenAccessor {
        public WovenMerchantScreen(MerchantMenu menu) { super(menu); }

        public void init() { TradeControls.init(this, this::addRenderableWidget); }
        public void render(GuiGraphics graphics) { TradeControls.render(this, graphics); }
        /**
         * Calls only TradeControls.tick, whereas the mixin's containerTick runs
         * super.containerTick first.
         */
        public void containerTick() { TradeControls.tick(this); }
        public int getShopItem() { return shopItem; }

        public void removed() {
            TradeControls.removed();
            super.removed();
        }
    }
}
